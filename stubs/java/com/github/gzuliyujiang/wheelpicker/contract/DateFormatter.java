/*
 * Stand-in for AndroidPicker's date formatter (not served): the text of a year, month or day.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface DateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
