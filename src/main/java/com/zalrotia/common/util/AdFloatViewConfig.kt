package com.zalrotia.common.util

import androidx.annotation.Keep

/**
 * 广告悬浮窗配置
 */
@Keep
class AdFloatViewConfig {
    //广告是否开启
    var show = false
    //广告展示模式
    var mode = 0
    //结束时间
    var endTime:Long = 0
}
