/*
 * Mutable holder for one rewarded-video ad request: the host activity, business type and params,
 * optional event callbacks, and flags for the failure toast and the show outcome.
 */
package com.zalrotia.common.ad

import androidx.fragment.app.FragmentActivity
import com.zalrotia.common.bean.AdResult
import com.zalrotia.xadv4.bean.RewardAdFlowViewConfig

/**
 * 激励视频广告相关
 */
class RewardAdBean constructor(
    val activity: FragmentActivity,
    var bizAdType : String? = null,
) {
    /**
     * Starts as null, so an unset state can be told apart from an explicit false.
     */
    var adLoadFail: Boolean? = null
    var bizParams: String?=null
    var showFailToast = true

    /**
     *  广告回调
     */
    var onAdShow: ((Boolean, String?) -> Unit)? = null
    var onAdClick: (() -> Unit)? = null
    //是否获得奖励
    var onAdResult: ((AdResult) -> Unit)? = null
    var onAdClose: (() -> Unit)? = null
    /**
     * 是否展示结果为成功
     */
    var resultAdShowed = false
    var trackAdName: String? = null
    var rewardAdFlowViewConfig : RewardAdFlowViewConfig?=null
    var loadingType : String? = "1"
}
