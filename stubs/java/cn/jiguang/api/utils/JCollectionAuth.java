/* Stand-in for JCore's collection consent switch (JPush is not served): JPush registers only once it is granted. */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;
    private static boolean autoWakeup = true;

    public static void setAuth(Context context, boolean granted) {
        auth = granted;
    }

    public static boolean isAuth(Context context) {
        return auth;
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
        autoWakeup = enable;
    }
}
