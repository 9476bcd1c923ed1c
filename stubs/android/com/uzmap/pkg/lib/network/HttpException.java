/* Stand-in for the APICloud web engine (com.uzmap.pkg.lib.network.HttpException): an HTTP failure,
 * with the response's status when there was one. */
package com.uzmap.pkg.lib.network;

/** A failed HTTP exchange. */
public class HttpException extends Exception {

    private static final long serialVersionUID = 1L;

    /** The response that failed, or null when none came (transport error). */
    public final Response response;

    public HttpException(String message, Response response) {
        super(message);
        this.response = response;
    }

    /** The failed response's status line. */
    public static class Response {

        public final int statusCode;

        public Response(int statusCode) {
            this.statusCode = statusCode;
        }
    }
}
