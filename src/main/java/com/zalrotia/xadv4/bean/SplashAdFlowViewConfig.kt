/*
 * Describes a floating view over a splash ad; the View itself is never serialized.
 */
package com.zalrotia.xadv4.bean

import android.view.View
import com.alibaba.fastjson.annotation.JSONField

class SplashAdFlowViewConfig {

    var floatViewGravity = 1
    var floatViewHeight: Int? = null

    @Transient
    @JSONField(serialize = false)
    var floatView: View? = null
}
