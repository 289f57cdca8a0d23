/*
 * Lazily created singleton holding one mutable map of data properties. getMap returns that live
 * map, and both putExtension overloads write into it and return the instance for chaining.
 */
package com.xy.analytics.sdk.extension;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

import java.util.HashMap;

/**
 * 扩展数据属性的单例容器
 */
@Keep
public class NedDataInfoConfig {
    private final HashMap<String, Object> baseInfoExtensionMap = new HashMap<>();

    @SuppressLint("StaticFieldLeak")
    private static NedDataInfoConfig instance = null;

    private NedDataInfoConfig() {
    }

    /**
     * The outer check skips locking once instance exists; the inner check stops two threads that
     * both passed the first check from each constructing one.
     */
    public static NedDataInfoConfig getInstance() {
        if (instance == null) {
            synchronized (NedDataInfoConfig.class) {
                if (instance == null) {
                    instance = new NedDataInfoConfig();
                }
            }
        }
        return instance;
    }

    public HashMap<String, Object> getMap() {
        return baseInfoExtensionMap;
    }

    public NedDataInfoConfig putExtension(String key, Object value) {
        baseInfoExtensionMap.put(key, value);
        return this;
    }

    public NedDataInfoConfig putExtension(HashMap<String, Object> properties) {
        // A null map is ignored; on duplicate keys the incoming value wins.
        if (properties != null) {
            baseInfoExtensionMap.putAll(properties);
        }
        return this;
    }
}
