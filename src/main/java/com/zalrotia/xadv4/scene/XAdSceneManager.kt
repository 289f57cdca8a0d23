/*
 * Turns a scene's match outcome into listener callbacks and hands out the one scene strategy in
 * use. On success the matched ad is shown through XAdControlManager.showValidCacheAd, unless the
 * ad is null, the activity is gone or a positive load timeout has already passed since the scene
 * was created. Each of those cases, and every non-success outcome, reports result false to the
 * listener instead.
 */
package com.zalrotia.xadv4.scene

import com.zalrotia.xadv4.bean.AdErrorClient
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.cache.XCacheAd
import com.zalrotia.xadv4.manage.XAdControlManager
import com.xy.common.ext.debugLog

object XAdSceneManager {
    const val TAG = "adLoadScene"

    /**
     * 场景策略分配的广告
     * [matchCacheAd]      场景分配成功的广告
     * [adResult]   场景分配结果
     */
    fun adSceneMatchResult(
        adScene: AdScene,
        matchResult: AdMatchResult,
        matchCacheAd: XCacheAd?,
        adResult: AdInfoResult
    ) {
        val adLoadConfig = adScene.adLoadConfig
        when (matchResult) {
            AdMatchResult.Success -> {
                debugLog(
                    "场景监听回调：广告场景分配成功, cacheAd = ${matchCacheAd?.adLoadConfig}," +
                            "分配广告场景：$adLoadConfig", TAG
                )
                // Null if the weak reference was cleared or never set.
                val activity = adScene.activityRef?.get()
                if (matchCacheAd != null && activity != null) {
                    // 检查加载广告时间是否超时
                    if (adLoadConfig.loadTimeout > 0) {
                        // With loadTimeout 3000 and a scene created 3500 ms ago, costTime is 3500,
                        // so the ad is dropped and onLoad reports ERROR_800002; at exactly 3000 it
                        // is still shown, and a timeout of zero or less skips the check.
                        val currTime = System.currentTimeMillis()
                        val costTime = currTime - adScene.initTime
                        debugLog(
                            "场景监听回调：广告场景分配成功, 设置超时时间:${adLoadConfig.loadTimeout} MS, " +
                                    "花费:$costTime MS, adCacheListener = ${adScene.adCacheListener}"
                            , TAG
                        )
                        // 加载广告已超时不展示
                        if (costTime > adLoadConfig.loadTimeout) {
                            // The timeout failure goes to onLoad, while the other failures in this
                            // method use onShow.
                            adScene.adCacheListener?.onLoad(
                                adLoadConfig,
                                AdInfoResult().apply {
                                    result = false
                                    adId = adLoadConfig.adId
                                    errorCode = AdErrorClient.ERROR_800002.errorCode
                                    errorMsg = AdErrorClient.ERROR_800002.errorMsg
                                    adError = AdErrorClient.ERROR_800002
                                })
                        } else {
                            XAdControlManager.showValidCacheAd(
                                activity, adLoadConfig, matchCacheAd,
                                adScene.adCacheListener
                            )
                        }
                    } else {
                        debugLog("场景监听回调：广告场景分配成功, 未设置超时时间", TAG)
                        XAdControlManager.showValidCacheAd(
                            activity, adLoadConfig, matchCacheAd,
                            adScene.adCacheListener
                        )
                    }
                } else {
                    // Covers both a null matched ad and a lost activity, each reported as
                    // ERROR_999985.
                    debugLog("场景监听回调：广告场景分配成功, 页面销毁，广告不存在", TAG)
                    adScene.adCacheListener?.onShow(adLoadConfig, AdInfoResult().apply {
                        result = false
                        adId = adLoadConfig.adId
                        errorCode = AdErrorClient.ERROR_999985.errorCode
                        errorMsg = AdErrorClient.ERROR_999985.errorMsg
                        adError = AdErrorClient.ERROR_999985
                    })
                }
            }
            else -> {
                debugLog(
                    "场景监听回调：广告场景分配失败, " +
                            "cacheAd = ${matchCacheAd?.adLoadConfig}," +
                            "分配广告场景： $adLoadConfig", TAG
                )
                // ErrorCover, ErrorMatch and Error all forward the caller's adResult unchanged.
                adScene.adCacheListener?.onShow(adLoadConfig, adResult)
            }
        }
    }

    private var sceneStrategy: ISceneStrategy? = null
    /**
     * Creates SceneStrategy1 on the first call and returns that same instance afterwards.
     */
    fun getSceneStrategy(strategy: String = "1"): ISceneStrategy {
        if (sceneStrategy == null) {
            sceneStrategy = SceneStrategy1()
        }
        return sceneStrategy!!
    }
}
