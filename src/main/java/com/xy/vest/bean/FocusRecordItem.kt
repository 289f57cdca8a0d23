/*
 * Mutable record of one focus period. Each new instance gets its own random UUID, plus a title,
 * start and end times, duration and display color.
 */
package com.xy.vest.bean

import android.graphics.Color
import java.util.UUID

class FocusRecordItem {

    var uuid: String = UUID.randomUUID().toString()
    var titleStr: String = ""
    var start: Long = 0L

    /***
     * 结束时间，为0时代表这是一个暂停时间
     */
    var end: Long = 0L
    /***
     * 时长，单位分钟
     */
    var duration: Long = 25
    var color: Int = Color.WHITE


}
