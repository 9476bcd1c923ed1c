/* Stand-in for FloatWindow (com.yhao.floatwindow.PermissionUtil): the stand-in's windows live inside the app's
 * activities, so no overlay permission is needed. */
package com.yhao.floatwindow;

import android.content.Context;

/**
 * Overlay permission check.
 */
public class PermissionUtil {
    private PermissionUtil() {
    }

    /** Always true: the window is shown over the app's own activity content. */
    public static boolean hasPermission(Context context) {
        return true;
    }
}
