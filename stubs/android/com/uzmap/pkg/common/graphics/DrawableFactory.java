/* Stand-in for the APICloud web engine (com.uzmap.pkg.common.graphics.DrawableFactory): icon
 * drawables for the engine's config: a default, an inline colour, or an image file. */
package com.uzmap.pkg.common.graphics;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.uzmap.pkg.uzkit.UZUtility;

import java.io.InputStream;
import java.util.Locale;

/** Makes drawables from config values. */
public final class DrawableFactory {

    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final String FILE_PREFIX = "file://";

    private DrawableFactory() {
    }

    /** A plain grey square: darker for the active state. */
    public static Drawable createDefault(boolean active) {
        return new ColorDrawable(active ? 0xFF888888 : 0xFFCCCCCC);
    }

    /** A colour drawable of an inline colour literal, or null when it can't be parsed. */
    public static Drawable createInline(String value, boolean active) {
        Integer color = parseColor(value);
        return color != null ? new ColorDrawable(color) : null;
    }

    /** The image at a file path, file:// URL or file:///android_asset/ URL, or null. */
    public static Drawable createFromPath(String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith(ASSET_PREFIX)) {
            android.content.Context context = UZUtility.getBaseContext();
            if (context == null) {
                return null;
            }
            try (InputStream in = context.getAssets().open(path.substring(ASSET_PREFIX.length()))) {
                return Drawable.createFromStream(in, path);
            } catch (Exception e) {
                return null;
            }
        }
        if (path.startsWith(FILE_PREFIX)) {
            path = path.substring(FILE_PREFIX.length());
        }
        return Drawable.createFromPath(path);
    }

    private static Integer parseColor(String value) {
        if (value == null) {
            return null;
        }
        String v = value.trim().toLowerCase(Locale.ROOT);
        try {
            if (v.startsWith("#")) {
                if (v.length() == 4) {
                    v = "#" + v.charAt(1) + v.charAt(1) + v.charAt(2) + v.charAt(2) + v.charAt(3) + v.charAt(3);
                }
                return Color.parseColor(v);
            }
            int open = v.indexOf('(');
            int close = v.lastIndexOf(')');
            if ((v.startsWith("rgb(") || v.startsWith("rgba(")) && close > open) {
                String[] parts = v.substring(open + 1, close).split(",");
                int r = Integer.parseInt(parts[0].trim());
                int g = Integer.parseInt(parts[1].trim());
                int b = Integer.parseInt(parts[2].trim());
                int a = parts.length > 3 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
                return Color.argb(a, r, g, b);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
