package com.evnodex.banni.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version, sent in the request headers.
 */
public class AppVersionUtil {

    private AppVersionUtil() {
    }

    /**
     * versionName of the installed app, or "" when it cannot be read.
     */
    public static String packageVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
