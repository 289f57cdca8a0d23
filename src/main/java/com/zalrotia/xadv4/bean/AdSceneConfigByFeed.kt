/*
 * Feed-ad scene settings: a container view kept out of fastjson and Java serialization, a width
 * and height in dp, and the type fixed to FEED_AD.
 */
package com.zalrotia.xadv4.bean

import android.widget.FrameLayout
import com.alibaba.fastjson.annotation.JSONField

/**
 * 信息流配置
 */
class AdSceneConfigByFeed : AdSceneConfig() {

    /**
     * 装载广告的布局，有些平台可能会传空（例如原生信息流）
     */
    @kotlin.jvm.Transient
    @JSONField(serialize = false)
    var container: FrameLayout? = null

    /**
     * 广告视图宽度
     */
    var withDp: Int? = 0

    /**
     * 广告视图高度
     */
    var heightDp: Int? = 0

    /**
     * Resolves to "feedAd", the simpleName of adType below.
     */
    override var bizAdType: String? = AdType.FEED_AD.simpleName
    override var adType: AdType = AdType.FEED_AD

}
