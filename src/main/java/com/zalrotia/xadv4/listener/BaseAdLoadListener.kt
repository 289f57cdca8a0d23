/*
 * Forwards every ad callback to an optional IAdLoadListener and collapses the load and show
 * outcomes into one final onShowResult call. A failed load or any show result sets hasShowResult,
 * and later events then skip onShowResult. Each failed show is also reported to
 * XAdManager.trackAdShowFail before forwarding.
 */
package com.zalrotia.xadv4.listener

import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdTrackInfoBean
import com.zalrotia.xadv4.manage.XAdManager
import com.xy.common.ext.debugLog

/**
 * 广告默认监听
 * 最终展示结果只回调一次：加载失败或展示回调时触发。
 */
open class BaseAdLoadListener(
    var loadListener: IAdLoadListener? = null,
) : IAdListener {

    private val mTag: String = "adLoadListener0"
    /**
     * Set at most once and never reset, so one instance emits at most one onShowResult. Volatile
     * makes the write visible to callbacks on other threads.
     */
    @Volatile
    private var hasShowResult = false

    override fun onLoad(adLoadConfig: AdLoadConfig?, adResult: AdInfoResult) {
        super.onLoad(adLoadConfig, adResult)
        val result = adResult.result

        debugLog("广告加载回调结果:${result},hasShowResult=${hasShowResult}, $adLoadConfig", mTag)

        // Forwarded before the guard, so the wrapped listener gets every load result, successful
        // or not.
        loadListener?.onLoad(adLoadConfig, adResult)
        //加载成功或已回调过最终结果，不回调
        if (result || hasShowResult) return
        // Example: a load fails, so onShowResult fires with the failure. A later onShow finds the
        // flag set and only forwards onShow.
        hasShowResult = true
        loadListener?.onShowResult(adLoadConfig, adResult)
    }

    override fun onShow(adLoadConfig: AdLoadConfig?, adResult: AdInfoResult) {
        super.onShow(adLoadConfig, adResult)

        if (adResult.result) {
            debugLog("广告展示结果：展示成功， $adLoadConfig", mTag)
        } else {
            debugLog(
                "广告展示结果：展示失败，errorMsg=${adResult.errorMsg}，hasShowResult=${hasShowResult}, $adLoadConfig",
                mTag
            )
        }

        //展示失败
        if (!adResult.result) {
            // The failure record uses adStatus "0". The SDK name fills both platform fields, and
            // the error code and message come from adResult.
            XAdManager.trackAdShowFail(AdTrackInfoBean().apply {
                advertisingSpace = adLoadConfig?.adId
                advertisingName = adLoadConfig?.adName
                advertisingPlatformName = adResult.adInfo?.sdkName
                advertisingPlatform = adResult.adInfo?.sdkName
                advertisingType = adLoadConfig?.adType?.simpleName
                codeBits = adResult.adInfo?.slotId
                adStatus = "0"
                adEcpmInfo = adResult.adInfo
                failCode = adResult.errorCode
                failReason = adResult.errorMsg
            })
        }

        loadListener?.onShow(adLoadConfig, adResult)
        //已回调过最终结果，不回调
        if (hasShowResult) return

        // Reached by the first show event, success or failure, unless a failed load already
        // delivered the final result.
        hasShowResult = true
        loadListener?.onShowResult(adLoadConfig, adResult)
    }

    override fun onAdClick(adLoadConfig: AdLoadConfig?, adResult: AdInfoResult) {
        super.onAdClick(adLoadConfig, adResult)
        debugLog("广告点击： $adLoadConfig", mTag)
        loadListener?.onAdClick(adLoadConfig, adResult)
    }

    override fun onAdClosed(adLoadConfig: AdLoadConfig?, adResult: AdInfoResult) {
        super.onAdClosed(adLoadConfig, adResult)
        debugLog("广告关闭： $adLoadConfig", mTag)
        loadListener?.onAdClosed(adLoadConfig, adResult)
    }
}
