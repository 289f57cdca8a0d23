/*
 * Parses a color string and uses defaultColor for null, blank or invalid input.
 */
package com.cyvozo.util

import android.graphics.Color

object ColorUtil {
    fun parseColor(solidColor: String?, defaultColor: String? = "#ffffffff"): Int {
        return try {
            val color = if (solidColor.isNullOrBlank()) defaultColor else solidColor
            Color.parseColor(color)
        } catch (e: Exception) {
            // An invalid defaultColor makes this parse throw to the caller.
            Color.parseColor(defaultColor)
        }
    }
}
