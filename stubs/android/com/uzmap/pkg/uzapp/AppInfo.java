/* Stand-in for the APICloud web engine (com.uzmap.pkg.uzapp.AppInfo): the packaged app's key
 * settings. This stand-in carries no keys: no preset keys and no key seed. */
package com.uzmap.pkg.uzapp;

/** The app package's key settings. */
public final class AppInfo {

    private AppInfo() {
    }

    /** Whether the package ships preset keys: never here. */
    public static boolean usesPresetKeys() {
        return false;
    }

    /** The seed of the package's keys: none here. */
    public static String getKeySeed() {
        return null;
    }
}
