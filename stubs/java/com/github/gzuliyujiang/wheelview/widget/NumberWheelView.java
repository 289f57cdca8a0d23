/*
 * Stand-in for AndroidPicker's NumberWheelView (not served): a WheelView over a range of numbers.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class NumberWheelView extends WheelView {
    public NumberWheelView(Context context) {
        super(context);
    }

    public NumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The numbers from start to end (both included) by step. */
    public void setRange(int start, int end, int step) {
        List<Integer> numbers = new ArrayList<>();
        for (int i = start; step > 0 ? i <= end : i >= end; i += step) numbers.add(i);
        setData(numbers);
    }
}
