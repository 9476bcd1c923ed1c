/*
 * Starts phone registration by requesting a verification code through CommonModel. Only a response
 * code of 200 moves the view to code entry, and an error message is toasted. It works like
 * ForgetPasswordPresenterImp with a different view.
 */
package com.evnodex.banni.presenter.login;

import com.evnodex.banni.entity.base_java_bean.SimpleDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.common.CommonModel;
import com.evnodex.banni.model.common.CommonModelImp;
import com.evnodex.banni.view.login.RegisterPhonenumActivityView;

public class RegisterPhonenumPresenterImp implements RegisterPhonenumPresenter {

    private RegisterPhonenumActivityView registerPhonenumActivityView;
    private CommonModel commonModel;

    public RegisterPhonenumPresenterImp(RegisterPhonenumActivityView registerPhonenumActivityView) {
        this.registerPhonenumActivityView=registerPhonenumActivityView;
        commonModel = new CommonModelImp();
    }

    @Override
    public void sendVertifyCode(String phone) {
        commonModel.sendVertifyCode(new RequestResultListener<SimpleDatas>() {
            @Override
            public void onSuccess(SimpleDatas simpleDatas) {
                // Any other code falls through silently, leaving the view where it is.
                if (200 == simpleDatas.getCode()) {
                    registerPhonenumActivityView.navigateToVerifyCode();
                }
            }

            @Override
            public void onError(String msg) {
                registerPhonenumActivityView.toastMessage(msg);
            }
        }, phone);
    }
}
