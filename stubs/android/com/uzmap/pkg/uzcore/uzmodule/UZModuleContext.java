/* Stand-in for the APICloud web engine (com.uzmap.pkg.uzcore.uzmodule.UZModuleContext): one access
 * request of a page (api.accessNative({name, extra}, callback)); success() answers the callback. */
package com.uzmap.pkg.uzcore.uzmodule;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.uzmap.pkg.uzcore.bridge.JsonContext;

import org.json.JSONObject;

/** The request's JSON ({@code name}, {@code extra}) and the page callback to answer. */
public class UZModuleContext extends JsonContext {

    private final WebView webView;
    private final String callbackId;

    /**
     * @param json       the request, e.g. {@code {"name":"ReadUserDefaults","extra":{...}}}
     * @param webView    the page to answer, or null
     * @param callbackId the page's callback id, empty or null when the page gave none
     */
    public UZModuleContext(JSONObject json, WebView webView, String callbackId) {
        super(json);
        this.webView = webView;
        this.callbackId = callbackId;
    }

    /** The raw value of {@code name} (JSONObject, JSONArray, String, Number, Boolean), or null. */
    public Object optObject(String name) {
        Object value = opt(name);
        return value == JSONObject.NULL ? null : value;
    }

    /**
     * Calls the page's callback with {@code ret} (and a null error), on the main thread.
     *
     * @param remove true to drop the callback afterwards; false lets it be answered again
     */
    public void success(JSONObject ret, boolean remove) {
        if (webView == null || callbackId == null || callbackId.isEmpty()) {
            return;
        }
        final String script = "window.api && window.api.__answer && window.api.__answer("
                + JSONObject.quote(callbackId) + ", " + (ret != null ? ret.toString() : "null")
                + ", " + remove + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, null);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(script, null));
        }
    }
}
