/*
 * Reward load settings fixing adType to REWARD_AD, adding view config and backend data; the
 * companion config is shared by every instance.
 */
package com.zalrotia.xadv4.bean

class AdLoadConfigByReward : AdLoadConfig() {

    override var adType: AdType = AdType.REWARD_AD

    //流量视图配置
    var flowViewConfig: RewardAdFlowViewConfig? = null

    //需要传给后台的 额外参数
    var bizParams: String? = null

    companion object {
        //固化的配置
        var flowViewCommonConfig: RewardAdFlowViewConfig? = null
    }

    //需要传给穿山甲，后台回执用
    var serviceData: String? = null

}
