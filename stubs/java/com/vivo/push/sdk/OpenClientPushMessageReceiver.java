/* Stand-in for vivo push's OpenClientPushMessageReceiver (not served): the callback the app
   overrides; a broadcast carrying a message (msg_id, title, content extras) reaches onTransmissionMessage. */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UnvarnishedMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "com.vivo.pushclient.action.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_MESSAGE.equals(intent.getAction())) return;
        UnvarnishedMessage message = new UnvarnishedMessage();
        message.setMsgId(intent.getLongExtra("msg_id", 0));
        message.setMessage(intent.getStringExtra("title"));
        message.setTragetContent(intent.getStringExtra("content"));
        onTransmissionMessage(context, message);
    }

    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
    }
}
