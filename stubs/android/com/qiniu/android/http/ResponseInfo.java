/*
 * Stand-in for Qiniu Android SDK 7.x (com.qiniu.android.http.ResponseInfo): the outcome of one
 * upload to the backend stand-in: the HTTP status (-1 when no HTTP answer came) and the error text.
 */
package com.qiniu.android.http;

/**
 * Outcome of one upload.
 */
public final class ResponseInfo {
    /** Status when the request got no HTTP answer (network error, unreadable file). */
    public static final int NetworkError = -1;

    /** HTTP status of the answer, or {@link #NetworkError}. */
    public final int statusCode;
    /** Error text, null on success. */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    /** True when the server stored the file. */
    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo statusCode:" + statusCode + ", error:" + error + "}";
    }
}
