/*
 * Stand-in for the QQ open SDK (com.tencent.tauth.IUiListener): the outcome of a QQ login, share
 * or query. The stand-in Tencent never completes one, so it calls onError.
 */
package com.tencent.tauth;

/**
 * Outcome of a QQ request.
 */
public interface IUiListener {
    /** The request succeeded; {@code response} is a JSONObject. */
    void onComplete(Object response);

    /** The request failed. */
    void onError(UiError error);

    /** The user cancelled. */
    void onCancel();
}
