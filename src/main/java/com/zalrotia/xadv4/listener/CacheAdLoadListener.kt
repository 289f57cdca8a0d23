/*
 * Handles load results for one cached ad (mCacheAd) before the base class forwards them. It first
 * tells XAdLoadManager the load finished, then branches by ad type. Feed ads are left alone. A
 * banner is shown at once if its activity and container exist, and is turned into a show failure
 * if the activity is gone. Other types update the cache entry and rerun scene matching through the
 * scene strategy. super.onLoad runs last, so forwarding and the single final result see the
 * updated cache and any rewritten adResult.
 */
package com.zalrotia.xadv4.listener

import com.zalrotia.xadv4.adLoad.XAdLoadManager
import com.zalrotia.xadv4.basead.AdStatus
import com.zalrotia.xadv4.bean.AdErrorClient
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadConfigByBanner
import com.zalrotia.xadv4.bean.AdType
import com.zalrotia.xadv4.cache.XAdCacheManager
import com.zalrotia.xadv4.cache.XCacheAd
import com.zalrotia.xadv4.scene.XAdSceneManager
import com.xy.common.ext.debugLog

/**
 * 缓存广告加载监听
 */
class CacheAdLoadListener(
    private var mCacheAd: XCacheAd,
    loadListener: IAdLoadListener? = null
) : BaseAdLoadListener(loadListener) {

    private val mTag: String = "adLoadListener1"

    override fun onLoad(adLoadConfig: AdLoadConfig?, adResult: AdInfoResult) {
        val adId = adLoadConfig?.adId
        val adType = adLoadConfig?.adType
        val result = adResult.result

        //加载结果处理
        XAdLoadManager.loadAdComplete(adId.toString(), mCacheAd.isPreLoadPipe)

        if (adType == AdType.FEED_AD) {
            debugLog("广告加载回调结果:信息流不用处理了，前面已经处理, $adLoadConfig", mTag)
        } else if (adType == AdType.BANNER_AD) {
            if (result) {
                debugLog("广告加载回调结果:banner广告加载成功, $adLoadConfig", mTag)
                // A null value means the ref is missing or returns nothing. The else branch then
                // treats the loaded banner as failed.
                val activity = mCacheAd.activityRef?.get()
                if (activity != null) {
                    // Only a banner config with a container is shown now. It uses the cached ad's
                    // own listener. Without a container nothing is shown here.
                    if ((adLoadConfig as? AdLoadConfigByBanner)?.container != null) {
                        //banner和信息流需要mContainer
                        debugLog("banner广告加载完成，直接显示", mTag)
                        mCacheAd.showAd(activity, adLoadConfig, mCacheAd.adListener)
                    } else {
                        debugLog("banner广告加载预加载完成，没有容器", mTag)
                    }
                } else {
                    debugLog("广告加载回调结果:加载成功页面不存在，直接显示错误, $adLoadConfig", mTag)
                    //页面不存在，按展示失败处理
                    adResult.result = false
                    val mErrorClient = AdErrorClient.ERROR_999985
                    adResult.errorCode = mErrorClient.errorCode
                    adResult.errorMsg = mErrorClient.errorMsg
                    adResult.adError = mErrorClient
                    onShow(adLoadConfig, adResult)
                }
            } else {
                debugLog("广告加载回调结果:banner广告加载失败, $adLoadConfig", mTag)
                // No scene matching happens for banners. The base onLoad then delivers the failure
                // as the final result.
                XAdCacheManager.removeCacheAd(mCacheAd)
            }
        } else {
            //其他广告处理缓存
            val sceneStrategy = XAdSceneManager.getSceneStrategy()
            // Looked up by adId and the type's simpleName. This may be a different XCacheAd than
            // mCacheAd.
            val cacheAd = XAdCacheManager.getCacheAd(adId, adType?.simpleName)
            if (result) {
                if (cacheAd == null) {
                    //加载成功，缓存不存在，添加缓存
                    debugLog("广告加载回调结果:加载成功，缓存不存在，添加缓存, $adLoadConfig", mTag)
                    mCacheAd.xBaseAd?.adStatus = AdStatus.AdLoadSuccess
                    // The status is set before the ad is added, so the new entry is already marked
                    // as loaded.
                    XAdCacheManager.addCacheAd(mCacheAd)
                } else {
                    //加载成功，缓存存在，修改缓存状态
                    debugLog("广告加载回调结果:加载成功，缓存存在，修改缓存状态, $adLoadConfig", mTag)
                    // The guard keeps loadSuccessTime at the first success. A repeat success on an
                    // already loaded entry changes nothing.
                    if (cacheAd.getAdStatus() != AdStatus.AdLoadSuccess) {
                        cacheAd.xBaseAd?.loadSuccessTime = System.currentTimeMillis()
                        cacheAd.xBaseAd?.adStatus = AdStatus.AdLoadSuccess
                    }
                }

                // Runs on every successful load, whether the cache entry was added or updated.
                sceneStrategy.matchSceneAd(mCacheAd, adResult)
            } else {
                //加载失败
                if (cacheAd == null) {
                    debugLog("广告加载回调结果:加载失败,存在不存在，重新匹配关联场景处理 $adLoadConfig", mTag)
                    sceneStrategy.matchSceneAd(mCacheAd, adResult)
                } else {
                    // A failed reload leaves a valid cached ad untouched and skips scene matching.
                    if (cacheAd.isValid()) {
                        debugLog("广告加载回调结果:加载失败,存在有效缓存，不做处理, $adLoadConfig", mTag)
                    } else {
                        //存在无效缓存，移除缓存，重新匹配关联场景处理
                        debugLog("广告加载回调结果:加载失败,存在无效缓存，移除缓存，重新匹配关联场景处理 $adLoadConfig", mTag)
                        // Removes mCacheAd, not the looked-up cacheAd, then rematches scenes with
                        // the failed result.
                        XAdCacheManager.removeCacheAd(mCacheAd)
                        sceneStrategy.matchSceneAd(mCacheAd, adResult)
                    }
                }
            }
        }
        // Called last, so the wrapped listener hears the load only after cache, scene and banner
        // handling are done.
        super.onLoad(adLoadConfig, adResult)
    }
}
