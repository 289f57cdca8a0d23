/* Stand-in for vivo push's PushClient (not served): supported on vivo phones; turnOnPush after
   initialize registers the app (a kept reg id) and reports state 0, else 101 (not initialized). */
package com.vivo.push;

import android.content.Context;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import stub.push.VendorPush;

public class PushClient {
    private static PushClient instance;
    private final Context context;
    private boolean initialized;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) instance = new PushClient(context);
        return instance;
    }

    public boolean isSupport() {
        return VendorPush.madeBy("vivo", "iqoo");
    }

    public void initialize() {
        initialized = true;
    }

    /** Fails when the app declares no OpenClientPushMessageReceiver in its manifest. */
    public void checkManifest() throws Exception {
        if (VendorPush.receivers(context, OpenClientPushMessageReceiver.class).isEmpty()) {
            throw new Exception("no OpenClientPushMessageReceiver declared in the manifest");
        }
    }

    public void turnOnPush(IPushActionListener listener) {
        if (!initialized) {
            listener.onStateChanged(101);
            return;
        }
        VendorPush.register(context, "vivo");
        listener.onStateChanged(0);
    }

    public String getRegId() {
        return VendorPush.registrationId(context, "vivo");
    }
}
