/*
 * Finishes account setup. resetPassword asks UserModel to reset by phone and navigates on code
 * 200. register creates the account, stores the login result, installs its token and keys, and
 * calls MethodUtils.huanXinLogin before navigating. Errors in both paths are toasted.
 */
package com.evnodex.banni.presenter.login;

import com.blankj.utilcode.util.Utils;
import com.evnodex.banni.BanNiApplication;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.user.UserModel;
import com.evnodex.banni.model.user.UserModelImp;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.utils.EncryptHelper;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.view.login.SetPasswordActivityView;

public class SetPasswordPresenterImp implements SetPasswordPresenter {
    private SetPasswordActivityView setPasswordActivityView;
    private UserModel userModel;

    public SetPasswordPresenterImp(SetPasswordActivityView setPasswordActivityView) {
        this.setPasswordActivityView = setPasswordActivityView;
        userModel = new UserModelImp();
    }

    @Override
    public void resetPassword(String phone) {
        // The listener comes first and phone last, the opposite order from register.
        userModel.resetPassword(new RequestResultListener<LoginDatas>() {
            @Override
            public void onSuccess(LoginDatas simpleDatas) {
                // Any other code leaves the user on this screen with no message.
                if (200 == simpleDatas.getCode()) {
                    setPasswordActivityView.navigateToIndex();
                }
            }

            @Override
            public void onError(String msg) {
                setPasswordActivityView.toastMessage(msg);
            }
        },phone);
    }

    @Override
    public void register(String cryptPhone, String cryptPassword, String token, String inviteCode, String deviceId) {
        userModel.register(cryptPhone, cryptPassword, token, inviteCode, deviceId, new RequestResultListener<LoginDatas>() {
            @Override
            public void onSuccess(LoginDatas userDatas) {
                // Caches the whole LoginDatas and, on the next line, the token, each for
                // 15*24*60*60 = 1,296,000 seconds, which is fifteen days.
                ACache.get(Utils.getApp()).put("uri_user", userDatas, 15 * 24 * 60 * 60);
                ACache.get(Utils.getApp()).put("token", userDatas.getRet().getToken(), 15 * 24 * 60 * 60);
                // The token is installed as an HTTP header here, before navigation, rather than
                // left for the next screen to set.
                BanNiApplication.addHttpHeaderNew(userDatas.getRet().getToken());
                // These are static fields, so the new values replace any earlier ones for all code
                // that reads EncryptHelper afterwards.
                EncryptHelper.AES_KEY = userDatas.getRet().getSecret();
                EncryptHelper.CLIENT_KEY = userDatas.getRet().getKey();
                MethodUtils.huanXinLogin(userDatas);

                // Navigation runs only after the cache, header, keys and huanXinLogin steps above,
                // so moving it earlier would leave the next screen without them.
                setPasswordActivityView.navigateToIndex();
            }

            @Override
            public void onError(String msg) {
                setPasswordActivityView.toastMessage(msg);
            }
        });
    }
}
