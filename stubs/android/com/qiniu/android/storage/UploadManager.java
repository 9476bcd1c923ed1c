/*
 * Stand-in for Qiniu Android SDK 7.x (com.qiniu.android.storage.UploadManager): put() sends the
 * file as multipart/form-data (parts token, key, file) to the backend stand-in at
 * URLS.getUrl("qiniu/upload") on OkHttp's own thread, and calls the handler on the main thread
 * with the server's JSON answer ({"key","hash","url"}) on HTTP 200, else with the failure.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.evnodex.banni.tools.http.URLS;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Uploads files to the backend's storage.
 */
public final class UploadManager {
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config) {
    }

    /**
     * Uploads the file at {@code filePath} under {@code key} with the upload {@code token}.
     * {@code handler} is called once, on the main thread.
     */
    public void put(String filePath, final String key, String token,
                    final UpCompletionHandler handler, UploadOptions options) {
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile() || !file.canRead()) {
            deliver(handler, key, new ResponseInfo(ResponseInfo.NetworkError,
                    "file not found or unreadable: " + filePath), null);
            return;
        }
        MultipartBody.Builder body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token);
        if (key != null) {
            body.addFormDataPart("key", key);
        }
        body.addFormDataPart("file", file.getName(), RequestBody.create(OCTET_STREAM, file));
        Request request = new Request.Builder()
                .url(URLS.getUrl("qiniu/upload"))
                .post(body.build())
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(handler, key, new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e.getMessage())), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                String text;
                try (ResponseBody rb = response.body()) {
                    text = rb == null ? "" : rb.string();
                } catch (IOException e) {
                    deliver(handler, key, new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e.getMessage())), null);
                    return;
                }
                if (code != 200) {
                    deliver(handler, key, new ResponseInfo(code, errorText(text, response.message())), null);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(text);
                    deliver(handler, json.optString("key", key), new ResponseInfo(200, null), json);
                } catch (JSONException e) {
                    deliver(handler, key, new ResponseInfo(200, "invalid response: " + text), null);
                }
            }
        });
    }

    /** The "error" field of a JSON error body, else the body, else the HTTP reason. */
    private static String errorText(String body, String reason) {
        try {
            String error = new JSONObject(body).optString("error", null);
            if (error != null) {
                return error;
            }
        } catch (JSONException ignored) {
            // not JSON
        }
        return body.isEmpty() ? reason : body;
    }

    private void deliver(final UpCompletionHandler handler, final String key,
                         final ResponseInfo info, final JSONObject response) {
        if (handler == null) {
            return;
        }
        mainHandler.post(() -> handler.complete(key, info, response));
    }
}
