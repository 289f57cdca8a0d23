package com.xy.analytics.sdk.util;

import android.content.Context;

import com.xy.common.utils.DeviceUtils;

/**
 * 埋点 SDK 读取的设备标识, 由 {@link DeviceUtils} 给出
 */
public final class SensorsDataUtils {

    private SensorsDataUtils() {
    }

    public static String getAndroidID(Context context) {
        return DeviceUtils.INSTANCE.getAndroidID(context);
    }

    public static String getIMEI(Context context) {
        return DeviceUtils.INSTANCE.getIMEI(context);
    }

    public static String getDeviceSerial() {
        return DeviceUtils.INSTANCE.getSerialId();
    }

    public static String getMEID(Context context) {
        return DeviceUtils.INSTANCE.getMEID(context);
    }

    public static String getIMSI(Context context) {
        return DeviceUtils.INSTANCE.getIMSI(context);
    }

    public static String getMacAddress(Context context) {
        return DeviceUtils.INSTANCE.getMacAddress(context);
    }
}
