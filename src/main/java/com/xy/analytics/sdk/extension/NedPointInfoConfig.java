/*
 * Lazily created singleton holding a map of point properties, with the app key kept both in a
 * static field and under the "app_key" entry. updateAppKey sets both from the caller's value,
 * while forceUpdateAppKey reloads both from the persisted device key and returns it.
 */
package com.xy.analytics.sdk.extension;

import com.xy.common.device.DeviceInfo;

import java.util.HashMap;

/**
 * 打点扩展属性的单例容器
 */
public class NedPointInfoConfig {
    private static NedPointInfoConfig instance = null;
    private static String appKey;
    private final HashMap<String, Object> dataInfoExtensionMap = new HashMap<>();

    private NedPointInfoConfig() {
    }

    public static NedPointInfoConfig getInstance() {
        if (instance == null) {
            synchronized (NedPointInfoConfig.class) {
                if (instance == null) {
                    instance = new NedPointInfoConfig();
                }
            }
        }
        return instance;
    }

    public HashMap<String, Object> getMap() {
        return dataInfoExtensionMap;
    }

    /**
     * This overload takes only String values; the map overload can add any Object.
     */
    public NedPointInfoConfig putExtension(String key, String value) {
        dataInfoExtensionMap.put(key, value);
        return this;
    }

    public NedPointInfoConfig putExtension(HashMap<String, Object> properties) {
        if (properties != null) {
            dataInfoExtensionMap.putAll(properties);
        }
        return this;
    }

    /**
     * 更新 app_key
     *
     * @param appKey app_key
     */
    public void updateAppKey(String appKey) {
        NedPointInfoConfig.appKey = appKey;
        // The value is not written to the device key here, so a later forceUpdateAppKey replaces
        // it with whatever that key holds.
        putExtension("app_key", appKey);
    }

    public String forceUpdateAppKey() {
        appKey = DeviceInfo.INSTANCE.getDeviceKey("app_key");
        putExtension("app_key", appKey);
        return appKey;
    }
}
