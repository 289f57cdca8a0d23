/*
 * Holds new gift-bag reward settings. Only countDown and subAdCount are nullable Ints, so
 * dialogFlag carries its 0 or 1 as text.
 */
package com.zalrotia.hlvideo.bean

class RewardNewGiftBagBean {
    /**
     * 广告冻结时间
     */
    var adFreeDay: String? = null
    /**
     * Nullable Int, unlike the String fields around it, and null until assigned.
     */
    var countDown: Int? = null
    /**
     * 礼包弹窗标识 0-不显示 1-显示
     */
    var dialogFlag: String? = null
    /**
     * 弹窗福利奖励2
     */
    var dialogReward2: String? = null
    /**
     * 弹窗福利奖励3
     */
    var dialogReward3: String? = null
    /**
     * 礼包弹窗
     */
    var dialogText1: String? = null
    /**
     * 最大奖励额度
     */
    var rewardMaxMoney: String? = null
    /**
     * 已经观看的子广告数
     */
    var subAdCount: Int? = null
}
