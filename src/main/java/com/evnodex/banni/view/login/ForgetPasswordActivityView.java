/*
 * Callbacks through which the presenter updates the forgot-password screen.
 */
package com.evnodex.banni.view.login;

public interface ForgetPasswordActivityView {
    public void toastMessage(String message);
    public void navigateToVerifyCode();
    public void alertAppUpdateDialog();
}
