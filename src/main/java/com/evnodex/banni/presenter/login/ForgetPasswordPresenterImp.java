/*
 * Sends a verification code to a phone number through CommonModel. When the server answers with
 * code 200, the view moves to code entry; a failure message is shown as a toast.
 */
package com.evnodex.banni.presenter.login;

import com.evnodex.banni.entity.base_java_bean.SimpleDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.common.CommonModel;
import com.evnodex.banni.model.common.CommonModelImp;
import com.evnodex.banni.view.login.ForgetPasswordActivityView;

public class ForgetPasswordPresenterImp implements ForgetPasswordPresenter {
    private ForgetPasswordActivityView forgetPasswordActivityView;
    private CommonModel commonModel;

    public ForgetPasswordPresenterImp(ForgetPasswordActivityView forgetPasswordActivityView) {
        this.forgetPasswordActivityView = forgetPasswordActivityView;
        // CommonModelImp is the same model the registration and SMS login presenters use for their
        // code requests.
        commonModel = new CommonModelImp();
    }

    @Override
    public void sendVertifyCode(String phone) {
        commonModel.sendVertifyCode(new RequestResultListener<SimpleDatas>() {
            @Override
            public void onSuccess(SimpleDatas simpleDatas) {
                // A success callback with any other code neither navigates nor toasts, so the user
                // sees no change. onError, by contrast, always shows its message.
                if (200 == simpleDatas.getCode()) {
                    forgetPasswordActivityView.navigateToVerifyCode();
                }
            }

            @Override
            public void onError(String msg) {
                forgetPasswordActivityView.toastMessage(msg);
            }
        }, phone);
    }
}
