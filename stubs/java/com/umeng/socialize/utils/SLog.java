/* Stand-in for Umeng U-Share (not served): U-Share's log. */
package com.umeng.socialize.utils;

import android.util.Log;

public final class SLog {
    private static final String TAG = "umengsocial";

    private SLog() {
    }

    public static void E(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void runtimePrint(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
