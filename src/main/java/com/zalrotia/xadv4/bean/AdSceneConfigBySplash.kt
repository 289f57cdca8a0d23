/*
 * Splash-ad scene settings: a container view kept out of fastjson and Java serialization, an
 * optional overlay button config, and the type fixed to SPLASH_AD.
 */
package com.zalrotia.xadv4.bean

import android.widget.FrameLayout
import com.alibaba.fastjson.annotation.JSONField

/**
 * 开屏配置广告
 */
class AdSceneConfigBySplash : AdSceneConfig() {

    /**
     * 广告布局，原生视频需要传
     */
    @kotlin.jvm.Transient
    @JSONField(serialize = false)
    var container: FrameLayout? = null

    /**
     * 广告上面叠加按钮配置,如果不传跳过，倒计时Button
     */
    var flowViewConfig: SplashAdFlowViewConfig? = null

    override var bizAdType: String? = AdType.SPLASH_AD.simpleName
    override var adType: AdType = AdType.SPLASH_AD
}
