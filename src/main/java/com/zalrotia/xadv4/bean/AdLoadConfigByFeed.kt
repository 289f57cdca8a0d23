/*
 * Feed load settings fixing adType to FEED_AD, adding a dp size, a host container and a default
 * batch of 10.
 */
package com.zalrotia.xadv4.bean

import android.widget.FrameLayout

import com.alibaba.fastjson.annotation.JSONField

class AdLoadConfigByFeed : AdLoadConfig() {
    override var adType: AdType = AdType.FEED_AD

    //广告宽高，dp 值
    var withDp: Int? = 0
    var heightDp: Int? = 0

    @JSONField(serialize = false)
    @Transient //json序列化的时候忽略此字段
    var container: FrameLayout? = null

    //一次拉取广告的数量.
    var loadCount: Int? = 10
}
