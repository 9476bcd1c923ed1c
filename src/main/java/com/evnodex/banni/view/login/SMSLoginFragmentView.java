/*
 * Callbacks a login view exposes: message, code entry, or finishing login with account data.
 */
package com.evnodex.banni.view.login;

import com.evnodex.banni.entity.user.LoginDatas;

public interface SMSLoginFragmentView {

    void  alertAppUpdateDialog();

    void  toastMessage(String message);

    void navigateToVerifyCode();

    void navigateToIndex(LoginDatas data);

}
