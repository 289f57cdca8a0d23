/* Stand-in for HeyTap (OPPO) push's HeytapPushManager (not served): supported on OPPO-family
   phones; register hands back a kept register id, or an error when the app key/secret are missing. */
package com.heytap.msp.push;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.heytap.msp.push.callback.ICallBackResultService;
import stub.push.VendorPush;

public class HeytapPushManager {
    private static Context appContext;
    private static boolean debug;
    private static boolean notificationPermissionRequested;

    public static void init(Context context, boolean debugMode) {
        appContext = context.getApplicationContext();
        debug = debugMode;
    }

    public static boolean isSupportPush(Context context) {
        return VendorPush.madeBy("oppo", "realme", "oneplus");
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (appKey == null || appKey.isEmpty() || appSecret == null || appSecret.isEmpty()) {
            callback.onError(-2, "app key or app secret missing");
            return;
        }
        callback.onRegister(0, VendorPush.register(context, "oppo"));
    }

    public static void requestNotificationPermission() {
        notificationPermissionRequested = true;
    }

    public static void openNotificationSettings() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, appContext.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }
}
