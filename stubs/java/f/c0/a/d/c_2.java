/*
 * Stand-in for the round-corner view helper the app reaches as f.c0.a.d.c_2 (its library is
 * not served): a(view, radius) clips the view to a rounded rectangle of that radius; a radius
 * below 0 takes the clipping off again.
 */
package f.c0.a.d;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class c_2 {
    private c_2() {
    }

    public static void a(View view, final float radius) {
        if (radius < 0) {
            view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            view.setClipToOutline(false);
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
