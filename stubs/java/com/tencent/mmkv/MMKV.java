/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv), whose storage engine ships only as
 * Android native code that no JVM loads. This replacement keeps each store's values
 * in memory and persists them to one file per store under <filesDir>/mmkv, written
 * on every change and read back when the store is opened again.
 * Only the members that the app calls are here.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final HashMap<String, Serializable> values = new HashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        synchronized (instances) {
            if (!dir.getAbsolutePath().equals(rootDir)) {
                instances.clear();
            }
            rootDir = dir.getAbsolutePath();
        }
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        synchronized (instances) {
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, mmapID));
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized void load() {
        values.clear();
        if (!file.isFile()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            values.putAll((Map<String, Serializable>) in.readObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized boolean put(String key, Serializable value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return save();
    }

    private synchronized boolean save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private synchronized Object get(String key) {
        return values.get(key);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).floatValue() : 0f;
    }

    public double decodeDouble(String key) {
        return decodeDouble(key, 0d);
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public byte[] decodeBytes(String key) {
        Object v = get(key);
        return v instanceof byte[] ? (byte[]) v : null;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key) {
        Object v = get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized String[] allKeys() {
        return values.keySet().toArray(new String[0]);
    }

    public synchronized void removeValueForKey(String key) {
        values.remove(key);
        save();
    }

    public synchronized void removeValuesForKeys(String[] keys) {
        for (String key : keys) {
            values.remove(key);
        }
        save();
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    /** Drops the in-memory copy; the next read comes from the file again. */
    public void clearMemoryCache() {
        load();
    }
}
