package com.evnodex.banni.utils;

import android.util.Log;

/**
 * Error-level logging with a tag.
 */
public class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
