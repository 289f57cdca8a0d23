/* Stand-in for HMS Push's HmsMessageService (HMS is not served): the callbacks the app overrides; not bound. */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onTokenError(Exception e) {
    }
}
