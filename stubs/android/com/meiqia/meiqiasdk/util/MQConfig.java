/*
 * Stand-in for the Meiqia customer-service SDK (com.meiqia.meiqiasdk.util.MQConfig): no Meiqia
 * service is reachable here, so init contacts nothing. It answers onSuccess on the main thread
 * with a local visitor id, made once and kept in this app's preferences.
 */
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.callback.OnInitCallback;

import java.util.UUID;

/**
 * SDK set-up.
 */
public final class MQConfig {
    private static final String PREFS = "meiqia_standin";
    private static final String KEY_CLIENT_ID = "client_id";

    private MQConfig() {
    }

    /** Sets the SDK up for {@code appKey} and reports the local visitor id. */
    public static void init(Context context, String appKey, final OnInitCallback callback) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_CLIENT_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, id).apply();
        }
        final String clientId = id;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(clientId));
        }
    }
}
