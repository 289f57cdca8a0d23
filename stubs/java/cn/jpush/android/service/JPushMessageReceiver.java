/* Stand-in for JPush's JPushMessageReceiver (JPush is not served): the callbacks the app
   overrides; a broadcast carrying a custom message (fields as extras) reaches onMessage. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_MESSAGE.equals(intent.getAction())) return;
        CustomMessage message = new CustomMessage();
        message.messageId = intent.getStringExtra("msg_id");
        message.title = intent.getStringExtra("title");
        message.message = intent.getStringExtra("message");
        message.extra = intent.getStringExtra("extra");
        message.senderId = intent.getStringExtra("sender_id");
        onMessage(context, message);
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }
}
