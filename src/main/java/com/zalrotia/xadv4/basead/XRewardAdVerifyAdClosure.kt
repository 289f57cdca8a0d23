/*
 * Handles a failed reward-verification response for a rewarded ad. It logs the error, then tells
 * the listener the ad closed, passing the error message as the toast text and no reward result.
 */
package com.zalrotia.xadv4.basead

import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfigByReward
import com.xy.common.ext.debugLog
import com.xy.network.XResponseThrowable

class XRewardAdVerifyAdClosure(
    private val adLoadConfig: AdLoadConfigByReward?,
    private val xRewardAd: XRewardAd
) : Function1<XResponseThrowable, Unit> {

    override fun invoke(res: XResponseThrowable) {
        "激励视频广告:验证广告结果失败 $adLoadConfig,error = ${res.message}".debugLog("adLoadReward")
        xRewardAd.adLoadListener?.onAdClosed(adLoadConfig, AdInfoResult().apply {
            adId = adLoadConfig?.adId
            adCodeId = xRewardAd.mAdInfo?.slotId
            // estimatePrice is null when ecpm is missing or not numeric. For example, "12.5" gives
            // 12.5 and "abc" gives null.
            estimatePrice = xRewardAd.mAdInfo?.ecpm?.toDoubleOrNull()
            adInfo = xRewardAd.mAdInfo
            rewardToastMsg = res.message
        })
    }

}
