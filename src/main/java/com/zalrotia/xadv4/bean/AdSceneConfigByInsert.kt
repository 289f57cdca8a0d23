/*
 * Interstitial-ad scene settings: a delay before the next ad, whether to close the previous ad,
 * show and slot counts, and an overlay button config.
 */
package com.zalrotia.xadv4.bean

/**
 * 插屏配置
 */
class AdSceneConfigByInsert : AdSceneConfig() {

    /**
     * 关闭当前广告后展示下一广告延迟时间(flowController内部逻辑使用),默认2000ms
     */
    var delayShowNextAdTime: Long = 2000L

    /**
     * 是否关闭上一个广告（防止两个广告重叠出现两个关闭按钮）
     */
    var closeLastAd: Boolean = false

    /**
     * 广告展示次数(AdFlowController控制轮养使用)
     */
    var showAdTime: Int = 1

    /**
     * 广告位数量（AdController控制聚合轮询使用）
     */
    var showAdNum: Int = 1

    /**
     * 插屏广告上叠加按钮配置
     */
    var flowViewConfig: InsertAdFlowViewConfig? = null

    /**
     * Resolves to "insertAd", so bizAdType stays in step with INSERT_AD.
     */
    override var bizAdType: String? = AdType.INSERT_AD.simpleName
    override var adType: AdType = AdType.INSERT_AD
}
