/*
 * Banner form of the scene config, which presets both type fields and adds template size and the
 * parent view.
 */
package com.zalrotia.xadv4.bean

import android.widget.FrameLayout

import com.alibaba.fastjson.annotation.JSONField

class AdSceneConfigByBanner : AdSceneConfig() {
    override var bizAdType: String? = "bannerAd"
    override var adType: AdType = AdType.BANNER_AD

    var withDp: Int? = 0    //模板宽度
    var heightDp: Int? = 0  //模板高度

    /**
     * Kept out of Java serialization and fastjson output, so the view reference is not written
     * out.
     */
    @Transient
    @JSONField(serialize = false)
    var container: FrameLayout? = null  //父容器, 广告最终会挂载到该容器上
}
