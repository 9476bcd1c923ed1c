package com.uzmap.pkg.uzcore.config;

import android.net.Uri;
import android.util.Log;

import com.uzmap.pkg.common.util.StringUtil;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OriginWhitelist {

	private boolean allowAll = true;

	private ArrayList<OriginRule> rules = new ArrayList<OriginRule>();

	private boolean allowLocal = false;
	
	private boolean noJailbreak = false;

	private boolean hasRules = false;
	
	private boolean wildcard = false;
	
	private PrefixList prefixes = new PrefixList();

	private class PrefixList extends ArrayList<String> {
		
		private static final long serialVersionUID = 2784297654677397043L;
		
		private boolean exclude = false;
		
		public void enableExclusion() {
			exclude = true;
		}
		
		// With exclusion enabled, a path passes unless it starts with a listed prefix.
		public boolean startsWithAny(String path) {
			boolean r = false;
			for (String item : this) {
				if (exclude) {
					if (path.startsWith(item)) return false;
					r = true;
				} else {
					if (path.startsWith(item)) return true;
				}
			}
			
			return r;
		}
	}

	private static class OriginRule {

		public Pattern schemePattern, hostPattern, pathPattern;
		public Integer port;

		public OriginRule(String scheme, String host, String port, String path)
				throws MalformedURLException {
			try {
				if (scheme == null || "*".equals(scheme)) {
					this.schemePattern = null;
				} else {
					this.schemePattern = Pattern.compile(toRegex(scheme, false),
							Pattern.CASE_INSENSITIVE);
				}

				if ("*".equals(host)) {
					this.hostPattern = null;
				} else {
					if (host.startsWith("*.")) {
						host = "" + toRegex(host.substring(2), false);
					} else {
						host = toRegex(host, false);
					}
					this.hostPattern = Pattern.compile(host,
							Pattern.CASE_INSENSITIVE);
				}

				if (port == null || "*".equals(port)) {
					this.port = null;
				} else {
					this.port = Integer.parseInt(port, 10);
				}

				if (path == null || "/*".equals(path)) {
					this.pathPattern = null;
				} else {
					this.pathPattern = Pattern.compile(toRegex(path, true));
				}
			} catch (NumberFormatException e) {
				throw new MalformedURLException("Port must be a number");
			}
		}

		private String toRegex(String pattern, boolean path) {
			StringBuilder re = new StringBuilder();
			final String toEscape = "";
			for (int i = 0; i < pattern.length(); i++) {
				char c = pattern.charAt(i);
				if (c == '*' && path) {
					re.append(".");
				} else if (toEscape.indexOf(c) > -1) {
					re.append('\\');
				}
				re.append(c);
			}

			return re.toString();
		}

		public boolean matches(Uri uri) {
			try {
				return (this.schemePattern == null || schemePattern.matcher(
						uri.getScheme()).matches())
						&& (this.hostPattern == null || hostPattern.matcher(
								uri.getHost()).matches())
						&& (this.port == null || this.port.equals(uri
								.getPort()))
						&& (this.pathPattern == null || pathPattern.matcher(
								uri.getPath()).matches());
			} catch (Exception e) {
				Log.d("", e.toString());
				return false;
			}
		}
	}

	public OriginWhitelist() {

	}

	public void addOrigin(String whiteRegex, boolean local) {
		if ("nojailbreak".equals(whiteRegex)) {
			noJailbreak = true;
			return;
		}

		if (rules == null) {
			return;
		}

		Pattern WHITELIST_ENTRY_PATTERN = Pattern
				.compile("");

		try {
			if (whiteRegex.compareTo("*") == 0) {
				rules = null;
				return;
			}

			if (whiteRegex.compareTo("local") == 0) {
				allowLocal = true;
			} else {
				Matcher m = WHITELIST_ENTRY_PATTERN.matcher(whiteRegex);
				if (m.matches()) {
					String scheme = m.group(2);
					String host = m.group(4);
					if (("file".equals(scheme) || "content".equals(scheme)) && host == null) {
						host = "";
					}

					String port = m.group(8);
					String path = m.group(9);
					if (scheme == null) {
						this.rules.add(new OriginRule("http", host, port,
								path));
						this.rules.add(new OriginRule("https", host, port,
								path));
					} else {
						this.rules.add(new OriginRule(scheme, host, port,
								path));
					}
					this.hasRules = true;

				} else {
					return;
				}
			}

			allowAll = false;
		} catch (Exception e) {
			Log.d("", String.format("Failed to add origin %s", whiteRegex));
		}
	}
	
	public boolean isNoJailbreak() {
		return noJailbreak;
	}

	public final boolean isAllowed(String url) {
		if (rules == null) {
			return true;
		}

		final Uri URI = Uri.parse(url);
		if (allowLocal) {
			final String scheme = URI.getScheme();
			if (scheme != null) {
				if (scheme.startsWith("file") || scheme.startsWith("content")) {
					return true;
				}
			}
		}

		for (OriginRule h : rules) {
			if (h.matches(URI))
				return true;
		}
		return false;
	}

	public void addPrefixes(String data) {
		if (StringUtil.isEmpty(data)) {
			return;
		}
		
		if (data.contains("*")) {
			wildcard = true;
			return;
		}
		
		String[] prefix = data.split(",");
		for (String item : prefix) {
			if ('^' == item.charAt(0)) {
				prefixes.enableExclusion();
				item = item.substring(1);
			}
			
			prefixes.add(item);
		}
	}

	public final boolean isAllowAll() {
		return allowAll || rules == null;
	}

	public final boolean isLocalOnly() {
		return allowLocal && !hasRules;
	}
	
	public boolean matchesPrefix(String path) {
		if (wildcard) return true;
		return prefixes.startsWithAny(path);
	}
}
