/* Stand-in for the APICloud web engine (com.uzmap.pkg.uzcore.external.LocalKeyProvider): an
 * external source of page keys. This stand-in holds no keys: it always answers null. */
package com.uzmap.pkg.uzcore.external;

/** External key source; provides no key here. */
public final class LocalKeyProvider {

    private LocalKeyProvider() {
    }

    /** No key in this stand-in: always null. */
    public static String keyFor(String url) {
        return null;
    }
}
