/*
 * Stand-in for OkGo 3.x (com.lzy.okgo.model.HttpHeaders): an ordered set of request headers,
 * one value per name. Safe to use from several threads.
 */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Request headers by name.
 */
public class HttpHeaders {
    private final Map<String, String> headers = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    /** Sets {@code name} to {@code value}, replacing an earlier value. */
    public synchronized void put(String name, String value) {
        if (name != null && value != null) {
            headers.put(name, value);
        }
    }

    public synchronized String get(String name) {
        return headers.get(name);
    }

    public synchronized void remove(String name) {
        headers.remove(name);
    }

    /** The header names, in the order they were first put (a copy). */
    public synchronized Set<String> getNames() {
        return new LinkedHashSet<>(headers.keySet());
    }

    @Override
    public synchronized String toString() {
        return headers.toString();
    }
}
