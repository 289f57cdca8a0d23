/*
 * Fills a countdown row from a remaining time in seconds, splitting it into days, hours, minutes
 * and seconds, and hides the hour part and its colon when the hours are zero.
 */
package com.cyvozo.dialog.operation

import androidx.core.view.isVisible

import com.zalrotia.xtheme.databinding.XthemeItemOperationCountDownBinding
import com.cyvozo.util.TimeUtil

class XThemeOperationDialogInitCountDownItemBindingClosure1x1x3(
    private val binding: XthemeItemOperationCountDownBinding
) : (Long) -> Unit {

    override fun invoke(seconds: Long) {
        // Example: 93784 seconds gives 1563 minutes and 26 hours, so 1 day, 2 hours, 3 minutes and
        // 4 seconds.
        val totalMinutes = seconds / 60
        val totalHours = totalMinutes / 60
        val days = totalHours / 24
        val hours = totalHours % 24
        val minutes = totalMinutes % 60
        val secs = seconds % 60
        binding.tvDay.text = if (days > 0L) "${days}天" else ""
        if (hours > 0) {
            binding.tvHour.text = TimeUtil.fixNum(hours)
            binding.tvColon1.isVisible = true
        } else {
            binding.tvHour.text = ""
            binding.tvColon1.isVisible = false
        }
        binding.tvMinute.text = TimeUtil.fixNum(minutes)
        binding.tvSecond.text = TimeUtil.fixNum(secs)
    }

}
