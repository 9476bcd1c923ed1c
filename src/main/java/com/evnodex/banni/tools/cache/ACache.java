package com.evnodex.banni.tools.cache;

import android.content.Context;
import android.util.Log;

import com.evnodex.banni.tools.MD5;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A small key/value cache kept as files in the app's cache directory ({@code cache/ACache}). A
 * value is a String or a Serializable object, optionally with a lifetime in seconds; an expired
 * value reads as null and its file is deleted.
 * <p>
 * File layout: one type byte ('S' text, 'O' serialized object), the expiry time in milliseconds
 * (-1 for none), then the UTF-8 text or the serialized bytes.
 */
public class ACache {
    private static final String TAG = "ACache";
    private static final byte TYPE_STRING = 'S';
    private static final byte TYPE_OBJECT = 'O';
    private static final long NO_EXPIRY = -1L;

    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    /**
     * The cache of the app that {@code context} belongs to.
     */
    public static ACache get(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), "ACache");
        synchronized (INSTANCES) {
            ACache cache = INSTANCES.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                INSTANCES.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    /**
     * Stores a text with no expiry.
     */
    public void put(String key, String value) {
        put(key, value, -1);
    }

    /**
     * Stores a text that expires after {@code saveTimeSeconds} (a negative value: never).
     */
    public void put(String key, String value, int saveTimeSeconds) {
        if (value == null) {
            remove(key);
            return;
        }
        write(key, TYPE_STRING, value.getBytes(StandardCharsets.UTF_8), saveTimeSeconds);
    }

    /**
     * Stores a Serializable object with no expiry.
     */
    public void put(String key, Serializable value) {
        put(key, value, -1);
    }

    /**
     * Stores a Serializable object that expires after {@code saveTimeSeconds} (negative: never).
     */
    public void put(String key, Serializable value, int saveTimeSeconds) {
        if (value == null) {
            remove(key);
            return;
        }
        if (value instanceof String) {
            put(key, (String) value, saveTimeSeconds);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            Log.e(TAG, "cannot serialize " + key, e);
            return;
        }
        write(key, TYPE_OBJECT, bytes.toByteArray(), saveTimeSeconds);
    }

    /**
     * The text stored under {@code key}, or null when absent, expired or not a text.
     */
    public String getAsString(String key) {
        Entry entry = read(key);
        if (entry == null || entry.type != TYPE_STRING) {
            return null;
        }
        return new String(entry.data, StandardCharsets.UTF_8);
    }

    /**
     * The object stored under {@code key} (a stored text comes back as a String), or null when
     * absent, expired or unreadable.
     */
    public Object getAsObject(String key) {
        Entry entry = read(key);
        if (entry == null) {
            return null;
        }
        if (entry.type == TYPE_STRING) {
            return new String(entry.data, StandardCharsets.UTF_8);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(entry.data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            Log.e(TAG, "cannot read " + key, e);
            return null;
        }
    }

    /**
     * Forgets {@code key}; true if a value was stored.
     */
    public synchronized boolean remove(String key) {
        return fileOf(key).delete();
    }

    private synchronized void write(String key, byte type, byte[] data, int saveTimeSeconds) {
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
            return;
        }
        long expiry = saveTimeSeconds < 0 ? NO_EXPIRY : System.currentTimeMillis() + saveTimeSeconds * 1000L;
        File file = fileOf(key);
        File tmp = new File(dir, file.getName() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeByte(type);
            out.writeLong(expiry);
            out.write(data);
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + key, e);
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(file)) {
            Log.e(TAG, "cannot store " + key);
            tmp.delete();
        }
    }

    private synchronized Entry read(String key) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte type = in.readByte();
            long expiry = in.readLong();
            if (expiry != NO_EXPIRY && System.currentTimeMillis() > expiry) {
                in.close();
                file.delete();
                return null;
            }
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                data.write(buffer, 0, n);
            }
            return new Entry(type, data.toByteArray());
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + key, e);
            return null;
        }
    }

    /**
     * One file per key, named by the key's MD5 so that any key is a safe file name.
     */
    private File fileOf(String key) {
        return new File(dir, MD5.md5Decode32(String.valueOf(key)));
    }

    private static final class Entry {
        final byte type;
        final byte[] data;

        Entry(byte type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }
}
