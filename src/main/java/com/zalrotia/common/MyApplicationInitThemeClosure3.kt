/*
 * Builds a RewardAdBean from a vest reward-ad request, copies its settings and callbacks onto it,
 * and hands it to AdManager.playRewardAd; a request without an activity is dropped.
 */
package com.zalrotia.common

import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.ad.RewardAdBean
import com.xy.vest.ad.VestRewardAdParam

object MyApplicationInitThemeClosure3: (VestRewardAdParam) -> Unit {
    override fun invoke(rewardAdParam: VestRewardAdParam) {
        val activity = rewardAdParam.activity
        if (activity != null) {
            val playBean = RewardAdBean(activity, rewardAdParam.bizAdType)
            playBean.bizParams = rewardAdParam.bizParams
            playBean.loadingType = rewardAdParam.loadingType
            playBean.trackAdName = rewardAdParam.trackAdName
            playBean.showFailToast = rewardAdParam.showFailToast
            // A null error is passed to the caller's onAdShow as an empty string.
            playBean.onAdShow = rewardAdParam.callback?.onAdShow?.let { onAdShow -> { isSuc: Boolean, error: String? -> onAdShow(isSuc, error ?: "") } }
            playBean.onAdClose = rewardAdParam.callback?.onAdClose
            playBean.onAdClick = rewardAdParam.callback?.onAdClick
            // The detailed result becomes a Boolean that is true only when result.result is
            // non-null.
            playBean.onAdResult = { result ->
                rewardAdParam.callback?.onAdResult?.invoke(result.result != null)
            }
            AdManager.playRewardAd(playBean)
        }
    }
}
