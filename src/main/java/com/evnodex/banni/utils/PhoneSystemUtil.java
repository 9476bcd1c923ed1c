package com.evnodex.banni.utils;

import android.os.Build;

/**
 * Device description sent in the request headers.
 */
public class PhoneSystemUtil {

    private PhoneSystemUtil() {
    }

    /**
     * Brand and model, e.g. "Xiaomi MI 9".
     */
    public static String getBrandAndModel() {
        return Build.BRAND + " " + Build.MODEL;
    }
}
