/* Stand-in for the APICloud web engine (com.uzmap.pkg.openapi.WebViewProvider): the handle of the
 * page an event or access request came from. The app calls nothing on it. */
package com.uzmap.pkg.openapi;

/** The page of an {@link ExternalActivity}, as handed to its callbacks. */
public final class WebViewProvider {

    WebViewProvider() {
    }
}
