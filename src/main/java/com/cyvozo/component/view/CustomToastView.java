/*
 * Builds the toast's message view: a wrap-content TextView with centered text, padding, a rounded
 * translucent background and, where supported, elevation. createView reads every visual setting
 * from public getters, so a subclass can override one getter to change one property without
 * rewriting createView. The positioning getters report zero offsets and margins with centered
 * gravity.
 */
package com.cyvozo.component.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import toast.library.core.style.ToastStyle;

public class CustomToastView implements ToastStyle<View> {
    @Override
    public View createView(Context context) {
        TextView textView = new TextView(context);
        // Gives the view the platform message id, so code that looks up the message text by that
        // standard id finds this TextView.
        textView.setId(android.R.id.message);
        textView.setGravity(getTextGravity(context));
        textView.setTextColor(getTextColor(context));
        // getTextSize already returns pixels converted from sp, so the size is passed as PX to
        // avoid scaling it twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize(context));
        int paddingH = getHorizontalPadding(context);
        int paddingV = getVerticalPadding(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Relative padding puts paddingH at start and end, which mirrors in right-to-left
            // layouts.
            textView.setPaddingRelative(paddingH, paddingV, paddingH, paddingV);
        } else {
            textView.setPadding(paddingH, paddingV, paddingH, paddingV);
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        Drawable drawable = getBackgroundDrawable(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // setBackground exists from API 16; older devices fall back to the deprecated
            // setBackgroundDrawable.
            textView.setBackground(drawable);
        } else {
            textView.setBackgroundDrawable(drawable);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setZ exists only from Lollipop, so older devices show no elevation shadow.
            textView.setZ(getTranslationZ(context));
        }
        return textView;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public float getHorizontalMargin() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public float getVerticalMargin() {
        return 0;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    public int getTextGravity(Context context) {
        return Gravity.CENTER;
    }

    public int getTextColor(Context context) {
        return 0xEEFFFFFF;
    }

    public float getTextSize(Context context) {
        // Converting 14 sp through the display metrics makes the size follow the user's font
        // scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
    }

    public int getHorizontalPadding(Context context) {
        // The int cast truncates, e.g. 12 dp at density 2.625 is 31.5 px and becomes 31.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
    }

    public int getVerticalPadding(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
    }

    public Drawable getBackgroundDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0x88000000);
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public float getTranslationZ(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
    }
}
