/*
 * Listener for a splash ad load that logs the time elapsed since startSplashAdTime and forwards ad
 * events to optional lambdas. The show result goes to onAdShow, along with the config's adId, and
 * then to onAdResult. Clicks go to onAdClick and closes go to onAdClose. Each override calls super
 * first, so the base listener behaviour still runs, and null lambdas are skipped.
 */
package com.zalrotia.common.ad

import androidx.annotation.CallSuper
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadResult
import com.zalrotia.xadv4.listener.IAdLoadListener
import com.xy.common.ext.debugLog

class AdManagerShowSplashAdClosure2(
    val startSplashAdTime: Long,
    val onAdShow: ((Boolean, String?) -> Unit)?,
    val onAdResult: ((Boolean) -> Unit)?,
    val onAdClick: (() -> Unit)?,
    val onAdClose: (() -> Unit)?
): IAdLoadListener {
    /**
     * 广告开始请求回调，记录耗时
     */
    override fun onLoad(
        adLoadConfig: AdLoadConfig?,
        adResult: AdLoadResult
    ) {
        super.onLoad(adLoadConfig, adResult)
        // Elapsed milliseconds since the caller captured startSplashAdTime; for example, a start
        // of 1000 and a current time of 1350 give 350. The value is only logged.
        val costTime = System.currentTimeMillis() - startSplashAdTime
        debugLog(
            "开屏广告onLoad: costTime = $costTime, ${adResult.result}, ${adLoadConfig},",
            "adLoadSplash3"
        )
    }

    /**
     * 广告展示结果回调，转发给 onAdShow 和 onAdResult
     */
    override fun onShowResult(
        adLoadConfig: AdLoadConfig?,
        adResult: AdLoadResult
    ) {
        super.onShowResult(adLoadConfig, adResult)
        val costTime = System.currentTimeMillis() - startSplashAdTime
        debugLog(
            "开屏广告展示：${adResult.result},  costTime = $costTime, ${adLoadConfig},",
            "adLoadSplash3"
        )
        (onAdShow)?.invoke(adResult.result, adLoadConfig?.adId)
        onAdResult?.invoke(adResult.result)
    }

    @CallSuper
    override fun onShow(config: AdLoadConfig?, result: AdLoadResult) {
        super.onShow(config, result)
    }

    /**
     * 广告被点击时的回调
     */
    override fun onAdClick(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onAdClick(adLoadConfig, adResult)
        onAdClick?.invoke()
    }

    /**
     * 广告被关闭回调
     */
    override fun onAdClosed(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onAdClosed(adLoadConfig, adResult)
        debugLog(
            "开屏广告关闭： costTime = ${System.currentTimeMillis() - startSplashAdTime}," +
                    "${adLoadConfig},",
            "adLoadSplash3"
        )
        onAdClose?.invoke()
    }
}
