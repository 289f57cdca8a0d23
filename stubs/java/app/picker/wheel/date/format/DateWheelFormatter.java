/*
 * Stand-in for AndroidPicker's Chinese date formatter (imported here as app.picker.wheel.date.format,
 * not served): 2024年, 01月, 01日.
 */
package app.picker.wheel.date.format;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;

public class DateWheelFormatter implements DateFormatter {
    @Override
    public String formatYear(int year) {
        return year + "年";
    }

    @Override
    public String formatMonth(int month) {
        return String.format("%02d月", month);
    }

    @Override
    public String formatDay(int day) {
        return String.format("%02d日", day);
    }
}
