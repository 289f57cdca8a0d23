// Stand-in for the CSJ/GroMore ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk), which is not
// served: init keeps the config, start reports success at once on the main thread, and the ad manager
// hands out an ad loader whose ads load at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig config;
    private static Context context;
    private static boolean started;

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.context = context.getApplicationContext();
        TTAdSdk.config = config;
    }

    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
                callback.fail(4000, "sdk not initialised: no app id");
                return;
            }
            started = true;
            callback.success();
        });
    }

    public static boolean isSdkReady() {
        return started;
    }
}
