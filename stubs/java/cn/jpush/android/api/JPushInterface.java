/* Stand-in for JPush's JPushInterface (JPush is not served): init registers the app (a kept
   registration id) and tells the app's JPushMessageReceiver; the members the app calls. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.service.JPushMessageReceiver;
import stub.push.VendorPush;

public class JPushInterface {
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Registers with JPush once the user has granted collection (JCollectionAuth), then reports to the app's receivers. */
    public static void init(Context context) {
        if (!JCollectionAuth.isAuth(context)) return;
        String id = VendorPush.register(context, "jpush");
        for (JPushMessageReceiver r : VendorPush.receivers(context, JPushMessageReceiver.class)) {
            r.onRegister(context, id);
            r.onConnected(context, true);
        }
    }

    public static String getRegistrationID(Context context) {
        return VendorPush.registrationId(context, "jpush");
    }

    public static void goToAppNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
