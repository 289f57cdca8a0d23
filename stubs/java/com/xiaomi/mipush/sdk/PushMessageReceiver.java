/* Stand-in for MiPush's PushMessageReceiver (the MiPush SDK is not served): the callbacks the
   app overrides; a broadcast carrying a MiPushMessage (extra "message") reaches onReceivePassThroughMessage. */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_MESSAGE.equals(intent.getAction())) return;
        Object message = intent.getSerializableExtra("message");
        if (message instanceof MiPushMessage) onReceivePassThroughMessage(context, (MiPushMessage) message);
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
