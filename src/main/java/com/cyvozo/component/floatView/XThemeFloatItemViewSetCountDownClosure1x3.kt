/*
 * Renders a countdown given in seconds into day, hour, minute and second text views, hiding the
 * day and hour parts when they are zero.
 */
package com.cyvozo.component.floatView

import android.view.View
import android.widget.TextView
import com.cyvozo.util.TimeUtil

class XThemeFloatItemViewSetCountDownClosure1x3(
    private val tvDay: TextView?,
    private val tvDayText: TextView?,
    private val tvHour: TextView?,
    private val tvColon1: TextView?,
    private val tvMinute: TextView?,
    private val tvSecond: TextView?,
) : (Long) -> Unit {
    override fun invoke(time: Long) {
        var dt = time
        val sec = 60
        val day = sec * 60 * 24
        val hour = sec * 60
        val minute = sec
        // Splits by 86400, 3600 and 60 seconds: 90061 gives 1 day, 1 hour, 1 minute and 1 second,
        // while 59 gives 0 days and 0 hours, so only minutes and seconds show.
        val dayLong = dt / day
        dt %= day
        val hourLong = dt / hour
        dt %= hour
        val minutesLong = dt / minute
        dt %= minute
        val secondsLong = dt

        tvDay?.text = dayLong.toString()

        //dayLong>0显示天、天文字；否则隐藏天、天文字
        tvDay?.visibility = if (dayLong > 0) View.VISIBLE else View.GONE
        // The day label mirrors tvDay, so it is also hidden when tvDay is null.
        tvDayText?.visibility =
            if (tvDay?.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        //hourLong>0显示小时、显示冒号1；否则隐藏小时、隐藏冒号1
        tvHour?.visibility = if (hourLong > 0) View.VISIBLE else View.GONE
        tvColon1?.visibility = if (hourLong > 0) View.VISIBLE else View.GONE

        tvHour?.text = TimeUtil.fixNum(hourLong)
        tvMinute?.text = TimeUtil.fixNum(minutesLong)
        tvSecond?.text = TimeUtil.fixNum(secondsLong)
    }
}
