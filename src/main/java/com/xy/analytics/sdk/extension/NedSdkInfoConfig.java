/*
 * Lazily created singleton holding one mutable map of SDK properties. getMap exposes the live map,
 * and two putExtension overloads write into it and return the instance for chaining.
 */
package com.xy.analytics.sdk.extension;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

import java.util.HashMap;

/**
 * SDK 扩展属性的单例容器
 */
@Keep
public class NedSdkInfoConfig {
    private final HashMap<String, Object> baseInfoExtensionMap = new HashMap<>();

    @SuppressLint("StaticFieldLeak")
    private static NedSdkInfoConfig instance = null;

    private NedSdkInfoConfig() {
    }

    public static NedSdkInfoConfig getInstance() {
        // The first check avoids the lock once the instance is built; the second, under the lock,
        // keeps two racing threads from both constructing.
        if (instance == null) {
            synchronized (NedSdkInfoConfig.class) {
                if (instance == null) {
                    instance = new NedSdkInfoConfig();
                }
            }
        }
        return instance;
    }

    public HashMap<String, Object> getMap() {
        return baseInfoExtensionMap;
    }

    public NedSdkInfoConfig putExtension(String key, Object value) {
        baseInfoExtensionMap.put(key, value);
        return this;
    }

    public NedSdkInfoConfig putExtension(HashMap<String, Object> properties) {
        // A null map is ignored; on duplicate keys the incoming value wins.
        if (properties != null) {
            baseInfoExtensionMap.putAll(properties);
        }
        return this;
    }
}
