/*
 * Parses a color string, falling back to defaultColor when the input is null, blank or
 * unparseable; the fallback's own parse errors reach the caller.
 */
package com.zalrotia.common.util

import android.graphics.Color

object ColorUtil {
    fun parseColor(solidColor: String?, defaultColor: String? = "#ffffffff"): Int {
        try {
            val color = if(solidColor.isNullOrBlank()) defaultColor else solidColor
            return Color.parseColor(color)
        } catch (e: Exception) {
            return Color.parseColor(defaultColor)
        }
    }
}
