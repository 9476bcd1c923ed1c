/* Stand-in for the APICloud web engine (com.uzmap.pkg.uzkit.UZUtility): the engine's static access
 * to the application context and its external cache directory. */
package com.uzmap.pkg.uzkit;

import android.app.Application;
import android.content.Context;

import java.io.File;

/** Static helpers for code that has no Context at hand. */
public final class UZUtility {

    private UZUtility() {
    }

    /** The running application's context, or null when none is running. */
    public static Context getBaseContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Application) app;
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    /**
     * The absolute path of the app's external cache directory, or of its internal cache directory
     * when no external storage is there; null without a running application.
     */
    public static String getExternalCacheDir() {
        Context context = getBaseContext();
        if (context == null) {
            return null;
        }
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
