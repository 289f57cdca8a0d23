/*
 * Formats a Long, read as epoch milliseconds, into date or time strings with SimpleDateFormat in
 * the default time zone.
 */
package com.xy.xframework.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 格式化日期为yyyy-MM-dd HH:mm:ss
 */
fun Long.dateFormat(): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(this))
}

/**
 * 格式化日期为yyyy-MM-dd
 */
fun Long.dayFormat(): String {
    return SimpleDateFormat("yyyy-MM-dd").format(Date(this))
}

/**
 * 比较日期是否是今天，年、月、日想等
 */
fun Long.isToday(): Boolean {
    // Compares yyyy-MM-dd strings, so today means the same calendar day in the default time zone.
    return dayFormat() == System.currentTimeMillis().dayFormat()
}

/**
 * 格式化日期
 */
fun Long.timeFormat(format:String = "HH:mm:ss"): String {
    return SimpleDateFormat(format, Locale.CHINA).format(Date(this))
}
