/*
 * Carries a log report's id, defaulting to 0, and optional start and end times.
 */
package com.cyvozo.bean

import androidx.annotation.Keep

@Keep
class LogReportBean {
    var id: Long? = 0L
    var startTime: Long? = null
    var endTime: Long? = null
}
