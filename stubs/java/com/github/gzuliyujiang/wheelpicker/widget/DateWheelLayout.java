/*
 * Stand-in for AndroidPicker's DateWheelLayout (not served): year, month and day wheels in a row
 * over a range; the day wheel follows the month's length; each change tells the listener the date.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout implements OnWheelChangedListener {
    private final NumberWheelView yearWheel;
    private final NumberWheelView monthWheel;
    private final NumberWheelView dayWheel;
    private OnDateSelectedListener listener;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        monthWheel.setRange(1, 12, 1);
    }

    private NumberWheelView addWheel(Context context) {
        NumberWheelView wheel = new NumberWheelView(context);
        wheel.setOnWheelChangedListener(this);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void setDateMode(int dateMode) {
        dayWheel.setVisibility(VISIBLE);
    }

    public void setDateFormatter(DateFormatter formatter) {
        yearWheel.setFormatter(item -> formatter.formatYear((Integer) item));
        monthWheel.setFormatter(item -> formatter.formatMonth((Integer) item));
        dayWheel.setFormatter(item -> formatter.formatDay((Integer) item));
    }

    public void setRange(DateEntity start, DateEntity end, DateEntity selected) {
        yearWheel.setRange(start.getYear(), end.getYear(), 1);
        yearWheel.setDefaultValue(selected.getYear());
        monthWheel.setDefaultValue(selected.getMonth());
        updateDays();
        dayWheel.setDefaultValue(selected.getDay());
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedYear() {
        return yearWheel.<Integer>getCurrentItem();
    }

    public int getSelectedMonth() {
        return monthWheel.<Integer>getCurrentItem();
    }

    public int getSelectedDay() {
        return dayWheel.<Integer>getCurrentItem();
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(getSelectedYear(), getSelectedMonth() - 1, 1);
        Integer day = dayWheel.getCurrentItem();
        dayWheel.setRange(1, c.getActualMaximum(Calendar.DAY_OF_MONTH), 1);
        if (day != null) dayWheel.setDefaultPosition(Math.min(day, dayWheel.getData().size()) - 1);
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (view != dayWheel) updateDays();
        if (listener != null) listener.onDateSelected(getSelectedYear(), getSelectedMonth(), getSelectedDay());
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
