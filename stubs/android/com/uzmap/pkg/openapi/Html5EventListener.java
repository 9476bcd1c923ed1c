/* Stand-in for the APICloud web engine (com.uzmap.pkg.openapi.Html5EventListener): a listener for
 * one named event that the page sends with api.sendEvent({name, extra}). */
package com.uzmap.pkg.openapi;

/**
 * Receives the page's events of one name; register it with
 * {@link ExternalActivity#addHtml5EventListener(Html5EventListener)}.
 */
public abstract class Html5EventListener {

    final String name;

    /** @param name the event name the page sends, e.g. "UploadFile". */
    public Html5EventListener(String name) {
        this.name = name;
    }

    /**
     * Called on the main thread for each event of this name.
     *
     * @param provider the page that sent it
     * @param extra    the event's extra as parsed from JSON: a JSONObject, JSONArray, String,
     *                 Number, Boolean, or null when the page sent none
     */
    public abstract void onReceive(WebViewProvider provider, Object extra);
}
