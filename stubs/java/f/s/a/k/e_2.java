/*
 * Stand-in for the toast library's default toast style (renamed f.s.a.k.e_2, not served):
 * a white text on a dark rounded background, shown at the bottom of the screen.
 */
package f.s.a.k;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import toast.library.core.style.ToastStyle;

public class e_2 implements ToastStyle<TextView> {
    @Override
    public TextView createView(Context context) {
        TextView textView = new TextView(context);
        textView.setId(android.R.id.message);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        int padding = dp(context, 12);
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xB3000000);
        background.setCornerRadius(dp(context, 8));
        textView.setBackground(background);
        return textView;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 200;
    }

    @Override
    public float getHorizontalMargin() {
        return 0f;
    }

    @Override
    public float getVerticalMargin() {
        return 0f;
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
