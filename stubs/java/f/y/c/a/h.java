/* Stand-in for MiPushClient (renamed f.y.c.a.h; MiPush is not served): I(context, appId, appKey)
   registers the app and reports the "register" command to the app's PushMessageReceiver;
   C(context) is the registration id. */
package f.y.c.a;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import stub.push.VendorPush;

public class h {
    public static void I(Context context, String appId, String appKey) {
        MiPushCommandMessage result = new MiPushCommandMessage();
        result.setCommand("register");
        if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
            result.setResultCode(70000001);
            result.setReason("app id or app key missing");
        } else {
            result.setResultCode(0);
            result.getCommandArguments().add(VendorPush.register(context, "xiaomi"));
        }
        g_2.log("register result " + result.getResultCode());
        for (PushMessageReceiver r : VendorPush.receivers(context, PushMessageReceiver.class)) {
            r.onReceiveRegisterResult(context, result);
            r.onCommandResult(context, result);
        }
    }

    public static String C(Context context) {
        return VendorPush.registrationId(context, "xiaomi");
    }
}
