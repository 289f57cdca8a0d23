/*
 * Stand-in for the loading-dialog helper that the app reaches under the renamed name
 * f.s.a.d.c_2 (not served): b(activity) shows a modal loading dialog over the activity
 * while an ad is fetched, a(activity) closes it. One dialog per activity.
 * Only the members that the app calls are here.
 */
package f.s.a.d;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import java.util.WeakHashMap;

public final class c_2 {
    private static final WeakHashMap<Activity, Dialog> DIALOGS = new WeakHashMap<>();

    private c_2() {
    }

    /** Closes the loading dialog shown over the activity, if any. */
    public static void a(Activity activity) {
        Dialog dialog = DIALOGS.remove(activity);
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    /** Shows a loading dialog over the activity. */
    public static void b(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = DIALOGS.get(activity);
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.setContentView(new ProgressBar(activity));
            dialog.setCancelable(false);
            DIALOGS.put(activity, dialog);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
