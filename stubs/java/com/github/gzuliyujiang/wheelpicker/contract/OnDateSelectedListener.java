/*
 * Stand-in for AndroidPicker's date listener (not served).
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day);
}
