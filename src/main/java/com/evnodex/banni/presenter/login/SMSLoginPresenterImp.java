/*
 * Handles SMS login in two calls. sendVertifyCode asks CommonModel to send a code and, on code
 * 200, moves the view to code entry. login passes the phone, entered code and device id to
 * UserModel and hands the LoginDatas to navigateToIndex. Both paths show errors as toasts.
 */
package com.evnodex.banni.presenter.login;

import com.evnodex.banni.entity.base_java_bean.SimpleDatas;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.common.CommonModel;
import com.evnodex.banni.model.common.CommonModelImp;
import com.evnodex.banni.model.user.UserModel;
import com.evnodex.banni.model.user.UserModelImp;
import com.evnodex.banni.view.login.SMSLoginFragmentView;

public class SMSLoginPresenterImp implements SMSLoginPresenter {
    private SMSLoginFragmentView sMSLoginFragmentView;
    private CommonModel commonModel;
    private UserModel userModel;

    public SMSLoginPresenterImp(SMSLoginFragmentView sMSLoginFragmentView) {
        this.sMSLoginFragmentView = sMSLoginFragmentView;
        commonModel = new CommonModelImp();
        // Two models are needed because code sending lives in CommonModel while login lives in
        // UserModel.
        userModel = new UserModelImp();
    }

    @Override
    public void sendVertifyCode(String phone) {
        commonModel.sendVertifyCode(new RequestResultListener<SimpleDatas>() {
            @Override
            public void onSuccess(SimpleDatas simpleDatas) {
                // Other codes produce neither navigation nor a toast.
                if (200 == simpleDatas.getCode()) {
                    sMSLoginFragmentView.navigateToVerifyCode();
                }
            }

            @Override
            public void onError(String msg) {
                sMSLoginFragmentView.toastMessage(msg);
            }
        }, phone);
    }

    @Override
    public void login(String phone, String verifyCode, String deviceId) {
        // The verify code travels in the second slot of the three-string userModel.login, the same
        // overload PasswordLoginPresenterImp fills with a password.
        userModel.login(phone, verifyCode, deviceId, new RequestResultListener<LoginDatas>() {
            @Override
            public void onSuccess(LoginDatas simpleDatas) {
                    // No response code is checked here, unlike sendVertifyCode.
                    sMSLoginFragmentView.navigateToIndex(simpleDatas);

            }

            @Override
            public void onError(String msg) {
                sMSLoginFragmentView.toastMessage(msg);
            }
        });

    }
}
