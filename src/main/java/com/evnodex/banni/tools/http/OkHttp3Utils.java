package com.evnodex.banni.tools.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the backend requests of the app: GET with the parameters as a query, POST with them as a
 * form. Every absolute {@code http(s)://<host>/api/<path>} URL goes to {@link URLS#getUrl} of that
 * path, and a URL without a scheme is taken as such a path. The calls run on the OkHttp client of
 * OkGo, carry OkGo's common headers and the caller's tag (so {@code OkGo.cancelTag(tag)} cancels
 * them); the answer reaches the listener on the main thread.
 */
public class OkHttp3Utils {
    private static final String TAG = "OkHttp3Utils";

    /**
     * {@code http(s)://host[:port]/api/<rest>}; group 1 is the rest (path and query).
     */
    private static final Pattern API_URL = Pattern.compile("^https?://[^/]+/api/(.*)$", Pattern.CASE_INSENSITIVE);

    private static volatile OkHttp3Utils instance;
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private OkHttp3Utils() {
    }

    public static OkHttp3Utils getInstance() {
        if (instance == null) {
            synchronized (OkHttp3Utils.class) {
                if (instance == null) {
                    instance = new OkHttp3Utils();
                }
            }
        }
        return instance;
    }

    /**
     * The answer of one request.
     *
     * @param <T> String for the raw body, or the entity the whole JSON body is parsed into
     */
    public interface DataCallbackListener<T> {
        void dataCallbackSuccess(T data);

        void dataCallbackError(String msg);
    }

    /**
     * GET {@code url} with {@code params} (may be null) as the query.
     */
    public static <T> void get(String url, Map<String, String> params, Class<T> cls, Object tag,
                               DataCallbackListener<T> listener) {
        HttpUrl httpUrl = toHttpUrl(url);
        if (httpUrl == null) {
            deliverError(listener, "请求地址无效");
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) params).entrySet()) {
                if (e.getKey() != null) {
                    urlBuilder.addQueryParameter(String.valueOf(e.getKey()), valueOf(e.getValue()));
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).get();
        enqueue(builder, tag, cls, listener);
    }

    /**
     * POST {@code params} (may be null) to {@code url} as an x-www-form-urlencoded body.
     */
    public static <T> void post(String url, Map<String, String> params, Class<T> cls, Object tag,
                                DataCallbackListener<T> listener) {
        HttpUrl httpUrl = toHttpUrl(url);
        if (httpUrl == null) {
            deliverError(listener, "请求地址无效");
            return;
        }
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) params).entrySet()) {
                if (e.getKey() != null) {
                    form.add(String.valueOf(e.getKey()), valueOf(e.getValue()));
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(httpUrl).post(form.build());
        enqueue(builder, tag, cls, listener);
    }

    /**
     * The URL the request really goes to: always under the current base URL.
     */
    static HttpUrl toHttpUrl(String url) {
        if (url == null) {
            return null;
        }
        String target;
        Matcher api = API_URL.matcher(url);
        if (api.matches()) {
            target = URLS.getUrl(api.group(1));
        } else {
            // Not an API address: the same path at the root of the backend, else a path under the base.
            target = URLS.atServerRoot(url);
            if (target == null) {
                target = URLS.getUrl(url.startsWith("/") ? url.substring(1) : url);
            }
        }
        return HttpUrl.parse(target);
    }

    private static String valueOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static <T> void enqueue(Request.Builder builder, Object tag, final Class<T> cls,
                                    final DataCallbackListener<T> listener) {
        addCommonHeaders(builder);
        if (tag != null) {
            builder.tag(tag);
        }
        Request request = builder.build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "request failed: " + call.request().url(), e);
                if (!call.isCanceled()) {
                    deliverError(listener, "网络连接失败，请检查网络");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        deliverError(listener, "服务器繁忙(" + response.code() + ")，请稍后再试");
                        return;
                    }
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    Log.w(TAG, "reading the answer failed: " + call.request().url(), e);
                    if (!call.isCanceled()) {
                        deliverError(listener, "网络连接失败，请检查网络");
                    }
                    return;
                }
                final T data;
                try {
                    data = parse(body, cls);
                } catch (JsonParseException | ClassCastException e) {
                    Log.w(TAG, "unreadable answer of " + call.request().url() + ": " + body, e);
                    deliverError(listener, "数据解析失败");
                    return;
                }
                if (listener != null) {
                    MAIN.post(() -> listener.dataCallbackSuccess(data));
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(String body, Class<T> cls) {
        if (cls == null || cls == String.class) {
            return (T) body;
        }
        T data = GSON.fromJson(body, cls);
        if (data == null) {
            throw new JsonParseException("empty answer");
        }
        return data;
    }

    /**
     * Copies OkGo's common headers (Authorization and the device headers) onto the request.
     */
    private static void addCommonHeaders(Request.Builder builder) {
        addHeaders(builder, OkGo.getInstance().getCommonHeaders());
    }

    /**
     * Sets each of the headers on the request, skipping a value OkHttp refuses.
     */
    public static void addHeaders(Request.Builder builder, HttpHeaders headers) {
        if (headers == null) {
            return;
        }
        // getNames() is a copy, so TokenInterceptor may refresh the headers meanwhile.
        Set<String> names = headers.getNames();
        for (String name : names) {
            String value = headers.get(name);
            if (name == null || value == null) {
                continue;
            }
            try {
                builder.header(name, value);
            } catch (IllegalArgumentException e) {
                // OkHttp accepts only ASCII header values.
                Log.w(TAG, "header not sent: " + name, e);
            }
        }
    }

    private static <T> void deliverError(final DataCallbackListener<T> listener, final String msg) {
        if (listener != null) {
            MAIN.post(() -> listener.dataCallbackError(msg));
        }
    }
}
