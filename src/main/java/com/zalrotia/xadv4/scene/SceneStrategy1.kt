/*
 * Keeps only the latest pending ad request. Adding a request fails every scene still waiting as
 * covered and then queues the new one. When a cached ad finishes loading, the scenes waiting on
 * its cache id are taken out; the earliest gets the ad and the rest fail as unmatched. Removing
 * drops the first scene of a business ad type and can report a show failure. The three methods are
 * synchronized on the instance, and every match outcome is sent through
 * XAdSceneManager.adSceneMatchResult.
 */
package com.zalrotia.xadv4.scene

import androidx.fragment.app.FragmentActivity
import com.zalrotia.xadv4.bean.AdErrorClient
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.cache.CacheStatus
import com.zalrotia.xadv4.cache.XAdCacheManager
import com.zalrotia.xadv4.cache.XCacheAd
import com.zalrotia.xadv4.listener.CacheAdLoadListener
import com.xy.common.ext.debugLog

class SceneStrategy1 : ISceneStrategy() {

    private val TAG = "adLoadScene1"

    /**
     * 保留最后一次
     * 新的广告请求覆盖之前所有未完成的广告场景
     */
    @Synchronized
    override fun addSceneAd(
        activity: FragmentActivity,
        adLoadConfig: AdLoadConfig,
        loadListener: CacheAdLoadListener?,
        cacheAdId: String?
    ) {
        debugLog("添加广告场景：保留最后一次策略，cacheAdId=$cacheAdId, $adLoadConfig", TAG)
        // Drains the queue from the front, reporting each old scene as ErrorCover with
        // ERROR_999995 and no cache ad; with two scenes waiting, two failure callbacks fire before
        // the new scene is stored, leaving exactly one.
        while (adSceneList.isNotEmpty()) {
            val adScene = adSceneList.removeFirst()
            debugLog(
                "添加广告场景：保留最后一次策略，广告请求被后来的覆盖, adScene = ${adScene}",
                TAG
            )
            XAdSceneManager.adSceneMatchResult(
                adScene, AdMatchResult.ErrorCover, null,
                AdInfoResult().apply {
                    result = false
                    adId = adScene.adLoadConfig?.adId
                    errorCode = AdErrorClient.ERROR_999995.errorCode
                    errorMsg = AdErrorClient.ERROR_999995.errorMsg
                    adError = AdErrorClient.ERROR_999995
                }
            )
        }
        adSceneList.add(AdScene(activity, adLoadConfig, cacheAdId, loadListener))
        debugLog("添加广告场景：保留最后一次策略，新的广告请求列表 adSceneList(${adSceneList.size})=$adSceneList", TAG)
    }

    @Synchronized
    override fun matchSceneAd(cacheAd: XCacheAd, adResult: AdInfoResult) {
        debugLog(
            "加载完成匹配广告场景: 保留最后一次策略,加载结果：${adResult.result}, cacheAd=$cacheAd,\n" +
                    "adSceneList(${adSceneList.size})=$adSceneList",
            TAG
        )
        val cacheAdId = cacheAd.cacheAdId
        // 优先分配第一个广告请求场景
        val matchAdSceneList = mutableListOf<AdScene>()
        // Compares cacheAdId with ==, and the kept order is insertion order, so the earliest match
        // wins; two null ids also count as equal.
        adSceneList.forEach {
            if (it.cacheAdId == cacheAdId) {
                matchAdSceneList.add(it)
            }
        }
        debugLog(
            "加载完成匹配广告场景: 保留最后一次策略, 加载结果：${adResult.result}, cacheAd=$cacheAd,\n" +
                    " matchAdSceneList(${matchAdSceneList.size})=$matchAdSceneList",
            TAG
        )
        if (matchAdSceneList.isNotEmpty()) {
            // Every matching scene leaves the queue here, whether it wins or fails.
            adSceneList.removeAll(matchAdSceneList)
            val matchAdScene = matchAdSceneList.removeFirst()
            debugLog(
                "加载完成匹配广告场景: 移除分配到广告场景 matchAdScene = $matchAdScene," +
                        "匹配广告场景matchAdSceneList=${matchAdSceneList.size}",
                TAG
            )
            // Each remaining match gets ErrorMatch with ERROR_999994 and the loaded cacheAd.
            while (matchAdSceneList.isNotEmpty()) {
                val adScene = matchAdSceneList.removeFirst()
                debugLog("加载完成匹配广告场景: 移除分配其他失败的广告场景, adScene = $adScene", TAG)
                XAdSceneManager.adSceneMatchResult(
                    adScene, AdMatchResult.ErrorMatch, cacheAd,
                    AdInfoResult().apply {
                        result = false
                        adId = adScene.adLoadConfig.adId
                        errorCode = AdErrorClient.ERROR_999994.errorCode
                        errorMsg = AdErrorClient.ERROR_999994.errorMsg
                        adError = AdErrorClient.ERROR_999994
                    })
            }

            // 获取分配结果-已请求
            XAdCacheManager.getMatchCacheAd(matchAdScene.adLoadConfig) { status, matchCacheAd ->
                debugLog(
                    "加载完成匹配广告场景: 重新获取获取分配缓存结果, status = $status," +
                            "matchCacheAd=$matchCacheAd", TAG
                )
                // Success needs a fresh cache lookup for the winner's config to return Valid; any
                // other status reports Error, and both pass the original load result with whatever
                // ad the lookup returned.
                if (status == CacheStatus.Valid) {
                    XAdSceneManager.adSceneMatchResult(
                        matchAdScene, AdMatchResult.Success, matchCacheAd, adResult
                    )
                } else {
                    XAdSceneManager.adSceneMatchResult(
                        matchAdScene, AdMatchResult.Error, matchCacheAd, adResult
                    )
                }
            }
        } else {
            debugLog("加载完成匹配广告场景:未匹配到广告场景,不做处理，cacheAd=$cacheAd", TAG)
        }
    }

    @Synchronized
    override fun removeSceneAd(
        config: AdLoadConfig,
        trackShowFail: Boolean
    ): Boolean {
        debugLog("移除广告场景: config=$config,trackShowFail=$trackShowFail, " +
                "adSceneList(${adSceneList.size})=$adSceneList", TAG)
        // Removal matches on bizAdType, not on cache id.
        val targetBizType = config.bizAdType
        adSceneList.forEach {
            if (it.adLoadConfig.bizAdType == targetBizType) {
                // Only when requested, the scene's listener gets an onShow failure with
                // ERROR_999984 and the trackShowFail flag copied into the result.
                if (trackShowFail) { // 上报广告展示失败
                    it.adCacheListener?.onShow(
                        it.adLoadConfig, AdInfoResult().apply {
                            result = false
                            this.trackShowFail = trackShowFail
                            adId = it.adLoadConfig.adId
                            errorCode = AdErrorClient.ERROR_999984.errorCode
                            errorMsg = AdErrorClient.ERROR_999984.errorMsg
                            adError = AdErrorClient.ERROR_999984
                        }
                    )
                }
                debugLog(
                    "移除广告场景: 移除广告场景成功，config=$config," +
                            "adSceneList(${adSceneList.size})=$adSceneList", TAG
                )
                // Returning inside forEach stops at the first scene of that type, so one call
                // removes at most one scene; the return value is whether the list removal
                // succeeded.
                return adSceneList.remove(it)
            }
        }
        // Reached when no scene has that type, including an empty queue.
        return false
    }
}
