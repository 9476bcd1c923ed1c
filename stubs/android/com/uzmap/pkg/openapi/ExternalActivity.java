/* Stand-in for the APICloud web engine (com.uzmap.pkg.openapi.ExternalActivity): an Activity that
 * hosts an HTML5 page in an android.webkit.WebView and passes events both ways between the page
 * and the app through a JavaScript bridge and a small injected `api` object (described below). */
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

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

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
 * </ul>
 * Underneath, the shim calls the Java object {@value #BRIDGE_NAME}: {@code sendEvent(String json)}
 * with {@code {"name":..,"extra":..}} and {@code accessRequest(String json, String callbackId)}.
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
              api.__answer = function (id, ret, remove) {
                var cb = callbacks[id];
                if (!cb) { return; }
                if (remove) { delete callbacks[id]; }
                cb(ret, null);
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
    }
}
