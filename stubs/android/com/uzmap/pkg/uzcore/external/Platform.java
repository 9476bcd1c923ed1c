/* Stand-in for the APICloud web engine (com.uzmap.pkg.uzcore.external.Platform): the Android SDK
 * level the engine runs on. */
package com.uzmap.pkg.uzcore.external;

import android.os.Build;

/** Facts about the platform. */
public final class Platform {

    /** The running Android SDK level. */
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    private Platform() {
    }
}
