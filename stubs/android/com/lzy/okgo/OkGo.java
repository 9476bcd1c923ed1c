/*
 * Stand-in for OkGo 3.x (com.lzy.okgo.OkGo): the shared OkHttp client of the app, its common
 * headers, and cancelling calls by tag. The requests themselves go through OkHttp.
 */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.model.HttpHeaders;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Holds the OkHttp client and the headers sent with every request.
 */
public class OkGo {
    /** Timeout of the default client, in milliseconds. */
    private static final long DEFAULT_MILLISECONDS = 60000;

    private OkHttpClient okHttpClient;
    private final HttpHeaders commonHeaders = new HttpHeaders();

    private OkGo() {
    }

    private static class Holder {
        private static final OkGo INSTANCE = new OkGo();
    }

    public static OkGo getInstance() {
        return Holder.INSTANCE;
    }

    /** Called once from Application.onCreate; the stand-in needs nothing of the application. */
    public OkGo init(Application app) {
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        if (client == null) {
            throw new IllegalArgumentException("okHttpClient == null");
        }
        synchronized (this) {
            this.okHttpClient = client;
        }
        return this;
    }

    /** The client set with setOkHttpClient, or a default one when none was set. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .build();
        }
        return okHttpClient;
    }

    /** Merges {@code headers} into the common headers (a header of the same name is replaced). */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        if (headers != null) {
            for (String name : headers.getNames()) {
                String value = headers.get(name);
                if (value != null) {
                    commonHeaders.put(name, value);
                }
            }
        }
        return this;
    }

    /** The headers sent with every request (never null). */
    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    /** Cancels the queued and running calls of the client whose request tag equals {@code tag}. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        Dispatcher dispatcher = getOkHttpClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
