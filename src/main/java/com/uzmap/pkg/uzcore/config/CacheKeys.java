package com.uzmap.pkg.uzcore.config;

import com.uzmap.pkg.common.util.StringUtil;
import com.uzmap.pkg.uzapp.AppInfo;
import com.uzmap.pkg.uzcore.BuildFlags;
import com.uzmap.pkg.uzcore.PathUtil;
import com.uzmap.pkg.uzcore.UZCoreUtil;
import com.uzmap.pkg.uzcore.codec.KeyDigest;
import com.uzmap.pkg.uzcore.external.LocalKeyProvider;

import java.util.Hashtable;

public class CacheKeys {

	static Hashtable<String, CacheEntry> entries = new Hashtable<String, CacheEntry>();

	static Hashtable<String, String> digests = new Hashtable<String, String>();

	static {
		if (AppInfo.usesPresetKeys()) {
			digests.put("", "");
		}
	}

	private static class CacheEntry {

		String token;

		String url;

		String digest;

		CacheEntry(String token, String url) {
			this.token = token;
			this.url = url;
		}

		boolean matches(String token, String url) {
			return token != null && url != null && token.equals(this.token)
					&& url.equals(this.url);
		}
	}

	public static String getLocalKey(final String url) {
		String token = null;
		if (StringUtil.isEmpty(url)) {
			return null;
		}

		token = digests.get(url);
		if (!StringUtil.isEmpty(token)) {
			return token;
		}

		if (BuildFlags.externalKeys) {
			final String k = LocalKeyProvider.keyFor(url);
			digests.put(url, k);
			return k;
		}

		final String pluginName = AppInfo.getKeySeed();
		if (StringUtil.isEmpty(pluginName)) {
			return null;
		}

		token = KeyDigest.compute(pluginName, url);
		if (token != null) {
			StringBuffer req = null;
			try {
				// Drop fixed slices of the digest and reshape it into dashed groups.
				req = new StringBuffer(token).replace(0, 2, "").replace(14, 18,
						"").replace(32, 34, "");
				req.insert(8, '-');
				req.insert(13, '-');
				req.insert(18, '-');
				req.insert(23, '-');
				token = req.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		digests.put(url, token);
		return token;
	}

	public static String getCacheKey(String url) {
		if (StringUtil.isEmpty(url)) {
			return "";
		}

		final String loaderID = PathUtil.currentBase();
		final CacheEntry entry = entries.get(url);
		if (entry != null) {
			if (entry.matches(loaderID, url)) {
				return entry.digest;
			}
		}

		String composed = "" + url + "" + PathUtil.currentBase() + "" + getLocalKey(url);
		String digest = UZCoreUtil.toSHA1(composed);
		CacheEntry newEntry = new CacheEntry(loaderID, url);
		newEntry.digest = digest;
		entries.put(url, newEntry);

		return digest;
	}
}
