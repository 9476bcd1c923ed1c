package com.evnodex.banni.tools.http;

import com.evnodex.banni.model.RequestResultListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Backend requests by path relative to the base URL that unwrap the answer envelope
 * {@code {code, message, ret}}: code 200 gives the JSON text of {@code ret} to onSuccess (a JSON
 * string is given without its quotes), any other code gives {@code message} to onError. Sent
 * through {@link OkHttp3Utils}.
 */
public class HttpHelper {

    private static volatile HttpHelper instance;

    private HttpHelper() {
    }

    public static HttpHelper getInstance() {
        if (instance == null) {
            synchronized (HttpHelper.class) {
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * GET {@code path} (e.g. "config/getListByCon") with {@code params} as the query.
     */
    public void get(String path, Map<String, String> params, RequestResultListener<String> listener) {
        OkHttp3Utils.get(URLS.getUrl(path), params, String.class, this, new Unwrap(listener));
    }

    /**
     * POST {@code params} as a form to {@code path}.
     */
    public void post(String path, Map<String, String> params, RequestResultListener<String> listener) {
        OkHttp3Utils.post(URLS.getUrl(path), params, String.class, this, new Unwrap(listener));
    }

    /**
     * Turns the raw answer into onSuccess(ret) or onError(message).
     */
    private static class Unwrap implements OkHttp3Utils.DataCallbackListener<String> {
        private final RequestResultListener<String> listener;

        Unwrap(RequestResultListener<String> listener) {
            this.listener = listener;
        }

        @Override
        public void dataCallbackSuccess(String body) {
            if (listener == null) {
                return;
            }
            JsonObject envelope;
            try {
                envelope = JsonParser.parseString(body).getAsJsonObject();
            } catch (JsonParseException | IllegalStateException e) {
                listener.onError("数据解析失败");
                return;
            }
            JsonElement code = envelope.get("code");
            JsonElement message = envelope.get("message");
            boolean ok = code != null && code.isJsonPrimitive() && "200".equals(code.getAsString());
            if (!ok) {
                listener.onError(message != null && message.isJsonPrimitive() ? message.getAsString() : "请求失败");
                return;
            }
            JsonElement ret = envelope.get("ret");
            String text;
            if (ret == null || ret.isJsonNull()) {
                text = "";
            } else if (ret.isJsonPrimitive() && ret.getAsJsonPrimitive().isString()) {
                text = ret.getAsString();
            } else {
                text = ret.toString();
            }
            listener.onSuccess(text);
        }

        @Override
        public void dataCallbackError(String msg) {
            if (listener != null) {
                listener.onError(msg);
            }
        }
    }
}
