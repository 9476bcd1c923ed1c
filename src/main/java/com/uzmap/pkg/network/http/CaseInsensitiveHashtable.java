package com.uzmap.pkg.network.http;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CaseInsensitiveHashtable extends Hashtable {

	private static final long serialVersionUID = 3510030188401815756L;

	private List<String> lowercaseKeys;

	public CaseInsensitiveHashtable() {
		this.lowercaseKeys = new ArrayList<String>();
	}

	public synchronized String removeIgnoreCase(Object o) {
		if ((o instanceof String)) {
			String s = o.toString().toLowerCase();
			this.lowercaseKeys.remove(s);
			String s2 = (String) super.remove(findKey(s));
			if (s2 != null) {
				return s2;
			}
		}
		return (String) super.remove(o);
	}

	public synchronized String putIgnoreCase(String s, String s2) {
		this.lowercaseKeys.add(s.toLowerCase());
		return (String) super.put(s, s2);
	}

	public boolean containsIgnoreCase(String string) {
		string = string.toLowerCase();
		return this.lowercaseKeys.contains(string);
	}

	public synchronized String getIgnoreCase(Object o) {
		if ((o instanceof String)) {
			String s = (String) super.get(findKey(o.toString()));
			if (s != null) {
				return s;
			}
		}
		return (String) super.get(o);
	}

	private String findKey(String s) {
		for (Object k : super.keySet()) {
			if (k instanceof String && ((String) k).equalsIgnoreCase(s)) {
				return (String) k;
			}
		}
		return s.toLowerCase();
	}

	@Override
	public Object get(Object o) {
		return getIgnoreCase(o);
	}

	@Override
	public Object put(Object o, Object o2) {
		return putIgnoreCase((String) o, (String) o2);
	}

	@Override
	public synchronized void putAll(Map map) {
		for (String s : (Set<String>) map.keySet()) {
			this.lowercaseKeys.add(s.toLowerCase());
		}
		super.putAll(map);
	}

	@Override
	public Object remove(Object o) {
		return removeIgnoreCase(o);
	}

}
