/*
 * Handles a successful reward-verification response. It copies the response's extendData onto the
 * reward data as popup data and flags whether that data holds a non-empty popupDataList array. It
 * then tells the listener the ad closed, with the reward data as the result.
 */
package com.zalrotia.xadv4.basead

import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfigByReward
import com.zalrotia.xadv4.bean.GainRewardBean
import com.xy.common.ext.debugLog
import com.xy.network.XResponse

class XRewardAdVerifyAdClosure2(
    private val adLoadConfig: AdLoadConfigByReward?,
    private val xRewardAd: XRewardAd
) : suspend (XResponse<GainRewardBean>) -> Unit {

    override suspend fun invoke(response: XResponse<GainRewardBean>) {
        "激励视频广告:验证广告结果成功，$adLoadConfig, error = ${response.message}".debugLog("adLoadReward")
        // Any exception while reading the popup data is printed and swallowed, so the listener
        // below is still notified.
        try {
            val dataX = (response.data)
            dataX?.popupDataList = response.extendData
            // The == true check turns a null array or null extendData into false, so the flag is
            // true only for a present array with elements.
            dataX?.havePopupDataList = response.extendData?.getJSONArray("popupDataList")
                ?.isNotEmpty() == true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        xRewardAd.adLoadListener?.onAdClosed(adLoadConfig, AdInfoResult().apply {
            adId = adLoadConfig?.adId
            adCodeId = xRewardAd.mAdInfo?.slotId
            estimatePrice = xRewardAd.mAdInfo?.ecpm?.toDoubleOrNull()
            adInfo = xRewardAd.mAdInfo
            rewardResult = response.data
        })
    }

}
