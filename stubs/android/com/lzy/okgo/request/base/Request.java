/*
 * Stand-in for OkGo 3.x (com.lzy.okgo.request.base.Request): the request handed to
 * AbsCallback.onStart. Here it only carries its URL; the app sends its requests through
 * OkHttp itself.
 */
package com.lzy.okgo.request.base;

/**
 * A request whose result converts to {@code T}; {@code R} is the concrete request type.
 */
public abstract class Request<T, R extends Request> {
    protected final String url;

    protected Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
