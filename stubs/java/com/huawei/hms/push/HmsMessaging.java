/* Stand-in for HMS Push's HmsMessaging (HMS is not served): turning auto-init on registers the
   app and hands the token to the app's HmsMessageService.onNewToken. */
package com.huawei.hms.push;

import android.content.Context;

import stub.push.VendorPush;

public class HmsMessaging {
    private final Context context;
    private boolean autoInit;

    private HmsMessaging(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging(context);
    }

    public void setAutoInitEnabled(boolean enabled) {
        boolean was = autoInit;
        autoInit = enabled;
        if (!enabled || was) return;
        String token = VendorPush.register(context, "huawei");
        for (HmsMessageService s : VendorPush.services(context, HmsMessageService.class)) s.onNewToken(token);
    }
}
