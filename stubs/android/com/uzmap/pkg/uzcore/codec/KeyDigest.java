/* Stand-in for the APICloud web engine (com.uzmap.pkg.uzcore.codec.KeyDigest): the engine's key
 * digest. This stand-in derives no key: it always answers null. */
package com.uzmap.pkg.uzcore.codec;

/** Key digest of the engine; yields no key here. */
public final class KeyDigest {

    private KeyDigest() {
    }

    /** No key is derived in this stand-in: always null. */
    public static String compute(String seed, String url) {
        return null;
    }
}
