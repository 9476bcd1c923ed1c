/*
 * Presenter for the verify-code screen that sends login and register requests through UserModel
 * and code requests through CommonModel. Each result goes back to VerifyCodeActivityView as either
 * navigateToNext or toastMessage. No loading state is shown or hidden here.
 */
package com.evnodex.banni.presenter.login;

import com.evnodex.banni.entity.base_java_bean.SimpleDatas;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.common.CommonModel;
import com.evnodex.banni.model.common.CommonModelImp;
import com.evnodex.banni.model.user.UserModel;
import com.evnodex.banni.model.user.UserModelImp;
import com.evnodex.banni.view.login.VerifyCodeActivityView;

public class VerifyCodePresenterImp implements VerifyCodePresenter{

    private VerifyCodeActivityView verifyCodeActivityView;
    private UserModel userModel;
    private CommonModel commonModel;

    public VerifyCodePresenterImp(VerifyCodeActivityView verifyCodeActivityView) {
        this.verifyCodeActivityView = verifyCodeActivityView;
        userModel = new UserModelImp();
        commonModel = new CommonModelImp();
    }

    @Override
    public void login(String inviter, String phone, String verCode, String lastInput) {
        // Success forwards the LoginDatas unchanged for navigation, and failure shows only the
        // message text, with no session data stored in this class.
        userModel.login(inviter, phone, verCode, lastInput, new RequestResultListener<LoginDatas>() {
            @Override
            public void onSuccess(LoginDatas value) {
                verifyCodeActivityView.navigateToNext(value);
            }
            @Override
            public void onError(String msg) {
                verifyCodeActivityView.toastMessage(msg);
            }
        });
    }

    @Override
    public void register(String inviter, String phone, String verCode, String userName, String lastInput) {
        userModel.register(inviter, phone, verCode, userName, lastInput, new RequestResultListener<LoginDatas>() {
            @Override
            public void onSuccess(LoginDatas value) {
                verifyCodeActivityView.navigateToNext(value);
            }

            @Override
            public void onError(String msg) {
                verifyCodeActivityView.toastMessage(msg);
            }
        });
    }

    @Override
    public void sendVertifyCode(String phoneNumber) {
        // CommonModel takes the listener first and the phone number last.
        commonModel.sendVertifyCode(new RequestResultListener<SimpleDatas>() {
            @Override
            public void onSuccess(SimpleDatas value) {
                // The confirmation toast appears only for response code 200, so for any other code
                // the view receives no callback at all.
                if(200 == value.getCode()){
                    verifyCodeActivityView.sendVertifyCodeToast();
                }
            }

            @Override
            public void onError(String msg) {
                verifyCodeActivityView.toastMessage(msg);
            }
        },phoneNumber);
    }
}
