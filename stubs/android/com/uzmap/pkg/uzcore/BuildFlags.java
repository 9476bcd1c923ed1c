/* Stand-in for the APICloud web engine (com.uzmap.pkg.uzcore.BuildFlags): build switches of the
 * engine. No external key source here. */
package com.uzmap.pkg.uzcore;

/** Build switches. */
public final class BuildFlags {

    /** Whether keys come from an external provider: not in this stand-in. */
    public static final boolean externalKeys = false;

    private BuildFlags() {
    }
}
