/* Stand-in for the APICloud web engine (com.uzmap.pkg.uzcore.PathUtil): the base of the app's web
 * pages and resolving a relative path against a base. */
package com.uzmap.pkg.uzcore;

import java.util.ArrayList;
import java.util.List;

/** Page paths. */
public final class PathUtil {

    /** Where the app's pages live (the assets' widget folder). */
    public static final String WIDGET_ROOT = "file:///android_asset/widget/";

    private PathUtil() {
    }

    /** The base URL pages are loaded from. */
    public static String currentBase() {
        return WIDGET_ROOT;
    }

    /**
     * Resolves {@code path} against {@code base} (a folder or a file URL; {@link #currentBase()}
     * when empty). A path with a scheme is returned as it is, an absolute file path as a file URL;
     * "." and ".." segments are applied.
     */
    public static String resolve(String base, String path) {
        if (path == null) {
            return null;
        }
        if (path.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*")) {
            return path;
        }
        if (path.startsWith("/")) {
            return "file://" + path;
        }
        String dir = (base == null || base.isEmpty()) ? currentBase() : base;
        int slash = dir.lastIndexOf('/');
        String root = "";
        String rest = dir;
        int schemeEnd = dir.indexOf("://");
        if (schemeEnd >= 0) {
            int firstSlash = dir.indexOf('/', schemeEnd + 3);
            if (firstSlash < 0) {
                return dir + "/" + path;
            }
            root = dir.substring(0, firstSlash);
            rest = dir.substring(firstSlash);
            slash = rest.lastIndexOf('/');
        }
        rest = rest.substring(0, slash + 1);
        List<String> segments = new ArrayList<>();
        for (String s : (rest + path).split("/", -1)) {
            if (s.equals("..")) {
                if (segments.size() > 1) {
                    segments.remove(segments.size() - 1);
                }
            } else if (!s.equals(".")) {
                segments.add(s);
            }
        }
        return root + String.join("/", segments);
    }
}
