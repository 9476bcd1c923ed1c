/* Stand-in for the APICloud web engine (com.uzmap.pkg.lib.util.StringUtil): string checks of the
 * engine's network layer. */
package com.uzmap.pkg.lib.util;

/** String helpers. */
public final class StringUtil {

    private StringUtil() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
