package com.evnodex.banni.tools.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.evnodex.banni.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Addresses of the backend. The base URL is the string resource {@code base_url}, unless the
 * SPStaticUtils key {@code "base_url"} holds another one; it is read again at each call.
 */
public class URLS {

    /**
     * SPStaticUtils key of a base URL that replaces the resource.
     */
    private static final String KEY_BASE_URL = "base_url";

    /**
     * {@code http(s)://host[:port]/<rest>}; group 1 is the rest (path and query).
     */
    private static final Pattern ABSOLUTE_URL = Pattern.compile("^https?://[^/]+/?(.*)$", Pattern.CASE_INSENSITIVE);

    private URLS() {
    }

    /**
     * The current base URL (ending with "/") followed by the path, e.g. "page/index".
     */
    public static String getUrl(String path) {
        String base = SPStaticUtils.getString(KEY_BASE_URL, "");
        if (TextUtils.isEmpty(base)) {
            base = Utils.getApp().getString(R.string.base_url);
        }
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return base + (path == null ? "" : path);
    }

    /**
     * An absolute http(s) address moved to the root of the configured server, with the same path
     * and query; null for anything else.
     */
    public static String atServerRoot(String url) {
        Matcher matcher = ABSOLUTE_URL.matcher(url);
        return matcher.matches() ? getUrl("").replaceFirst("api/$", "") + matcher.group(1) : null;
    }
}
