/* Stand-in for the APICloud web engine (com.uzmap.pkg.common.util.ScriptInterface): the type of an
 * object exposed to a page's scripts (UZWebView.addJavascriptInterface). */
package com.uzmap.pkg.common.util;

/** Marks an object whose {@code @JavascriptInterface} methods a page may call. */
public interface ScriptInterface {
}
