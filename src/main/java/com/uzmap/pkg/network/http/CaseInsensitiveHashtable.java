/*
 * Hashtable of String keys and values whose lookups and removals ignore key case, while stored
 * keys keep the case they were put with. A side list of lowercased keys answers
 * containsIgnoreCase, and the overridden get, put and remove all route through the ignore-case
 * methods.
 */
package com.uzmap.pkg.network.http;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CaseInsensitiveHashtable extends Hashtable {

	private static final long serialVersionUID = 3510030188401815756L;

	/**
	 * Gets one lowercase copy per put, so repeated puts of a key leave repeats here; each removal
	 * drops one copy.
	 */
	private List<String> lowercaseKeys;

	public CaseInsensitiveHashtable() {
		this.lowercaseKeys = new ArrayList<String>();
	}

	public synchronized String removeIgnoreCase(Object key) {
		if ((key instanceof String)) {
			String lowercaseKey = key.toString().toLowerCase();
			this.lowercaseKeys.remove(lowercaseKey);
			// Removes the stored key that matches ignoring case, e.g. removing content-type
			// deletes an entry put as Content-Type.
			String removed = (String) super.remove(findKey(lowercaseKey));
			if (removed != null) {
				return removed;
			}
		}
		return (String) super.remove(key);
	}

	public synchronized String putIgnoreCase(String key, String value) {
		this.lowercaseKeys.add(key.toLowerCase());
		return (String) super.put(key, value);
	}

	public boolean containsIgnoreCase(String key) {
		key = key.toLowerCase();
		return this.lowercaseKeys.contains(key);
	}

	public synchronized String getIgnoreCase(Object key) {
		if ((key instanceof String)) {
			String value = (String) super.get(findKey(key.toString()));
			if (value != null) {
				return value;
			}
		}
		return (String) super.get(key);
	}

	/**
	 * Linear scan returning the first stored key equal ignoring case, in keySet order; with no
	 * match it returns the lowercased key.
	 */
	private String findKey(String key) {
		for (Object k : super.keySet()) {
			if (k instanceof String && ((String) k).equalsIgnoreCase(key)) {
				return (String) k;
			}
		}
		return key.toLowerCase();
	}

	@Override
	public Object get(Object key) {
		return getIgnoreCase(key);
	}

	@Override
	public Object put(Object key, Object value) {
		// Non-String keys or values fail the cast with ClassCastException.
		return putIgnoreCase((String) key, (String) value);
	}

	@Override
	public synchronized void putAll(Map map) {
		for (String key : (Set<String>) map.keySet()) {
			this.lowercaseKeys.add(key.toLowerCase());
		}
		super.putAll(map);
	}

	@Override
	public Object remove(Object key) {
		return removeIgnoreCase(key);
	}

}
