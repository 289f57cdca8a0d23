/*
 * Passes a fixed message to o.i only when given true; false does nothing.
 */
package com.zalrotia.common.manager

import f.k.a.o

object AddCalendarEventLogCallback : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            o.i("添加日程成功")
        }
    }
}
