/*
 * Callbacks the deprecated code presenter uses to navigate, confirm a sent code, show messages,
 * and request an update dialog.
 */
package com.evnodex.banni.view.login;

import com.evnodex.banni.entity.user.LoginDatas;

@Deprecated
public interface VerifyCodeActivityView {
    // navigate to next activity
    void navigateToNext(LoginDatas loginDatas);

    void sendVertifyCodeToast();

    void toastMessage(String message);

    void alertAppUpdateDialog();

}
