/*
 * Serializable local state that holds one-off animation flags, a day string and circle task data.
 */
package com.zalrotia.hlvideo.bean

import com.zalrotia.common.util.TimeUtil

import java.io.Serializable

class LocalInfoBean : Serializable {
    /**
     * 动画执行状态，用于记录一次性的动画效果
     */
    var animationDone: Boolean = false
    var animationDone2: Boolean = false
    /**
     * Filled from the current time when the object is constructed.
     */
    var todayStr: String = TimeUtil.getDateDay(System.currentTimeMillis())
    var data: CircleTaskInfoBean = CircleTaskInfoBean()


}
