/*
 * Splash load settings fixing adType to SPLASH_AD, adding a host container left out of JSON and
 * custom view config.
 */
package com.zalrotia.xadv4.bean

import android.widget.FrameLayout

import com.alibaba.fastjson.annotation.JSONField

/**
 * 加载配置 开屏
 */
class AdLoadConfigBySplash : AdLoadConfig() {

    override var adType: AdType = AdType.SPLASH_AD

    @JSONField(serialize = false)
    @Transient //json序列化的时候忽略此字段
    var container: FrameLayout? = null


    //流量定制化 配置
    var flowViewConfig: SplashAdFlowViewConfig? = null

}
