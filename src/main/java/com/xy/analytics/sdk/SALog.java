package com.xy.analytics.sdk;

import android.util.Log;

/**
 * 埋点 SDK 的日志, 由 {@link SAConfigOptions#enableLog(boolean)} 打开
 */
public class SALog {
    private static boolean logEnabled = false;

    static void setEnableLog(boolean enable) {
        logEnabled = enable;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void i(String tag, String msg) {
        if (logEnabled) {
            Log.i(tag, msg);
        }
    }
}
