/*
 * Stand-in for the toast library's entry point (renamed f.k.a.ToastHelper, not served):
 * init() keeps the application and the style; show() shows the text in a real Toast made
 * with that style's view and placement (a plain Toast through f.k.a.o without a style).
 */
package f.k.a;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import toast.library.core.style.ToastStyle;

public final class ToastHelper {
    private static ToastStyle<?> style;

    private ToastHelper() {
    }

    public static void init(Application application, Object strategy, ToastStyle<?> toastStyle) {
        o.init(application);
        style = toastStyle;
    }

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        if (style == null || o.app() == null) {
            o.i(text);
            return;
        }
        Runnable show = () -> {
            View view = style.createView(o.app());
            TextView textView = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
            if (textView != null) textView.setText(text);
            Toast toast = new Toast(o.app());
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
            toast.setMargin(style.getHorizontalMargin(), style.getVerticalMargin());
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }
}
