/*
 * Outcome of an ad load or show: a success flag, error details defaulting to ERROR_800000, price,
 * reward data, and whether a show failure is reported.
 */
package com.zalrotia.xadv4.bean

open class AdLoadResult {

    var result: Boolean = false

    var errorCode: String? = null

    var errorMsg: String? = null

    var adError: AdErrorClient = AdErrorClient.ERROR_800000

    var adId: String? = null
    var adLoadTime: Long = 0


    //预估价格
    var estimatePrice: Double? = 0.0

    //激励结果
    var rewardResult: GainRewardBean? = null

    //奖励提示 Toast 内容
    var rewardToastMsg: String? = null

    //广告位类型
    @Deprecated("只有爱奇艺用")
    var adSpaceType: String? = null

    //广告编码id
    var adCodeId: String? = null

    //是否上报展示失败
    var trackShowFail: Boolean = true

}
