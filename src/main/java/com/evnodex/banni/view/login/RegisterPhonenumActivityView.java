/*
 * Screen callbacks: show a message, open verification, alert about an update.
 */
package com.evnodex.banni.view.login;

public interface RegisterPhonenumActivityView {
    void toastMessage(String message);
    void navigateToVerifyCode();
    void alertAppUpdateDialog();
}
