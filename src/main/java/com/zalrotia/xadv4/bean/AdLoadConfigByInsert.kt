package com.zalrotia.xadv4.bean

/**
 * 展示完，需要自己，销毁，关闭等动作
 *
 * 插屏 ：在浮层 弹出
 */
class AdLoadConfigByInsert : AdLoadConfig() {
    /**
     * With the defaults, one round shows one ad, and the 2000 delay only applies between rounds.
     */
    override var adType: AdType = AdType.INSERT_AD

    //流量视图配置
    var flowViewConfig: InsertAdFlowViewConfig? = null

    //控制，是否在请求下一轮广告时，关闭上一条广告，默认不关闭
    var closeLastAd: Boolean = false

    //控制 展示一轮广告的次数
    var showAdNum: Int = 1

    //控制 展示多少轮
    var showAdTime: Int = 1

    //控制轮次之间的 时长
    var delayShowNextAdTime: Long = 2000
}
