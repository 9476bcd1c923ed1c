/*
 * Stand-in for the QQ open SDK (com.tencent.connect.UnionInfo): asks QQ for the union id of a
 * token. There is no QQ service here, so the listener gets onError on the main thread.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Union id query.
 */
public class UnionInfo {

    public UnionInfo(Context context, QQToken token) {
    }

    /** Answers onError: no QQ service to ask. */
    public void getUnionId(IUiListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onError(new UiError(-6, "QQ union id is not available")));
        }
    }
}
