/*
 * Callbacks the verification presenter uses to report a sent code, a login, or a registration.
 */
package com.evnodex.banni.view.login;

import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.tools.base.BaseView;

public interface VerificationCodeActivityView extends BaseView {

    void onSendVerCodeSuccess();

    void onLoginSuccess(LoginDatas datas);

    void onRegisterSuccess(LoginDatas datas);

}
