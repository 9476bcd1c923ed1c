package com.evnodex.banni.utils;

import android.util.Log;

/**
 * Debug and error logging; the one-argument form uses the tag "banni".
 */
public class LogUtils {
    private static final String TAG = "banni";

    private LogUtils() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }
}
