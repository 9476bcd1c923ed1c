/* Stand-in for the APICloud web engine (com.uzmap.pkg.common.util.StringUtil): string checks of the
 * engine's configuration code. */
package com.uzmap.pkg.common.util;

/** String helpers. */
public final class StringUtil {

    private StringUtil() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * True when a config value is given inline rather than as a path: a colour literal
     * ({@code #rgb}, {@code #rrggbb}, {@code #aarrggbb}, {@code rgb(..)}, {@code rgba(..)}).
     */
    public static boolean isInlineValue(String value) {
        if (value == null) {
            return false;
        }
        String v = value.trim().toLowerCase(java.util.Locale.ROOT);
        return v.startsWith("#") || v.startsWith("rgb(") || v.startsWith("rgba(");
    }
}
