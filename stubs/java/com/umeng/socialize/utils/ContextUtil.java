/* Stand-in for Umeng U-Share (not served): the application context U-Share keeps once a ShareAction is made. */
package com.umeng.socialize.utils;

import android.content.Context;

public final class ContextUtil {
    private static Context context;

    private ContextUtil() {
    }

    public static void setContext(Context ctx) {
        if (ctx != null) context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
