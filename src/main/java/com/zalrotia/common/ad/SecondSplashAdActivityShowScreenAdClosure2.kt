/*
 * Listens to one splash ad load and drives the SecondSplashAdActivity flow from its callbacks. On
 * load it dismisses the loading view and logs the time since startTime. On a show result it
 * cancels the activity's auto-close job, stores the result, tracks and reveals content on success,
 * and on failure reports false once and calls next. It then posts the result on the
 * SECOND_SPLASH_SHOW_EVENT bus. On close it reports close and success, clears the shared static
 * vestAdCallback and calls next, so later callbacks find no vest callback.
 */
package com.zalrotia.common.ad

import android.view.View

import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.getBoolean
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadResult
import com.zalrotia.xadv4.listener.IAdLoadListener
import com.xy.common.ext.debugLog

/**
 * 二开开屏广告
 * # 开屏广告 ：    adLoadSplash4：
 */
class SecondSplashAdActivityShowScreenAdClosure2(
    val startTime: Long,
    val activity: SecondSplashAdActivity,
    val view: View?,
    private val next: () -> Unit
) : IAdLoadListener {
    /**
     * Set on the first failed show result, so repeated failures invoke onAdResult(false) and next
     * only once; onAdClosed does not check it.
     */
    var hasShowResult = false

    override fun onLoad(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onLoad(adLoadConfig, adResult)
        // Milliseconds since startTime, used only in the log; e.g. startTime 1000 and now 1800
        // gives 800.
        val costTime = System.currentTimeMillis() - startTime

        activity.dismissLoading()
        debugLog(
            "开屏广告onLoad：${adResult.result}，costTime = $costTime, $adLoadConfig",
            "adLoadSplash4"
        )
    }

    override fun onShowResult(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onShowResult(adLoadConfig, adResult)
        val costTime = System.currentTimeMillis() - startTime
        debugLog(
            "开屏广告onShowResult：${adResult.result}，costTime = $costTime, $adLoadConfig",
            "adLoadSplash4"
        )
        // The ad id falls back to an empty string when the config or its adId is null.
        SecondSplashAdActivity.vestAdCallback?.onAdShow?.invoke(adResult.result, adLoadConfig?.adId.orEmpty())
        // A show result, whether success or failure, stops the activity's pending timed close if
        // one exists.
        activity.autoCloseJob?.cancel()
        activity.dismissLoading()
        AdManager.adFlowView(activity, activity.fromType, view)
        // Recorded for both outcomes, so a failure sets it back to false.
        activity.splashAdShowed = adResult.result
        if (adResult.result) {
            AdManager.adShowTrack(activity, adLoadConfig, adResult)
            activity.binding.rlContent.visibility = View.VISIBLE
        } else {
            // 只回调一次展示失败结果
            if (!hasShowResult) {
                hasShowResult = true
                SecondSplashAdActivity.vestAdCallback?.onAdResult?.invoke(false)
                // Clearing the shared static callback makes any later vest calls from this or
                // other listeners no-ops until it is set again.
                SecondSplashAdActivity.vestAdCallback = null
                next()
            }
        }
        // Posted after either branch, so subscribers get both true and false outcomes.
        LiveEventBusKey.SECOND_SPLASH_SHOW_EVENT.getBoolean().post(adResult.result)
    }

    override fun onAdClosed(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onAdClosed(adLoadConfig, adResult)
        debugLog("开屏广告onAdClosed：$adLoadConfig", "adLoadSplash4")
        // adInfo is passed only when the result is an AdInfoResult; otherwise null.
        TrackUtil.adClose(adLoadConfig?.adId, adLoadConfig?.adName,adLoadConfig?.adType?.chinaName, adLoadConfig?.adOrderNo, (adResult as? AdInfoResult)?.adInfo)
        SecondSplashAdActivity.vestAdCallback?.onAdClose?.invoke()
        // A close is reported as a successful result, then the callback is cleared and the flow
        // continues through next.
        SecondSplashAdActivity.vestAdCallback?.onAdResult?.invoke(true)
        SecondSplashAdActivity.vestAdCallback = null
        next()
    }

    override fun onAdClick(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onAdClick(adLoadConfig, adResult)
        debugLog("开屏广告onAdClick：$adLoadConfig", "adLoadSplash4")
        AdManager.adClickTrack(activity, adLoadConfig, adResult)
        SecondSplashAdActivity.vestAdCallback?.onAdClick?.invoke()
    }
}
