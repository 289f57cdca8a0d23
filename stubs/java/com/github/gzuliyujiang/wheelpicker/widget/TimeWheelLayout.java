/*
 * Stand-in for AndroidPicker's TimeWheelLayout (not served): hour (0-23) and minute wheels in a
 * row, starting at the current time; each change tells the listener the time (second 0).
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Calendar;

public class TimeWheelLayout extends LinearLayout implements OnWheelChangedListener {
    private final NumberWheelView hourWheel;
    private final NumberWheelView minuteWheel;
    private OnTimeSelectedListener listener;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        hourWheel = addWheel(context);
        minuteWheel = addWheel(context);
        setTimeMode(0);
    }

    private NumberWheelView addWheel(Context context) {
        NumberWheelView wheel = new NumberWheelView(context);
        wheel.setFormatter(item -> String.format("%02d", (Integer) item));
        wheel.setOnWheelChangedListener(this);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void setTimeMode(int timeMode) {
        Calendar now = Calendar.getInstance();
        hourWheel.setRange(0, 23, 1);
        minuteWheel.setRange(0, 59, 1);
        hourWheel.setDefaultValue(now.get(Calendar.HOUR_OF_DAY));
        minuteWheel.setDefaultValue(now.get(Calendar.MINUTE));
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (listener != null) {
            listener.onTimeSelected(hourWheel.<Integer>getCurrentItem(), minuteWheel.<Integer>getCurrentItem(), 0);
        }
    }

    @Override
    public void onWheelScrolled(WheelView view, int offset) {
    }

    @Override
    public void onWheelScrollStateChanged(WheelView view, int state) {
    }

    @Override
    public void onWheelLoopFinished(WheelView view) {
    }
}
