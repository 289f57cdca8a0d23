/*
 * Stand-in for Baidu's ChannelReader (com.baidu.appwalle, not served), which reads the channel
 * written into the installed APK's signing block. The JVM run has no signed APK, so the
 * channel is read from the application's meta-data "BAIDU_CHANNEL" when the manifest sets it,
 * and is empty otherwise.
 */
package com.baidu.appwalle;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ChannelReader {
    private ChannelReader() {
    }

    public static String get(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("BAIDU_CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
