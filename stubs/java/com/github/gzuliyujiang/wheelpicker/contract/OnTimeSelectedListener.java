/*
 * Stand-in for AndroidPicker's time listener (not served).
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimeSelectedListener {
    void onTimeSelected(int hour, int minute, int second);
}
