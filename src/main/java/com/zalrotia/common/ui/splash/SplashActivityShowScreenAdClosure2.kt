/*
 * Receives the splash ad's load, show, click and close events, logging and tracking each one.
 * Costs are measured from startSplashAdTime, and time is only echoed in the logs. Any show result
 * cancels the activity's taskJob. A successful show hides view c and sets hasAdShowing, leaving
 * onAdClosed to call next later. A failed show calls next straight away.
 */
package com.zalrotia.common.ui.splash

import android.util.Log
import androidx.annotation.CallSuper
import androidx.core.view.isGone
import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadResult
import com.zalrotia.xadv4.listener.IAdLoadListener
import com.cyvozo.util.XThemeTrackUtil
import com.xy.common.ext.debugLog

class SplashActivityShowScreenAdClosure2(
    private val startSplashAdTime: Long,
    private val time: Int,
    private val activity: SplashActivity,
    private val next: () -> Unit
) : IAdLoadListener {
    override fun onAdClick(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onAdClick(adLoadConfig, adResult)
        AdManager.adClickTrack(activity, adLoadConfig, adResult)
        debugLog("开屏广告点击：$adLoadConfig adTime = $time", "adLoadSplash3")
        Log.d("monitor1", "showScreenAd onAdClick adTime = $time")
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
        debugLog("开屏广告关闭：$adLoadConfig, adTime = $time", "adLoadSplash3")
        Log.d("startApp", "ad closed adTime = $time")
        Log.d("monitor1", "showScreenAd onAdClosed adTime = $time")
        // After a successful show, closing the ad is the point where control moves on through
        // next.
        next()
    }

    override fun onLoad(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onLoad(adLoadConfig, adResult)
        // The load cost is only logged here. For example, a start at 1,000 and a load at 1,850
        // gives 850 ms.
        val dTime = System.currentTimeMillis() - startSplashAdTime
        Log.d("monitor1", "showScreenAd onAdLoad adTime = $time")
        debugLog("开屏广告onLoad: ${adResult.result}, $adLoadConfig,costTime = $dTime,adTime = $time", "adLoadSplash3")
    }

    @CallSuper
    override fun onShow(config: AdLoadConfig?, result: AdLoadResult) {
        super.onShow(config, result)
    }

    override fun onShowResult(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onShowResult(adLoadConfig, adResult)
        // taskJob is cancelled on failure as well as success, before the result is checked.
        activity.taskJob?.cancel()
        val dTime = System.currentTimeMillis() - startSplashAdTime
        debugLog("开屏广告展示：${adResult.result}, $adLoadConfig,costTime = $dTime, adTime = $time", "adLoadSplash3")
        Log.d("monitor1", "showScreenAd onShow ${adResult.result}， adTime = $time")
        // Reports the show cost under show_splash_ad, with "1" for a successful show and "0" for a
        // failed one.
        XThemeTrackUtil.timeConsuming(
            "show_splash_ad",
            dTime,
            if (adResult.result) "1" else "0"
        )
        Log.d("startApp", "ad show ${adResult.result} adTime = $time")
        if (adResult.result) {
            AdManager.adShowTrack(activity, adLoadConfig, adResult)
            activity.binding.c.isGone = true
            // Setting hasAdShowing makes the timeout closure skip its own navigation while the ad
            // is on screen.
            activity.hasAdShowing = true
        } else {
            next()
        }
    }
}
