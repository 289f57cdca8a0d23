/*
 * Passes interstitial ad events to the caller's lambdas and to tracking. onShowResult first
 * reports the attempt through onAdShow. It then either tracks the impression or reports
 * onAdResult(false) at once. onAdClosed tracks the close and reports onAdResult(true), then
 * onAdClose. It then resets InsertAdShowUtils, which the reward listener also resets after a
 * rewarded close. onAdResult gets false or true depending on whether the ad failed to show or was
 * later closed, not on any reward.
 */
package com.zalrotia.common.ad

import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity

import com.zalrotia.common.util.InsertAdShowUtils
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadResult
import com.zalrotia.xadv4.listener.IAdLoadListener
import com.xy.common.ext.debugLog

/**
 * 插屏广告加载回调
 */
class AdManagerShowInsertAdLoadListenerClosure(
    private val activity: FragmentActivity,
    private var onAdClick: (() -> Unit)?,
    private var onAdShow: ((Boolean, String?,) -> Unit)?,
    private var onAdResult: ((Boolean,) -> Unit)?,
    private var onAdClose: (() -> Unit)?
) : IAdLoadListener {
    @CallSuper
    override fun onShow(config: AdLoadConfig?, result: AdLoadResult) {
        super.onShow(config, result)
    }

    override fun onShowResult(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onShowResult(adLoadConfig, adResult)

        debugLog("插屏广告onShowResult:${adResult.result},$adLoadConfig", "adLoadInsert3")
        // onAdShow runs before the branch for both outcomes. Its id comes from adLoadConfig, so a
        // null config gives a null id.
        onAdShow?.invoke(adResult.result, adLoadConfig?.adId,)
        if (adResult.result) {
            AdManager.adShowTrack(activity, adLoadConfig, adResult)
        } else {
            // On a failed show the caller is told false right away, and no close callback is
            // expected to follow.
            onAdResult?.invoke(false,)
        }
    }

    override fun onLoad(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onLoad(adLoadConfig, adResult)
        debugLog("插屏广告onLoad:${adResult.result},$adLoadConfig", "adLoadInsert3")
    }

    override fun onAdClick(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onAdClick(adLoadConfig, adResult)
        debugLog("插屏广告onAdClick,$adLoadConfig", "adLoadInsert3")

        AdManager.adClickTrack(activity, adLoadConfig, adResult)

        onAdClick?.invoke()
    }

    override fun onAdClosed(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onAdClosed(adLoadConfig, adResult)
        TrackUtil.adClose(
            adLoadConfig?.adId,
            adLoadConfig?.adName,
            adLoadConfig?.adType?.chinaName,
            adLoadConfig?.adOrderNo,
            (adResult as? AdInfoResult)?.adInfo
        )
        debugLog("插屏广告onAdClosed:$adLoadConfig", "adLoadInsert3")

        // The result is delivered before onAdClose. Both run before InsertAdShowUtils is reset.
        onAdResult?.invoke(true,)
        onAdClose?.invoke()
        InsertAdShowUtils.reset()
    }
}
