/*
 * Stand-in for the toast library's style interface (not served): how a toast's view is made
 * and placed. Only the members that the app's styles implement are here.
 */
package toast.library.core.style;

import android.content.Context;
import android.view.View;

public interface ToastStyle<V extends View> {
    V createView(Context context);

    int getGravity();

    int getXOffset();

    int getYOffset();

    float getHorizontalMargin();

    float getVerticalMargin();
}
