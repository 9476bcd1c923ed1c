/*
 * Callbacks that show a login result or message on the password login screen.
 */
package com.evnodex.banni.view.login;

import com.evnodex.banni.entity.user.LoginDatas;

public interface PasswordLoginFragmentView {
    void navigateToIndex(LoginDatas loginData);
    void toastMessage(String message);
    void alertAppUpdateDialog();
}
