/*
 * Stand-in for Qiniu Android SDK 7.x (com.qiniu.android.storage.UpCompletionHandler): the
 * callback of one upload, called on the main thread.
 */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/**
 * Receives the outcome of {@link UploadManager#put}.
 */
public interface UpCompletionHandler {
    /**
     * @param key      the key the upload was stored under
     * @param info     the outcome; {@link ResponseInfo#isOK()} tells success
     * @param response the server's JSON answer on success, else null
     */
    void complete(String key, ResponseInfo info, JSONObject response);
}
