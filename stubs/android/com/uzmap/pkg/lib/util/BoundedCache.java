/* Stand-in for the APICloud web engine (com.uzmap.pkg.lib.util.BoundedCache): a small LRU cache
 * bounded by the total size of its entries. */
package com.uzmap.pkg.lib.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Least-recently-used cache: when the summed {@link #sizeOfEntry} passes the maximum, the entries
 * used longest ago are dropped.
 */
public class BoundedCache<K, V> {

    private final LinkedHashMap<K, V> map = new LinkedHashMap<>(16, 0.75f, true);
    private final long maxSize;
    private long size;

    /** @param maxSize the largest total size kept (entries count 1 each unless sized otherwise) */
    public BoundedCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
    }

    /** The value of {@code key}, made the most recently used; null when absent. */
    public synchronized V get(K key) {
        return key == null ? null : map.get(key);
    }

    /** Stores a value, dropping old entries past the maximum; returns the value it replaced. */
    public synchronized V put(K key, V value) {
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }
        size += sizeOfEntry(key, value);
        V previous = map.put(key, value);
        if (previous != null) {
            size -= sizeOfEntry(key, previous);
        }
        Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
        while (size > maxSize && it.hasNext()) {
            Map.Entry<K, V> eldest = it.next();
            size -= sizeOfEntry(eldest.getKey(), eldest.getValue());
            it.remove();
        }
        return previous;
    }

    /** Drops every entry. */
    public synchronized void evictAll() {
        map.clear();
        size = 0;
    }

    /** The size of one entry, in the unit of the maximum; 1 unless overridden. */
    protected int sizeOfEntry(K key, V value) {
        return 1;
    }
}
