/* Stand-in for the APICloud web engine (com.uzmap.pkg.openapi.ExternalActivity): an Activity that
 * hosts an HTML5 page in an android.webkit.WebView and passes events both ways between the page
 * and the app through a JavaScript bridge and a small injected `api` object (described below), and
 * sends the page's own requests (api.ajax) through the app's HTTP client. */
package com.uzmap.pkg.openapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evnodex.banni.tools.http.URLS;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An Activity whose content is an HTML5 page.
 *
 * <p>The start URL is the intent extra {@value #EXTRA_START_URL} (e.g.
 * {@code file:///android_asset/widget/html/my_order/my_order_win.html}); the extra
 * {@value #EXTRA_TITLE}, when present, becomes the title. The WebView is made in {@link #onCreate}
 * and set as the content view; a subclass that calls {@code setContentView} itself replaces it.
 *
 * <p>Page API (the object {@code window.api}, injected when each page has finished loading; the
 * page's {@code window.apiready} function, if any, is called once it is there):
 * <ul>
 * <li>{@code api.sendEvent({name: 'UploadFile', extra: {...}})} passes {@code extra} to every
 * {@link Html5EventListener} of that name (extra may be an object, array, string, number, boolean).
 * <li>{@code api.accessNative({name: 'ReadUserDefaults', extra: {...}}, function (ret, err) {...})}
 * calls {@link #onHtml5AccessRequest}; the app answers with {@link UZModuleContext#success}, which
 * calls the function with {@code ret} (and {@code err} null).
 * <li>{@code api.addEventListener({name: 'verifyStateResult'}, function (ret) {...})} hears
 * {@link #sendEventToHtml5}: {@code ret.name} is the name, {@code ret.value} the JSON object sent.
 * <li>{@code api.ajax({url, method, headers, data: {values: {...}}}, function (ret, err) {...})} sends
 * the request through the app's shared OkHttp client with its common headers (values as the query
 * of a GET, else as a form); an absolute address goes to the configured server. {@code ret} is the
 * answer's parsed JSON, or {@code err} ({@code statusCode}, {@code msg}) when there is none.
 * </ul>
 * Underneath, the shim calls the Java object {@value #BRIDGE_NAME}: {@code sendEvent(String json)}
 * with {@code {"name":..,"extra":..}}, {@code accessRequest(String json, String callbackId)} and
 * {@code ajax(String json, String callbackId)}.
 */
public class ExternalActivity extends Activity {

    /** Intent extra: the URL of the page to load. */
    public static final String EXTRA_START_URL = "startUrl";
    /** Intent extra: the title of the screen. */
    public static final String EXTRA_TITLE = "name";
    /** Name of the Java bridge object in the page. */
    public static final String BRIDGE_NAME = "uzBridge";

    private static final String TAG = "ExternalActivity";

    /** The page API; idempotent, so a second injection into the same page does nothing. */
    static final String SHIM = """
            (function () {
              if (window.api && window.api.__uzShim) { return; }
              var api = window.api || {};
              var callbacks = {}, seq = 0, listeners = {};
              api.__uzShim = true;
              api.sendEvent = function (p) {
                p = p || {};
                uzBridge.sendEvent(JSON.stringify({name: p.name,
                    extra: p.extra === undefined ? null : p.extra}));
              };
              api.accessNative = function (p, cb) {
                var id = '';
                if (typeof cb === 'function') { id = String(++seq); callbacks[id] = cb; }
                uzBridge.accessRequest(JSON.stringify(p || {}), id);
              };
              api.ajax = function (p, cb) {
                var id = '';
                if (typeof cb === 'function') { id = String(++seq); callbacks[id] = cb; }
                uzBridge.ajax(JSON.stringify(p || {}), id);
              };
              api.addEventListener = function (p, cb) {
                if (!p || !p.name || typeof cb !== 'function') { return; }
                (listeners[p.name] = listeners[p.name] || []).push(cb);
              };
              api.__fire = function (name, value) {
                var list = (listeners[name] || []).slice();
                for (var i = 0; i < list.length; i++) {
                  try { list[i]({name: name, value: value}); } catch (e) { console.error(e); }
                }
              };
              api.__answer = function (id, ret, remove, err) {
                var cb = callbacks[id];
                if (!cb) { return; }
                if (remove) { delete callbacks[id]; }
                cb(ret, err || null);
              };
              window.api = api;
              if (typeof window.apiready === 'function') { window.apiready(); }
            })();
            """;

    private final List<Html5EventListener> listeners = new ArrayList<>();
    private final WebViewProvider provider = new WebViewProvider();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        webView.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ExternalActivity.this.onPageStarted(provider, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                view.evaluateJavascript(SHIM, null);
                ExternalActivity.this.onPageFinished(provider, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ExternalActivity.this.onProgressChanged(provider, newProgress);
            }
        });
        setContentView(webView);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null && !title.isEmpty()) {
            setTitle(title);
        }
        String url = getIntent().getStringExtra(EXTRA_START_URL);
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /** Registers a listener for the page's events of its name. */
    public void addHtml5EventListener(Html5EventListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Fires the page's {@code api.addEventListener({name})} callbacks with
     * {@code {name, value: json}}. Any thread; does nothing before the page has its API.
     */
    public void sendEventToHtml5(String name, JSONObject json) {
        String script = "window.api && window.api.__fire && window.api.__fire("
                + JSONObject.quote(name) + ", " + (json != null ? json.toString() : "null") + ");";
        runScript(webView, script);
    }

    /**
     * A page's {@code api.accessNative} request, on the main thread.
     *
     * @return true when handled; this base handles none
     */
    protected boolean onHtml5AccessRequest(WebViewProvider provider, UZModuleContext moduleContext) {
        return false;
    }

    /** The page's load progress, 0 to 100. */
    protected void onProgressChanged(WebViewProvider provider, int newProgress) {
    }

    /** A page has started loading. */
    protected void onPageStarted(WebViewProvider provider, String url, Bitmap favicon) {
    }

    /** A page has finished loading (its API has just been injected). */
    protected void onPageFinished(WebViewProvider provider, String url) {
    }

    /** Runs a script in the page on the main thread. */
    private void runScript(final WebView target, final String script) {
        if (target == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> target.evaluateJavascript(script, null));
        }
    }

    private void dispatchEvent(String name, Object extra) {
        for (Html5EventListener listener : new ArrayList<>(listeners)) {
            if (name != null && name.equals(listener.name)) {
                listener.onReceive(provider, extra);
            }
        }
    }

    /** The Java side of the page API; its methods run on the WebView's bridge thread. */
    public final class Bridge {

        /** @param json {@code {"name": ..., "extra": ...}} */
        @JavascriptInterface
        public void sendEvent(String json) {
            final JSONObject event;
            try {
                event = new JSONObject(json);
            } catch (JSONException | NullPointerException e) {
                Log.w(TAG, "sendEvent: not a JSON object: " + json);
                return;
            }
            final String name = event.optString("name", null);
            Object extra = event.opt("extra");
            final Object value = extra == JSONObject.NULL ? null : extra;
            runOnUiThread(() -> dispatchEvent(name, value));
        }

        /**
         * @param json       {@code {"name": ..., "extra": ...}}
         * @param callbackId the page's callback, or empty for none
         */
        @JavascriptInterface
        public void accessRequest(String json, String callbackId) {
            JSONObject request;
            try {
                request = new JSONObject(json);
            } catch (JSONException | NullPointerException e) {
                Log.w(TAG, "accessRequest: not a JSON object: " + json);
                request = new JSONObject();
            }
            final UZModuleContext context = new UZModuleContext(request, webView, callbackId);
            runOnUiThread(() -> {
                if (!onHtml5AccessRequest(provider, context)) {
                    Log.d(TAG, "access request not handled: " + context.optString("name"));
                }
            });
        }

        /**
         * @param json       {@code {"url": ..., "method": ..., "headers": {...}, "data": {"values": {...}}}}
         * @param callbackId the page's callback, or empty for none
         */
        @JavascriptInterface
        public void ajax(String json, final String callbackId) {
            JSONObject p;
            try {
                p = new JSONObject(json);
            } catch (JSONException | NullPointerException e) {
                p = new JSONObject();
            }
            String url = p.optString("url");
            String moved = URLS.atServerRoot(url);
            HttpUrl target = HttpUrl.parse(moved != null ? moved : url);
            if (target == null) {
                answer(callbackId, null, 0, "not an http address: " + url);
                return;
            }
            JSONObject data = p.optJSONObject("data");
            JSONObject values = data == null ? null : data.optJSONObject("values");
            boolean get = "get".equalsIgnoreCase(p.optString("method", "get"));
            HttpUrl.Builder query = target.newBuilder();
            FormBody.Builder form = new FormBody.Builder();
            for (Iterator<String> keys = values == null ? null : values.keys(); keys != null && keys.hasNext(); ) {
                String key = keys.next();
                if (get) {
                    query.addQueryParameter(key, values.optString(key));
                } else {
                    form.add(key, values.optString(key));
                }
            }
            Request.Builder request = new Request.Builder().url(query.build());
            if (!get) {
                request.method(p.optString("method").toUpperCase(Locale.ROOT), form.build());
            }
            HttpHeaders common = OkGo.getInstance().getCommonHeaders();
            for (String name : common.getNames()) {
                request.header(name, common.get(name));
            }
            JSONObject headers = p.optJSONObject("headers");
            for (Iterator<String> keys = headers == null ? null : headers.keys(); keys != null && keys.hasNext(); ) {
                String name = keys.next();
                request.header(name, headers.optString(name));
            }
            OkGo.getInstance().getOkHttpClient().newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    answer(callbackId, null, 0, String.valueOf(e.getMessage()));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String body = response.body().string();
                    try {
                        Object ret = new JSONTokener(body).nextValue();
                        if (response.isSuccessful() && (ret instanceof JSONObject || ret instanceof JSONArray)) {
                            answer(callbackId, ret, 0, null);
                            return;
                        }
                    } catch (JSONException e) {
                        // not JSON: an error below
                    }
                    answer(callbackId, null, response.code(), body);
                }
            });
        }

        /** Calls the page's callback once, with ret, or with an error {statusCode, msg}. */
        private void answer(String callbackId, Object ret, int statusCode, String msg) {
            if (callbackId == null || callbackId.isEmpty()) {
                return;
            }
            String err = msg == null ? "null" : "{\"statusCode\":" + statusCode + ",\"msg\":" + JSONObject.quote(msg) + "}";
            runScript(webView, "window.api && window.api.__answer && window.api.__answer(" + JSONObject.quote(callbackId)
                    + ", " + (ret != null ? ret.toString() : "null") + ", true, " + err + ");");
        }
    }
}
