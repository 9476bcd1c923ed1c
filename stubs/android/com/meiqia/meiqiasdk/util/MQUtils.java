/*
 * Stand-in for the Meiqia customer-service SDK (com.meiqia.meiqiasdk.util.MQUtils): shows a short
 * toast of a string resource.
 */
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Helpers of the customer-service screens.
 */
public final class MQUtils {

    private MQUtils() {
    }

    /** Shows the string {@code resId} in a short toast. */
    public static void show(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }
}
