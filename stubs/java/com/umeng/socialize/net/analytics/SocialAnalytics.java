/* Stand-in for Umeng U-Share (not served): U-Share's share/auth statistics; the stand-in logs each event. */
package com.umeng.socialize.net.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public final class SocialAnalytics {
    private static final String TAG = "SocialAnalytics";

    private SocialAnalytics() {
    }

    public static void shareend(Context context, SHARE_MEDIA media, String result, String error, String extra) {
        Log.i(TAG, "shareend " + media + " " + result + " " + error + " " + extra);
    }

    public static void authendt(Context context, SHARE_MEDIA media, String result, boolean flag, String error, String extra, Map<String, String> data) {
        Log.i(TAG, "authendt " + media + " " + result + " " + flag + " " + error + " " + extra + " " + data);
    }

    public static void getInfoendt(Context context, SHARE_MEDIA media, String result, String error, String extra, Map<String, String> data) {
        Log.i(TAG, "getInfoendt " + media + " " + result + " " + error + " " + extra + " " + data);
    }
}
