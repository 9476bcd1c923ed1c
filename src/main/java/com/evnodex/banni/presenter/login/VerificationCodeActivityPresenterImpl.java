/*
 * Presenter for the verification-code screen that sends a code, logs in or registers, and keeps a
 * loading indicator around each request. Every call shows loading, passes the input and an
 * anonymous listener to the model, and hides loading on both success and error. Errors reach the
 * view as a Throwable built from the message text. A successful login, or a five-argument
 * register, also sets up the session before the view is told. It caches the user and token, sets
 * the HTTP header, overwrites the static keys in EncryptHelper and calls MethodUtils.huanXinLogin.
 */
package com.evnodex.banni.presenter.login;

import com.blankj.utilcode.util.Utils;
import com.evnodex.banni.BanNiApplication;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.login.VerificationCodeActivityModel;
import com.evnodex.banni.model.login.VerificationCodeActivityModelImpl;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.utils.EncryptHelper;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.view.login.VerificationCodeActivityView;

public class VerificationCodeActivityPresenterImpl implements VerificationCodeActivityPresenter {

    private VerificationCodeActivityView mView;
    private VerificationCodeActivityModel mModel;

    public VerificationCodeActivityPresenterImpl(VerificationCodeActivityView view) {
        mView = view;
        mModel = new VerificationCodeActivityModelImpl();
    }

    @Override
    public void sendVerificationCode(String phoneNumber) {
        // Loading is shown before the request so the view is busy until one of the two listener
        // callbacks hides it again.
        mView.showLoading();
        mModel.sendVerificationCode(phoneNumber, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String value) {
                mView.hideLoading();
                mView.onSendVerCodeSuccess();
            }

            @Override
            public void onError(String msg) {
                mView.hideLoading();
                mView.onError(new Throwable(msg));
            }
        });
    }

    @Override
    public void login(String phone, String verCode, String inviter, String lastInput) {
        mView.showLoading();
        // The model takes phone, code, inviter and lastInput in this order, which differs from the
        // order used by VerifyCodePresenterImp.login.
        mModel.login(phone, verCode, inviter, lastInput, new RequestResultListener<LoginDatas>() {

            @Override
            public void onSuccess(LoginDatas value) {
                mView.hideLoading();
                // ACache keeps each entry for 1296000 seconds, which is 15 × 86400, or 15 days, so
                // both the user record and the token expire together.
                ACache.get(Utils.getApp()).put("uri_user", value, 1296000);
                ACache.get(Utils.getApp()).put("token", value.getRet().getToken(), 1296000);
                // The token is installed as a request header before the view callback, so any
                // request the view starts from onLoginSuccess already carries it.
                BanNiApplication.addHttpHeaderNew(value.getRet().getToken());
                // These static keys are global to the app, and each login replaces the values from
                // any earlier session.
                EncryptHelper.AES_KEY = value.getRet().getSecret();
                EncryptHelper.CLIENT_KEY = value.getRet().getKey();
                // The view is notified last so that cache, header and keys are all in place when
                // it reacts.
                MethodUtils.huanXinLogin(value);
                mView.onLoginSuccess(value);
            }

            @Override
            public void onError(String msg) {
                mView.hideLoading();
                mView.onError(new Throwable(msg));
            }
        });
    }

    @Override
    public void register(String invited, String phone, String verCode, String nickname) {
        mView.showLoading();
        mModel.register(invited, phone, verCode, nickname, new RequestResultListener<LoginDatas>() {

            @Override
            public void onSuccess(LoginDatas value) {
                mView.hideLoading();
                mView.onRegisterSuccess(value);
            }

            @Override
            public void onError(String msg) {
                mView.hideLoading();
                mView.onError(new Throwable(msg));
            }
        });
    }

    @Override
    public void register(String inviter, String phone, String verCode, String nickname, String lastInput) {
        mView.showLoading();
        mModel.register(inviter, phone, verCode, nickname, lastInput, new RequestResultListener<LoginDatas>() {
            @Override
            public void onSuccess(LoginDatas value) {
                mView.hideLoading();
                // These session steps repeat those in login one for one, so any change to the
                // session setup must be made in both places.
                ACache.get(Utils.getApp()).put("uri_user", value, 1296000);
                ACache.get(Utils.getApp()).put("token", value.getRet().getToken(), 1296000);
                BanNiApplication.addHttpHeaderNew(value.getRet().getToken());
                EncryptHelper.AES_KEY = value.getRet().getSecret();
                EncryptHelper.CLIENT_KEY = value.getRet().getKey();
                MethodUtils.huanXinLogin(value);
                mView.onRegisterSuccess(value);
            }

            @Override
            public void onError(String msg) {
                mView.hideLoading();
                mView.onError(new Throwable(msg));
            }
        });
    }
}
