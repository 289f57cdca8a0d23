// Stand-in for RangersAppLog (ByteDance's analytics SDK, not served): one instance that keeps its
// config once initialised; it sends nothing.
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {
    private static final AppLog INSTANCE = new AppLog();
    private static boolean encryptAndCompress;
    private InitConfig config;
    private Context context;

    private AppLog() {
    }

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void init(Context context, InitConfig config) {
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.config = config;
    }

    public static boolean hasStarted() {
        return INSTANCE.config != null;
    }

    public InitConfig getInitConfig() {
        return config;
    }
}
