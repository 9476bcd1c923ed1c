/*
 * Stand-in for OkGo 3.x (com.lzy.okgo.callback.AbsCallback): the callback of a request.
 * Whoever runs the request calls onStart, then convertResponse on the network thread, then
 * onSuccess or onError, then onFinish.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Callback of a request whose body converts to {@code T}.
 */
public abstract class AbsCallback<T> {

    /** Before the request is sent (main thread). */
    public void onStart(Request<T, ? extends Request> request) {
    }

    /** The request succeeded; {@code response.body()} is the converted body. */
    public abstract void onSuccess(Response<T> response);

    /** The request or the conversion failed; {@code response.getException()} tells why. */
    public void onError(Response<T> response) {
    }

    /** After onSuccess or onError. */
    public void onFinish() {
    }

    /** Converts the HTTP response into {@code T} (network thread). */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
