/*
 * Reward-video scene settings with two free-form strings and an overlay button config, and the
 * type fixed to REWARD_AD.
 */
package com.zalrotia.xadv4.bean

/**
 * 激励视频广告配置
 */
class AdSceneConfigByReward : AdSceneConfig() {

    /**
     * 业务兼容使用
     */
    var serviceData: String? = null
    var bizParams: String? = null

    /**
     * 广告上面叠加按钮配置
     */
    var flowViewConfig: RewardAdFlowViewConfig? = null

    override var bizAdType: String? = AdType.REWARD_AD.simpleName
    override var adType: AdType = AdType.REWARD_AD

}
