/* Stand-in for the APICloud web engine (com.uzmap.pkg.lib.network.BaseHttpClient): the base of the
 * engine's HTTP clients, as far as RedirectingHttpClient overrides it. */
package com.uzmap.pkg.lib.network;

/** A client's timeout and error policy. */
public class BaseHttpClient {

    /** Default timeout, in milliseconds. */
    public static final int DEFAULT_TIMEOUT = 30 * 1000;

    /** The connect and read timeout, in milliseconds. */
    public int getTimeout() {
        return DEFAULT_TIMEOUT;
    }

    /** Called with each failed exchange; this base passes every error on to the caller. */
    public void handleError(HttpException ex) throws HttpException {
        if (ex != null) {
            throw ex;
        }
    }
}
