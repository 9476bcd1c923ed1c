/*
 * Stand-in for the QQ open SDK (com.tencent.tauth.Tencent): there is no QQ app or QQ service
 * here, so it signs no one in and shares nothing. login, shareToQQ and shareToQzone answer the
 * listener's onError on the main thread; no session is ever valid. The token the app sets is kept.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

/**
 * Entry point of the QQ SDK.
 */
public class Tencent {
    /** Error code of every request: QQ is not available on this device. */
    private static final int ERROR_UNAVAILABLE = -6;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final QQToken token;

    private Tencent(String appId) {
        this.token = new QQToken(appId);
    }

    /** Creates the SDK object for {@code appId}. */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Passes a QQ activity result to {@code listener}. No QQ activity is ever started here, so
     * there is never a result to pass: returns false.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** Starts a QQ sign-in: answers onError, since QQ sign-in is not available. */
    public int login(Activity activity, String scope, IUiListener listener) {
        fail(listener, "QQ login is not available");
        return 0;
    }

    /** Ends the QQ session; there is none here. */
    public void logout(Context context) {
    }

    /** No QQ session can exist here. */
    public boolean isSessionValid() {
        return false;
    }

    /** The session's credentials; none is kept, since no QQ session can exist here. */
    public void setAccessToken(String accessToken, String expiresIn) {
    }

    public void setOpenId(String openId) {
    }

    public QQToken getQQToken() {
        return token;
    }

    /** Shares to a QQ friend: answers onError, since QQ sharing is not available. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        fail(listener, "QQ sharing is not available");
    }

    /** Shares to Qzone: answers onError, since QQ sharing is not available. */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        fail(listener, "Qzone sharing is not available");
    }

    /** Calls {@code listener.onError} on the main thread. */
    private static void fail(final IUiListener listener, final String message) {
        if (listener != null) {
            MAIN.post(() -> listener.onError(new UiError(ERROR_UNAVAILABLE, message)));
        }
    }
}
