/*
 * Stand-in for the toast library that the app reaches under the renamed name f.k.a.o
 * (not served). It shows a real android.widget.Toast on the main thread: i() always,
 * a() only when the app is debuggable, as a debug toast does.
 * Only the members that the app calls are here.
 */
package f.k.a;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class o {
    private static Application application;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private o() {
    }

    static void init(Application app) {
        application = app;
    }

    static Application app() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return application;
    }

    /** Shows the text only in a debuggable app. */
    public static void a(CharSequence text) {
        Context context = app();
        if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            i(text);
        }
    }

    /** Shows the text. */
    public static void i(CharSequence text) {
        final Context context = app();
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Runnable show = () -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }

    /** Shows the text as a hint during a playing ad (NewcomerRedPackDialog); shown as i() does. */
    public static void j(CharSequence text) {
        i(text);
    }
}
