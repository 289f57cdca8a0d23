/*
 * Overlay button settings for interstitial ads: a view kept out of fastjson and Java
 * serialization, an optional height, and a gravity that defaults to CENTER_HORIZONTAL.
 */
package com.zalrotia.xadv4.bean

import android.view.Gravity
import android.view.View
import com.alibaba.fastjson.annotation.JSONField

/**
 * 插屏广告上浮动按钮配置，客户端自己控制
 */
class InsertAdFlowViewConfig  {

    @kotlin.jvm.Transient
    @JSONField(serialize = false)
    var floatView: View? = null

    /**
     * 浮动按钮高度
     */
    var floatViewHeight:Int? = null

    /**
     * 浮动按钮展示位置
     */
    var floatViewGravity : Int = Gravity.CENTER_HORIZONTAL

}
