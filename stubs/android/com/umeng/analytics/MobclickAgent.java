/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent). The served Umeng jars carry Java 7
 * class files without stack map frames, which a JVM refuses to load, and the SDK reports to Umeng's own
 * servers: here the page-time calls the app makes record nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private MobclickAgent() {
    }

    /** A page became visible; nothing is recorded. */
    public static void onResume(Context context) {
    }

    /** A page was left; nothing is recorded. */
    public static void onPause(Context context) {
    }
}
