/*
 * Logs in by phone and password through UserModel in two forms, with or without an extra code. On
 * success the LoginDatas is passed to the view's navigateToIndex, and errors become a toast.
 * Unlike the verification-code presenters, success is not gated on a 200 code, so the view
 * receives whatever the model delivers to onSuccess.
 */
package com.evnodex.banni.presenter.login;

import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.user.UserModel;
import com.evnodex.banni.model.user.UserModelImp;
import com.evnodex.banni.view.login.PasswordLoginFragmentView;

public class PasswordLoginPresenterImp implements PasswordLoginPresenter {
    private PasswordLoginFragmentView passwordLoginFragmentView;
    private UserModel userModel;

    public PasswordLoginPresenterImp(PasswordLoginFragmentView passwordLoginFragmentView) {
        this.passwordLoginFragmentView = passwordLoginFragmentView;
        userModel = new UserModelImp();
    }

    @Override
    public void login(String phone, String password, String code, String deviceId) {
        // The four-argument form forwards code between password and deviceId. The listener comes
        // last in this model call, not first as in CommonModel.
        userModel.login(phone, password, code, deviceId, new RequestResultListener<LoginDatas>() {
            @Override
            public void onSuccess(LoginDatas simpleDatas) {
                    passwordLoginFragmentView.navigateToIndex(simpleDatas);

            }

            @Override
            public void onError(String msg) {
                passwordLoginFragmentView.toastMessage(msg);
            }
        });
    }

    @Override
    public void login(String phone, String password, String deviceId) {
        // This is the same as the four-argument form without code, and it resolves to the
        // three-string overload of userModel.login.
        userModel.login(phone, password, deviceId, new RequestResultListener<LoginDatas>() {
            @Override
            public void onSuccess(LoginDatas simpleDatas) {
                    passwordLoginFragmentView.navigateToIndex(simpleDatas);
            }

            @Override
            public void onError(String msg) {
                passwordLoginFragmentView.toastMessage(msg);
            }
        });
    }


}
