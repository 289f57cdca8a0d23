/*
 * Keeps one cached feed ad per ad id and either shows it right away or queues the show request
 * until a load for that id finishes. preloadFeedAd and showFeedAd create the XFeedAd entry in
 * feedAdMap on first use and start a load unless one is already running. showFeedAd parks callers
 * in feedAdReqList when the cached ad is not usable. showAllFeedAd drains the queued requests for
 * one id, then re-queues them, fails them or hands them to showAd, depending on the ad's state and
 * the load result. The public methods are @Synchronized on this object, so nested calls from
 * showAllFeedAd into showAd re-enter the same lock.
 */
package com.zalrotia.xadv4.adLoad

import androidx.fragment.app.FragmentActivity

import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.zalrotia.xadv4.basead.AdStatus
import com.zalrotia.xadv4.basead.XFeedAd
import com.zalrotia.xadv4.bean.AdErrorClient
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfigByFeed
import com.zalrotia.xadv4.listener.BaseAdLoadListener
import com.xy.common.ext.debugLog

import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

object XFeedAdManager {
    const val onNativeAdLoaded = "onNativeAdLoaded"

    /**
     * One XFeedAd per adId, kept in insertion order; entries are replaced only after showAd
     * removes a not-ready one.
     */
    val feedAdMap = Collections.synchronizedMap<String, XFeedAd>(LinkedHashMap())
    /**
     * Pending show requests waiting for a load; several can share the same adId and are served
     * together by showAllFeedAd.
     */
    val feedAdReqList = Collections.synchronizedList(ArrayList<FeedAdRequest>())

    @Synchronized
    fun preloadFeedAd(activity: FragmentActivity, adLoadConfig: AdLoadConfigByFeed) {
        var xFeedAd = feedAdMap[adLoadConfig.adId]
        // A reload is needed when the entry is missing, its last load failed, or it is not ready
        // yet.
        if (xFeedAd == null || xFeedAd.adStatus == AdStatus.AdLoadError || !xFeedAd.isReady()) {
            if (xFeedAd == null) {
                xFeedAd = XFeedAd(activity)
                feedAdMap[adLoadConfig.adId] = xFeedAd
            }
            // Skipping while AdLoading stops a second concurrent load for the same id.
            if (xFeedAd.adStatus != AdStatus.AdLoading) {
                xFeedAd.loadAd(adLoadConfig, BaseAdLoadListener(), 0)
            }
        }
        debugLog("信息流广告:preloadFeedAd, isReady=${xFeedAd.isReady()},$adLoadConfig", "adLoadFeed")
    }

    @Synchronized
    fun getFeedAdCache(adId: String): XFeedAd? {
        val xFeedAd = feedAdMap[adId]
        debugLog("信息流广告:获取信息流缓存,feedAdMap=${feedAdMap.size}, adId=$adId, isReady = ${xFeedAd?.isReady()}", "adLoadFeed")
        // An entry that exists but is not ready stays in the map; the caller just gets null.
        return if (xFeedAd != null && xFeedAd.isReady()) xFeedAd else null
    }

    @Synchronized
    fun showFeedAd(
        activity: FragmentActivity,
        adLoadConfig: AdLoadConfigByFeed,
        adListener: BaseAdLoadListener?
    ) {
        debugLog("信息流广告:showFeedAd,$adLoadConfig", "adLoadFeed")
        var xFeedAd = feedAdMap[adLoadConfig.adId]
        // This branch uses canUse rather than isReady, so the two checks can disagree and showAd
        // still re-checks isReady.
        if (xFeedAd == null || !xFeedAd.canUse()) {
            if (xFeedAd == null) {
                xFeedAd = XFeedAd(activity)
                feedAdMap[adLoadConfig.adId] = xFeedAd
            }
            val feedAdRequest = FeedAdRequest(activity, adLoadConfig, adListener)
            // The request is queued even when a load is already running, so that load's completion
            // serves it through showAllFeedAd.
            feedAdReqList.add(feedAdRequest)
            debugLog("信息流广告:showFeedAd,add feedAdReqList = ${feedAdReqList.size}", "adLoadFeed")
            if (xFeedAd.adStatus != AdStatus.AdLoading) {
                xFeedAd.loadAd(adLoadConfig, BaseAdLoadListener(), 0)
            }
        } else {
            showAd(activity, xFeedAd, adLoadConfig, adListener)
        }
    }

    @Synchronized
    fun showAd(
        activity: FragmentActivity,
        xFeedAd: XFeedAd,
        adLoadConfig: AdLoadConfigByFeed,
        adListener: BaseAdLoadListener?
    ) {
        debugLog("信息流广告:showAd, anUse = ${xFeedAd.canUse()},adStatus = ${xFeedAd.adStatus},$adLoadConfig,","adLoadFeed")
        val feedAd = xFeedAd.getFeedAd()
        val adInfo = feedAd?.mediationManager?.bestEcpm
        val isReady = xFeedAd.isReady()
        if (isReady) {
            debugLog("信息流广告:广告准备好了，准备展示广告,  $adLoadConfig", "adLoadFeed")
            // Only express ads are rendered; a ready ad that is not express is reported as a
            // failed onShow with ERROR_999996.
            if (feedAd?.mediationManager?.isExpress == true) {
                if (adLoadConfig.container != null) {
                    // Listeners are attached before render() so the express render listener is
                    // already in place when rendering starts.
                    showListener(activity, feedAd, adLoadConfig, adListener)
                    debugLog("信息流广告: 容器准备好了，准备展示广告, ", "adLoadFeed")
                    feedAd.render()
                } else {
                    debugLog("信息流广告:广告展示失败,信息流容器不存在, $adLoadConfig", "adLoadFeed")
                    adListener?.onShow(adLoadConfig, AdInfoResult().apply {
                        result = false
                        adId = adLoadConfig.adId
                        adCodeId = adInfo?.slotId
                        estimatePrice = adInfo?.ecpm?.toDoubleOrNull()
                        this.adInfo = adInfo
                        adError = AdErrorClient.ERROR_999997
                        // adError is assigned on the line above, so the !! reads a value just set;
                        // the same pattern repeats in every result below.
                        errorCode = adError!!.errorCode
                        errorMsg =adError!!.errorMsg
                    })
                }
            } else {
                debugLog("信息流广告:信息流不支持自渲染, $adLoadConfig", "adLoadFeed")
                adListener?.onShow(adLoadConfig, AdInfoResult().apply {
                    result = false
                    adId = adLoadConfig.adId
                    adCodeId = adInfo?.slotId
                    estimatePrice = adInfo?.ecpm?.toDoubleOrNull()
                    this.adInfo = adInfo
                    adError = AdErrorClient.ERROR_999996
                    errorCode = adError!!.errorCode
                    errorMsg =adError!!.errorMsg
                })
            }
        } else {
            // Dropping the not-ready entry makes the next preload or show build a fresh XFeedAd
            // instead of reusing this one.
            feedAdMap.remove(adLoadConfig.adId)
            debugLog("信息流广告:广告展示失败,广告未准备好," + "$adLoadConfig", "adLoadFeed")
            adListener?.onShow(adLoadConfig, AdInfoResult().apply {
                result = false
                adId = adLoadConfig.adId
                adCodeId = adInfo?.slotId
                estimatePrice = adInfo?.ecpm?.toDoubleOrNull()
                this.adInfo = adInfo
                adError = AdErrorClient.ERROR_999999
                errorCode = adError!!.errorCode
                errorMsg =adError!!.errorMsg
            })
        }
    }

    private fun showListener(
        activity: FragmentActivity,
        nativeAd: TTFeedAd?,
        adLoadConfig: AdLoadConfigByFeed,
        adListener: BaseAdLoadListener?
    ) {
        // Captured when the listeners are attached and passed on to the render listener.
        val loadTime = System.currentTimeMillis()

        nativeAd?.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {}

            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                debugLog("信息流广告:点击关闭按钮,$adLoadConfig", "adLoadFeed")
                // The close callback reports showEcpm and fills adCodeId from sdkName, while the
                // other results use bestEcpm or mAdInfo and slotId.
                val adInfo = nativeAd.mediationManager?.showEcpm
                adListener?.onAdClosed(adLoadConfig, AdInfoResult().apply {
                    adId = adLoadConfig.adId
                    adCodeId = adInfo?.sdkName
                    estimatePrice = adInfo?.ecpm?.toDoubleOrNull()
                    this.adInfo = adInfo
                })
            }

            override fun onCancel() {}
        })

        // Render success and failure for this ad are handled by XFeedAdManagerShowListenerClosure2
        // with the same config, listener and loadTime.
        nativeAd?.setExpressRenderListener(
            XFeedAdManagerShowListenerClosure2(nativeAd, adLoadConfig, loadTime, adListener)
        )
    }

    @Synchronized
    fun showAllFeedAd(xFeedAd: XFeedAd, adId: String, loadResult: Boolean) {
        // Matching requests are copied out and removed before the loop, so a request re-queued by
        // the loop is not drained again in this pass. Example: the queue holds A(id1), B(id2) and
        // C(id1); draining id1 gives tempList [A, C] and leaves [B].
        val tempList = arrayListOf<FeedAdRequest>()
        feedAdReqList.forEach {
            if (adId == it.adLoadConfig.adId) {
                tempList.add(it)
            }
        }
        debugLog("信息流广告:showAllFeedAd,adId=$adId,feedAdReqList = ${tempList.size},feedAdList = ${xFeedAd.feedAdList?.size}", "adLoadFeed")
        feedAdReqList.removeAll(tempList)
        for (feedAdRequest in tempList) {
            if (adId == feedAdRequest.adLoadConfig.adId) {
                // If the requester's activity is no longer available, the request is failed
                // through onShow with ERROR_999985 instead of being shown.
                val activity = feedAdRequest.activityRef?.get()
                if (activity != null) {
                    val adLoadConfig = feedAdRequest.adLoadConfig as AdLoadConfigByFeed

                    val adListener = feedAdRequest.adListener
                    // The ad is still unusable. After a successful load the request goes back into
                    // the queue and another load starts if none is running; after a failed load
                    // the caller gets onLoad with ERROR_800000.
                    if (!xFeedAd.canUse()) {
                        if (loadResult) {
                            feedAdReqList.add(FeedAdRequest(activity, adLoadConfig, adListener))
                            debugLog("信息流广告:showAllFeedAd, add feedAdReqList = ${feedAdReqList.size}", "adLoadFeed")
                            if (xFeedAd.adStatus != AdStatus.AdLoading) {
                                xFeedAd.loadAd(adLoadConfig, BaseAdLoadListener(), 0)
                            }
                        } else {
                            adListener?.onLoad(adLoadConfig, AdInfoResult().apply {
                                result = false
                                this.adId = adLoadConfig.adId
                                adError = AdErrorClient.ERROR_800000
                                errorCode = adError!!.errorCode
                                errorMsg =adError!!.errorMsg
                            })
                        }
                    } else {
                        // The ad is usable, so the caller first gets a successful onLoad with
                        // mAdInfo and is then passed to showAd, which checks isReady again and may
                        // still report a failure.
                        val adInfo = xFeedAd.mAdInfo
                        adListener?.onLoad(adLoadConfig, AdInfoResult().apply {
                            result = true
                            this.adId = adLoadConfig.adId
                            adCodeId = adInfo?.slotId
                            estimatePrice = adInfo?.ecpm?.toDoubleOrNull()
                            this.adInfo = adInfo
                        })
                        showAd(activity, xFeedAd, adLoadConfig, adListener)
                    }
                } else {
                    feedAdRequest.adListener?.onShow(feedAdRequest.adLoadConfig, AdInfoResult().apply {
                        result = false
                        this.adId = feedAdRequest.adLoadConfig.adId
                        adError = AdErrorClient.ERROR_999985
                        errorCode = adError!!.errorCode
                        errorMsg =adError!!.errorMsg
                    })
                }
            }
        }
    }
}
