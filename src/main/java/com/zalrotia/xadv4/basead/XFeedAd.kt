/*
 * Requests feed ads through the TTAdSdk feed API, keeps the returned ads in a queue handed out one
 * at a time, and reports each outcome to the listener, to request tracking, to the data upload
 * manager and to XFeedAdManager. loadAd checks the config, builds an AdSlot and starts the
 * request. Its callback then takes one of three paths: it calls loadAd again with a higher failure
 * count, it reports a failure, or it stores the list and marks success. The callbacks and the
 * public methods share adStatus, feedAdList, currentFeedAd, mAdInfo and startLoadTime. loadAd must
 * succeed before getFeedAd or isReady can return an ad.
 */
package com.zalrotia.xadv4.basead

import androidx.fragment.app.FragmentActivity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.xadv4.adLoad.XFeedAdManager
import com.zalrotia.xadv4.bean.AdDataUploadBean
import com.zalrotia.xadv4.bean.AdError
import com.zalrotia.xadv4.bean.AdErrorClient
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadConfigByFeed
import com.zalrotia.xadv4.bean.AdTrackInfoBean
import com.zalrotia.xadv4.bean.AdType
import com.zalrotia.xadv4.listener.IAdListener
import com.zalrotia.xadv4.manage.AdDataUploadManager
import com.zalrotia.xadv4.manage.XAdManager
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.isNull

class XFeedAd(activity: FragmentActivity) : XBaseAd(activity) {

    /**
     * Assigned only after the parameter check in loadAd passes, and cleared by destroy.
     */
    var adLoadConfig: AdLoadConfigByFeed? = null
    /**
     * Holds the ads from the latest successful load, replaced on every success and consumed from
     * the front by getFeedAd.
     */
    var feedAdList: MutableList<TTFeedAd>? = null

    /**
     * After a load this is the first list entry, which also stays in the queue; after that it is
     * whatever getFeedAd last returned, including null.
     */
    var currentFeedAd: TTFeedAd? = null

    /**
     * True while at least one queued ad remains, whatever adStatus is.
     */
    fun canUse(): Boolean {
        return !feedAdList.isNullOrEmpty()
    }

    /**
     * Returns null and also clears currentFeedAd when the queue is null or empty, so isReady
     * becomes false once the queue is drained.
     */
    fun getFeedAd(): TTFeedAd? {
        val feedAd = feedAdList?.removeFirstOrNull()
        currentFeedAd = feedAd
        return feedAd
    }

    /**
     * Needs both a successful load and an ad that its own mediation manager reports ready; a
     * missing manager counts as not ready.
     */
    override fun isReady(): Boolean {
        if (adStatus == AdStatus.AdLoadSuccess) {
            return currentFeedAd?.mediationManager?.isReady ?: false
        }
        return false
    }

    /**
     * The price is stored as text, so a missing or non-numeric ecpm gives 0.0.
     */
    override fun requestLastPrice(): Double {
        return mAdInfo?.ecpm?.toDoubleOrNull() ?: 0.0
    }

    /**
     * Empties the container's views before dropping the config that holds it.
     */
    override fun destroy() {
        feedAdList = null
        adLoadListener = null
        mAdInfo = null
        adLoadConfig?.container?.removeAllViews()
        adLoadConfig?.container = null
        adLoadConfig = null
    }

    /**
     * loadErrorCount is the number of failed attempts before this call and is 0 for a fresh load.
     */
    override fun loadAd(
        config: AdLoadConfig?,
        adListener: IAdListener?,
        loadErrorCount: Int
    ) {
        // Resetting the status first keeps isReady false while a request is in flight.
        adStatus = AdStatus.AdNone
        adLoadListener = adListener
        (config as? AdLoadConfigByFeed)?.adOrderNo = adOrderNo
        //检查参数
        val adInfo = config as? AdLoadConfigByFeed
        // A missing config, adId or width fails at once with ERROR_999989, and no request is made.
        if (adInfo == null || adInfo.adId.isNull() || adInfo.withDp == null) {
            val adError = AdErrorClient.ERROR_999989
            debugLog("信息流广告:加载失败," + adError.errorMsg + "," + adInfo, "adLoadFeed")
            adStatus = AdStatus.AdLoadError
            adListener?.let {
                it.onLoad(adLoadConfig, AdInfoResult().apply {
                    result = false
                    adId = adLoadConfig?.adId
                    errorCode = adError.errorCode
                    errorMsg = adError.errorMsg
                    this.adError = adError
                })
            }
            return
        }
        adLoadConfig = adInfo
        adLoadListener = adListener
        // Records which retry attempt this call is.
        adLoadConfig?.loadFailRetryTime = loadErrorCount
        // Both callbacks subtract this value to report adLoadTime.
        startLoadTime = System.currentTimeMillis()
        adStatus = AdStatus.AdLoading

        // Width and height are given in dp and converted to px, and a missing height becomes 0.
        // The ad count defaults to 1, and mediated ads load muted.
        val adSlot = AdSlot.Builder()
            .setCodeId(adLoadConfig?.adId)
            .setImageAcceptedSize(adLoadConfig?.withDp?.dpToPx() ?: 0,
                adLoadConfig?.heightDp?.dpToPx() ?: 0)
            //至少一条
            .setAdCount(adLoadConfig?.loadCount ?: 1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(true)
                    .build()
            ).setAdLoadType(TTAdLoadType.LOAD)
            .build()
        // Clears the previous ad so isReady stays false until this request succeeds.
        currentFeedAd = null
        val feedAdListener = object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                XAdManager.trackAdRequest(AdTrackInfoBean().apply {
                    advertisingSpace = adLoadConfig?.adId
                    advertisingName = adLoadConfig?.adName
                    adStatus = "0"
                    failCode = code.toString()
                    failReason = message
                })
                val loadTime = System.currentTimeMillis() - startLoadTime
                val adError = AdError().apply {
                    this.code = code.toString()
                    this.desc = message
                }
                // Retries while the allowed count is at least the failures so far. For example,
                // with loadFailRetryCount=2, the first failure (0+1) and the second (1+1) both
                // retry, and the third (2+1) reports failure, for three requests in total. A
                // missing count means no retry.
                val retryCount = adLoadConfig?.loadFailRetryCount ?: 0
                if (retryCount >= loadErrorCount + 1) {
                    debugLog("信息流广告:广告加载失败,开始重新加载," +
                            "$adLoadConfig,retryCount=$retryCount, mErrorCount=${loadErrorCount + 1}，adError = $adError",
                        "adLoadFeed")
                    // The recursive call resets the status, checks the config again and builds a
                    // new slot and listener.
                    loadAd(adLoadConfig, adListener, loadErrorCount + 1)
                    return
                }
                debugLog("信息流广告:加载失败," +
                        "$adLoadConfig,retryCount=$retryCount, mErrorCount=${loadErrorCount + 1}，adError = $adError",
                    "adLoadFeed")
                adStatus = AdStatus.AdLoadError
                currentFeedAd = null
                adListener?.let {
                    it.onLoad(adLoadConfig, AdInfoResult().apply {
                        result = false
                        adId = adLoadConfig?.adId
                        adCodeId = mAdInfo?.slotId
                        estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
                        this.adInfo = mAdInfo
                        errorCode = adError.code
                        errorMsg = adError.desc
                        adLoadTime = loadTime
                    })
                }
                // XFeedAdManager is told of the failure only after the retries are used up.
                if (adLoadConfig?.adId != null) {
                    XFeedAdManager.showAllFeedAd(this@XFeedAd, adLoadConfig?.adId!!, false)
                }
            }


            override fun onFeedAdLoad(list: List<TTFeedAd>?) {
                val loadTime = System.currentTimeMillis() - startLoadTime
                // Unlike onError, an empty result neither retries nor notifies XFeedAdManager; it
                // only tracks the failure and reports ERROR_700002.
                if (list.isNullOrEmpty()) {
                    XAdManager.trackAdRequest(AdTrackInfoBean().apply {
                        advertisingSpace = adLoadConfig?.adId
                        advertisingName = adLoadConfig?.adName
                        adStatus = "0"
                        failReason = "广告list返回空"
                    })
                    debugLog("信息流广告:广告返回空, $adLoadConfig", "adLoadFeed")
                    val adError = AdErrorClient.ERROR_700002
                    adLoadListener?.onLoad(adLoadConfig, AdInfoResult().apply {
                        result = false
                        adId = adLoadConfig?.adId
                        adCodeId = mAdInfo?.slotId
                        estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
                        this.adInfo = mAdInfo
                        errorCode = adError.errorCode
                        errorMsg = adError.errorMsg
                        adLoadTime = loadTime
                    })
                    return
                }
                // The list is copied into a mutable one so getFeedAd can remove entries.
                feedAdList = list.toMutableList()
                debugLog("信息流广告:加载成功," + "$adLoadConfig,size = ${feedAdList?.size}", "adLoadFeed")
                // The first ad's best-ecpm info becomes mAdInfo, which feeds the tracking event,
                // the listener result and requestLastPrice.
                currentFeedAd = feedAdList?.get(0)
                mAdInfo = currentFeedAd?.mediationManager?.bestEcpm
                XAdManager.trackAdRequest(AdTrackInfoBean().apply {
                    advertisingSpace = adLoadConfig?.adId
                    advertisingName = adLoadConfig?.adName
                    advertisingPlatformName = mAdInfo?.sdkName
                    advertisingPlatform = mAdInfo?.sdkName
                    advertisingType = "信息流广告"
                    codeBits = mAdInfo?.slotId
                    adStatus = "1"
                    adEcpmInfo = mAdInfo
                })
                adStatus = AdStatus.AdLoadSuccess
                // A new batch is marked unshown, and its success time is recorded after the status
                // change.
                hasShowAd = false
                loadSuccessTime = System.currentTimeMillis()
                adListener?.let {
                    it.onLoad(adLoadConfig, AdInfoResult().apply {
                        result = true
                        adId = adLoadConfig?.adId
                        adCodeId = mAdInfo?.slotId
                        estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
                        this.adInfo = mAdInfo
                        adLoadTime = loadTime
                    })
                }
                // Each ad is uploaded separately with its own slot, price, platform and bidding
                // type, not the first ad's values.
                feedAdList?.forEach {
                    val adInfoItem = it.mediationManager?.bestEcpm
                    debugLog(
                        "信息流广告:加载成功," + "$adLoadConfig,adCodeId = ${adInfoItem?.slotId}",
                        "adLoadFeed"
                    )
                    AdDataUploadManager.uploadAdOriginData(AdDataUploadBean().apply {
                        adOriginData = adInfoItem
                        adId = adLoadConfig?.adId
                        adCodeId = adInfoItem?.slotId
                        adPrice = adInfoItem?.ecpm?.toDoubleOrNull()
                        adType = AdType.FEED_AD
                        adSceneType = "load"
                        adPlatform = adInfoItem?.sdkName
                        orderNo = adOrderNo
                        biddingType = adInfoItem?.reqBiddingType?.toString()
                    })
                }
                // The manager is notified after the listener and the uploads have run.
                if (adLoadConfig?.adId != null) {
                    XFeedAdManager.showAllFeedAd(this@XFeedAd, adLoadConfig?.adId!!, true)
                }

                // Broadcasts the config on the "onNativeAdLoaded" event bus channel for any
                // subscribers.
                LiveEventBus.get<AdLoadConfigByFeed>("onNativeAdLoaded").post(adLoadConfig)
            }
        }
        // A new native loader is created for this activity on every call, including retries.
        val adNativeLoader: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        adNativeLoader.loadFeedAd(adSlot, feedAdListener)
        debugLog("信息流广告:开始请求广告,$adLoadConfig", "adLoadFeed")
    }


}
