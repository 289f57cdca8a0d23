/*
 * Refreshes a calendar event once a Boolean result arrives. Only true triggers the update; false
 * and null do nothing.
 */
package com.zalrotia.common.manager

import com.zalrotia.common.MyApplication
import com.zalrotia.common.util.CalendarReminderUtils

class RouterManagerHandleRouterEventClosure7(
    private val title: String,
    private val description: String?,
    private val startTime: Long
) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        // Compared with == true because the argument is nullable.
        if (it == true) {
            // Delete comes before add, so the newly added event cannot be removed by this call.
            CalendarReminderUtils.deleteCalendarEvent(MyApplication.instance, title)
            CalendarReminderUtils.addCalendarEvent(
                MyApplication.instance,
                title,
                description,
                startTime,
                callBack = AddCalendarEventLogCallback
            )
        }
    }
}
