/*
 * Loads and shows one rewarded video ad through TTAdSdk, then reports each stage to tracking,
 * upload and verification calls. loadAd checks the config and builds the service-data string and
 * ad slot, then starts an SDK load. The SDK's onError and onRewardVideoCached callbacks set
 * adStatus and notify adLoadListener; onError may call loadAd again with a higher error count.
 * After caching, setListener attaches the playback callbacks. showAd plays the ad once per
 * successful load, and onAdClose sends the rewardResult and transId that onRewardArrived recorded.
 * adStatus, adLoadConfig, mAdInfo and serviceData are shared state that every stage reads and
 * rewrites, so loadAd must come before showAd.
 */
package com.zalrotia.xadv4.basead

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.zalrotia.xadv4.bean.AdDataUploadBean
import com.zalrotia.xadv4.bean.AdError
import com.zalrotia.xadv4.bean.AdErrorClient
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadConfigByReward
import com.zalrotia.xadv4.bean.AdPlatformForCombine
import com.zalrotia.xadv4.bean.AdTrackInfoBean
import com.zalrotia.xadv4.bean.AdType
import com.zalrotia.xadv4.bean.RewardAdVerifyResult
import com.zalrotia.xadv4.listener.IAdListener
import com.zalrotia.xadv4.manage.AdDataUploadManager
import com.zalrotia.xadv4.manage.XAdManager
import com.zalrotia.xadv4.net.AdRequestApi
import com.zalrotia.xadv4.net.AdRequestApiResult
import com.zalrotia.xadv4.view.FlowViewByReward
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import com.xy.network.ext.request
import com.xy.xframework.extensions.isNull

/**
 * Each instance holds at most one loaded ad at a time; a new loadAd overwrites the config,
 * listener and status of the previous one.
 */
class XRewardAd(activity: FragmentActivity) : XBaseAd(activity) {

    /**
     * Set only when the SDK reports the ad cached and cleared by destroy; isReady and showAd play
     * nothing while it is null.
     */
    var rewardVideoAd: TTRewardVideoAd? = null
    var adLoadConfig: AdLoadConfigByReward? = null
    /**
     * Reward outcome sent on close: reset to 0 when a show starts, then 1 or -1 from
     * onRewardArrived. It stays 0 if no reward callback came.
     */
    var rewardResult: Int = 0
    /**
     * Rebuilt by getServiceData in both loadAd and showAd. The load-time value goes to the slot as
     * the gromoreExtra object; the show-time value prefixes the close-verification extra.
     */
    var serviceData: String? = null
    /**
     * Read from the "transId" key of the reward callback's Bundle. It is null from the start of
     * each show until a reward arrives.
     */
    var transId: String? = null

    /**
     * Requires both the class's own success status and the SDK mediation manager's ready flag.
     * After a show starts the status is no longer AdLoadSuccess, so this returns false until
     * another load succeeds.
     */
    override fun isReady(): Boolean {
        if (adStatus == AdStatus.AdLoadSuccess) {
            val ad = rewardVideoAd?.mediationManager
            if (ad != null && ad.isReady) {
                return true
            }
        }
        return false
    }

    /**
     * Drops references only; adStatus is left unchanged, but isReady still returns false because
     * rewardVideoAd is null.
     */
    override fun destroy() {
        rewardVideoAd = null
        adLoadListener = null
        mAdInfo = null
        adLoadConfig = null
    }

    /**
     * loadErrorCount is the number of failed attempts already made for this request: 0 on the
     * first call, and raised by one on each retry from onError.
     */
    override fun loadAd(config: AdLoadConfig?, adListener: IAdListener?, loadErrorCount: Int) {
        adStatus = AdStatus.AdNone
        // A config of any other type casts to null and takes the failure path below.
        val adLoadConfig2 = config as? AdLoadConfigByReward
        adLoadConfig2?.adOrderNo = this@XRewardAd.adOrderNo
        // A missing config or ad id fails at once with ERROR_999989, reported through onLoad on
        // the caller's thread; no SDK request is made.
        if (adLoadConfig2 == null || adLoadConfig2.adId.isNull()) {
            val adError = AdErrorClient.ERROR_999989
            "激励视频广告:加载失败,$adLoadConfig2,${adError.errorMsg}".debugLog("adLoadReward")
            adStatus = AdStatus.AdLoadError
            adListener?.onLoad(adLoadConfig2, AdInfoResult().apply {
                result = false
                adId = adLoadConfig2?.adId
                errorCode = adError.errorCode
                errorMsg = adError.errorMsg
                this.adError = adError
            })
            return
        }

        // With empty bizParams, orderNo "A1" and adName "n", this gives
        // "orderNo=A1@appKey=<appKey>@adName=n".
        serviceData = getServiceData(adLoadConfig2.bizParams, adOrderNo, adLoadConfig2.adName)
        adLoadConfig2.serviceData = serviceData
        this.adLoadConfig = adLoadConfig2
        this.adLoadListener = adListener
        // Records the attempt count on the config; the retry limit read in onError is the separate
        // loadFailRetryCount field.
        this.adLoadConfig?.loadFailRetryTime = loadErrorCount
        // Start time used by both the error and success callbacks to compute adLoadTime in
        // milliseconds.
        this.startLoadTime = System.currentTimeMillis()
        // The reward name and amount are fixed values here, and the ad starts muted.
        val mediaExtra = MediationAdSlot.Builder().setMuted(true)
            .setRewardName("个") //奖励的名称
            .setRewardAmount(1)
        if (!serviceData.isNullOrEmpty()) {
            mediaExtra.setExtraObject("gromoreExtra", serviceData)
        }
        adStatus = AdStatus.AdLoading
        val adSlot = AdSlot.Builder()
            .setCodeId(this@XRewardAd.adLoadConfig?.adId) ////广告位id
            .setOrientation(1) //竖屏
            .setAdLoadType(TTAdLoadType.LOAD)
            .setMediationAdSlot(mediaExtra.build())
            .build()

        // The SDK answers asynchronously. Success is handled only in onRewardVideoCached(ad); the
        // other two success callbacks are empty.
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                val tracks = AdTrackInfoBean()
                tracks.advertisingSpace = this@XRewardAd.adLoadConfig?.adId
                tracks.advertisingName = this@XRewardAd.adLoadConfig?.adName
                tracks.adStatus = "0"
                tracks.failCode = code.toString()
                tracks.failReason = message
                XAdManager.trackAdRequest(tracks)
                val loadTime = System.currentTimeMillis() - startLoadTime
                val adError = AdError().apply {
                    this@apply.code = code.toString()
                    this@apply.desc = message
                }
                // A null config counts as a limit of 0, so the first failure is reported without
                // any retry.
                val retryCount = this@XRewardAd.adLoadConfig?.loadFailRetryCount ?: 0
                // Example with a limit of 2: the first failure checks 2>=1 and retries, the second
                // checks 2>=2 and retries, and the third checks 2>=3 and reports the error. That
                // makes three attempts in all.
                if (retryCount >= loadErrorCount + 1) {
                    "激励视频广告:加载失败,开始重新加载,${this@XRewardAd.adLoadConfig}，adError = $adError,retryCount=$retryCount, mErrorCount=${loadErrorCount + 1}".debugLog("adLoadReward")
                    // The retry re-enters loadAd with the stored config and listener, so the
                    // status reset, the new start time and the "10" upload all happen again.
                    loadAd(this@XRewardAd.adLoadConfig, this@XRewardAd.adLoadListener, loadErrorCount + 1)
                } else {
                    "激励视频广告:加载失败,${this@XRewardAd.adLoadConfig},adError = $adError,retryCount=$retryCount, mErrorCount=${loadErrorCount + 1}".debugLog("adLoadReward")
                    // mAdInfo may still hold data from an earlier load, or be null, so the price
                    // and slot fields in this result can be stale or empty.
                    this@XRewardAd.adStatus = AdStatus.AdLoadError
                    this@XRewardAd.adLoadListener?.onLoad(this@XRewardAd.adLoadConfig, AdInfoResult().apply {
                        result = false
                        adId = this@XRewardAd.adLoadConfig?.adId
                        adCodeId = this@XRewardAd.mAdInfo?.slotId
                        estimatePrice = this@XRewardAd.mAdInfo?.ecpm?.toDoubleOrNull()
                        adInfo = this@XRewardAd.mAdInfo
                        errorCode = adError.code
                        errorMsg = adError.desc
                        adLoadTime = loadTime // 广告加载耗时,单位ms
                    })
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onRewardVideoCached() {
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
            }

            // The listener is attached before onLoad is sent, so a caller that shows the ad from
            // inside onLoad already has its playback callbacks in place.
            override fun onRewardVideoCached(rewardVideoAd: TTRewardVideoAd?) {
                this@XRewardAd.rewardVideoAd = rewardVideoAd
                // The best ECPM entry describes the ad while it waits to be shown; onAdShow
                // replaces it with the shown entry.
                this@XRewardAd.mAdInfo = rewardVideoAd?.mediationManager?.bestEcpm
                setListener()
                val tracks = AdTrackInfoBean()
                tracks.advertisingSpace = this@XRewardAd.adLoadConfig?.adId
                tracks.advertisingName = this@XRewardAd.adLoadConfig?.adName
                tracks.advertisingPlatformName = this@XRewardAd.mAdInfo?.sdkName
                tracks.advertisingPlatform = this@XRewardAd.mAdInfo?.sdkName
                tracks.advertisingType = "激励视频广告"  //广告类型
                tracks.codeBits = this@XRewardAd.mAdInfo?.slotId
                tracks.adStatus = "1" //广告的填充状态 0未填充 1已填充
                tracks.adEcpmInfo = this@XRewardAd.mAdInfo
                XAdManager.trackAdRequest(tracks)
                "激励视频广告:广告加载成功,${this@XRewardAd.adLoadConfig},adCodeId = ${this@XRewardAd.mAdInfo?.slotId}".debugLog("adLoadReward")
                adStatus = AdStatus.AdLoadSuccess
                // Clearing the flag allows exactly one showAd per successful load.
                hasShowAd = false
                loadSuccessTime = System.currentTimeMillis()
                val loadTime = System.currentTimeMillis() - startLoadTime
                // Sent on success, after the "10" sent when the request was made.
                AdRequestApiResult.uploadAdInfo(adOrderNo, "20", XAdManager.userId)
                this@XRewardAd.adLoadListener?.onLoad(this@XRewardAd.adLoadConfig, AdInfoResult().apply {
                    result = true
                    adId = this@XRewardAd.adLoadConfig?.adId
                    adCodeId = this@XRewardAd.mAdInfo?.slotId
                    estimatePrice = this@XRewardAd.mAdInfo?.ecpm?.toDoubleOrNull()
                    adInfo = this@XRewardAd.mAdInfo
                    adLoadTime = loadTime // 广告加载耗时,单位ms
                })
                // The raw SDK ad object is uploaded with scene "load"; onAdShow uploads the same
                // object again with scene "show".
                val dataEntity = AdDataUploadBean().apply {
                    adOriginData = this@XRewardAd.rewardVideoAd
                    adId = this@XRewardAd.adLoadConfig?.adId
                    adCodeId = this@XRewardAd.mAdInfo?.slotId
                    adPrice = this@XRewardAd.mAdInfo?.ecpm?.toDoubleOrNull()
                    adType = AdType.REWARD_AD
                    adSceneType = "load"
                    adPlatform = this@XRewardAd.mAdInfo?.sdkName
                    orderNo = this@XRewardAd.adOrderNo
                    biddingType = this@XRewardAd.mAdInfo?.reqBiddingType.toString()
                }

                AdDataUploadManager.uploadAdOriginData(dataEntity) //上传原始数据
            }
        })
        // Runs right after the load call is issued, so it normally precedes the callbacks'
        // uploads.
        AdRequestApiResult.uploadAdInfo(adOrderNo, "10", XAdManager.userId)
        "激励视频广告:开始请求广告,${this@XRewardAd.adLoadConfig}".debugLog("adLoadReward")
    }

    /**
     * A missing or non-numeric ecpm gives 0.0. Before a show this is the best-ECPM price, after a
     * show the shown price.
     */
    override fun requestLastPrice(): Double {
        return mAdInfo?.ecpm?.toDoubleOrNull() ?: 0.0
    }

    /**
     * The listener is bound to the ad object present now, so each newly cached ad gets it again
     * from onRewardVideoCached.
     */
    private fun setListener() {
        rewardVideoAd?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {

            override fun onAdShow() {
                // From this point every report for this ad, including close verification, uses the
                // shown ECPM entry.
                mAdInfo = rewardVideoAd?.getMediationManager()?.showEcpm
                // Measured from startShowTime set in showAd, so it covers the time between the
                // show call and the ad appearing.
                val loadTime = System.currentTimeMillis() - startShowTime
                "激励视频广告:广告展示成功,${this@XRewardAd.adLoadConfig},adCodeId = ${mAdInfo?.slotId},showTime=${loadTime}, segmentId=${mAdInfo?.segmentId}".debugLog("adLoadReward")
                adStatus = AdStatus.AdShowSuccess
                AdRequestApiResult.uploadAdInfo(adOrderNo, "30", XAdManager.userId)
                FlowViewByReward.showFlowViewByReward(this@XRewardAd.adLoadConfig)
                adLoadListener?.onShow(this@XRewardAd.adLoadConfig, AdInfoResult().apply {
                    result = true
                    adId = this@XRewardAd.adLoadConfig?.adId
                    adCodeId = this@XRewardAd.mAdInfo?.slotId
                    estimatePrice = this@XRewardAd.mAdInfo?.ecpm?.toDoubleOrNull()
                    adInfo = this@XRewardAd.mAdInfo
                })
                val tracks = AdTrackInfoBean()
                tracks.advertisingSpace = this@XRewardAd.adLoadConfig?.adId
                tracks.advertisingName = this@XRewardAd.adLoadConfig?.adName
                tracks.advertisingPlatformName = this@XRewardAd.mAdInfo?.sdkName
                tracks.advertisingPlatform = this@XRewardAd.mAdInfo?.sdkName
                tracks.advertisingType = "激励视频广告"  //广告类型
                tracks.codeBits = this@XRewardAd.mAdInfo?.slotId
                tracks.adStatus = "1" //广告的填充状态 0未填充 1已填充
                tracks.adEcpmInfo = this@XRewardAd.mAdInfo
                XAdManager.trackAdFilling(tracks)

                // Posts the config and shown ad info after the filling track and before the
                // raw-data upload.
                AdRequestApiResult.postAdInfo(this@XRewardAd.adLoadConfig, this@XRewardAd.mAdInfo)

                val dataEntity = AdDataUploadBean().apply {
                    adOriginData = this@XRewardAd.rewardVideoAd
                    adId = this@XRewardAd.adLoadConfig?.adId
                    adCodeId = this@XRewardAd.mAdInfo?.slotId
                    adPrice = this@XRewardAd.mAdInfo?.ecpm?.toDoubleOrNull()
                    adType = AdType.REWARD_AD
                    adSceneType = "show"
                    adPlatform = this@XRewardAd.mAdInfo?.sdkName
                    orderNo = this@XRewardAd.adOrderNo
                    biddingType = this@XRewardAd.mAdInfo?.reqBiddingType?.toString()
                }
                AdDataUploadManager.uploadAdOriginData(dataEntity) ////上传原始数据
            }

            // Click reports reuse the current mAdInfo, which is the shown entry once onAdShow has
            // run.
            override fun onAdVideoBarClick() {
                "激励视频广告:广告点击,${this@XRewardAd.adLoadConfig}".debugLog("adLoadReward")
                adLoadListener?.onAdClick(this@XRewardAd.adLoadConfig, AdInfoResult().apply {
                    result = true
                    adId = this@XRewardAd.adLoadConfig?.adId
                    adCodeId = this@XRewardAd.mAdInfo?.slotId
                    estimatePrice = this@XRewardAd.mAdInfo?.ecpm?.toDoubleOrNull()
                    adInfo = this@XRewardAd.mAdInfo
                })
            }

            // Closing starts verification and the follow-up requests. transId and rewardResult are
            // whatever onRewardArrived set during this show, or null and 0 if it never fired.
            override fun onAdClose() {
                "激励视频广告:广告关闭,${this@XRewardAd.adLoadConfig}".debugLog("adLoadReward")
                adStatus = AdStatus.AdClose
                verifyAd(RewardAdVerifyResult().apply {
                    // Example: serviceData "orderNo=A1@appKey=k@adName=n" with adId "x" gives
                    // "orderNo=A1@appKey=k@adName=n@adPrimeId=x".
                    extra = "${this@XRewardAd.serviceData}@adPrimeId=${this@XRewardAd.adLoadConfig?.adId}"
                    adId = this@XRewardAd.adLoadConfig?.adId
                    adPlatformType = AdPlatformForCombine.GRO.simpleName
                    adPlatform = this@XRewardAd.mAdInfo?.sdkName
                    eventCode = "rewardedAdClosed"
                    transId = this@XRewardAd.transId
                    rewardResult = this@XRewardAd.rewardResult
                }, adLoadConfig)
                AdRequestApiResult.uploadAdInfo(this@XRewardAd.adOrderNo, "40", XAdManager.userId)
                AdRequestApiResult.requestRisk(activity)  //请求风控
                // Called with the config's adTransNo, which may be null when no config is held.
                moveAdSort(adLoadConfig?.adTransNo)
            }

            override fun onVideoComplete() {
            }

            // A playback failure is tracked as not filled ("0") and reported through onShow with
            // result false and ERROR_700000.
            override fun onVideoError() {
                val tracks = AdTrackInfoBean()
                tracks.advertisingSpace = this@XRewardAd.adLoadConfig?.adId
                tracks.advertisingName = this@XRewardAd.adLoadConfig?.adName
                tracks.advertisingPlatformName = this@XRewardAd.mAdInfo?.sdkName
                tracks.advertisingPlatform = this@XRewardAd.mAdInfo?.sdkName
                tracks.advertisingType = "激励视频广告"  //广告类型
                tracks.codeBits = this@XRewardAd.mAdInfo?.slotId
                tracks.adStatus = "0" //广告的填充状态 0未填充 1已填充
                tracks.adEcpmInfo = this@XRewardAd.mAdInfo
                tracks.failReason = this@XRewardAd.mAdInfo?.errorMsg
                XAdManager.trackAdFilling(tracks)
                val adError = AdErrorClient.ERROR_700000.let {
                    AdError().apply {
                        code = it.errorCode
                        desc = it.errorMsg
                    }
                }
                "激励视频广告:广告展示失败,${this@XRewardAd.adLoadConfig},adError = $adError".debugLog("adLoadReward")
                adStatus = AdStatus.AdShowError
                adLoadListener?.onShow(this@XRewardAd.adLoadConfig, AdInfoResult().apply {
                    result = false
                    adId = this@XRewardAd.adLoadConfig?.adId
                    adCodeId = this@XRewardAd.mAdInfo?.slotId
                    estimatePrice = this@XRewardAd.mAdInfo?.ecpm?.toDoubleOrNull()
                    adInfo = this@XRewardAd.mAdInfo
                    errorCode = adError.code
                    errorMsg = adError.desc
                })
            }

            override fun onSkippedVideo() {
            }

            @Deprecated("Deprecated in Java")
            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String?,
                errorCode: Int,
                errorMsg: String?
            ) {
            }

            // Only the last arrival before close counts, since each call overwrites both fields.
            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                rewardResult = if (isRewardValid) 1 else -1
                transId = extraInfo?.getString("transId")
            }
        })
    }


    /**
     * Builds the completion request from the verify result and hands it to request with two
     * handler objects, each built from the config and this instance.
     */
    private fun verifyAd(verifyResult: RewardAdVerifyResult, adLoadConfig: AdLoadConfigByReward?) {
        val api = AdRequestApi.adCompleteV2(verifyResult)
        api.request(false, null, XRewardAdVerifyAdClosure(adLoadConfig, this@XRewardAd), XRewardAdVerifyAdClosure2(adLoadConfig, this@XRewardAd), null)
    }

    /**
     * Synchronized, so two callers cannot both pass the hasShowAd check on the same instance.
     */
    @Synchronized
    override fun showAd(config: AdLoadConfig?) {
        if (hasShowAd) {
            "激励视频广告:展示过不展示 ${this@XRewardAd.adLoadConfig}".debugLog("adLoadReward")
            return
        }
        // The flag is set before the readiness check, so even a failed attempt blocks further
        // shows until onRewardVideoCached clears it.
        hasShowAd = true
        // A null or non-reward config keeps the config stored by loadAd.
        val adLoadConfig2 = config as? AdLoadConfigByReward
        if (adLoadConfig2 != null) {
            this@XRewardAd.adLoadConfig = adLoadConfig2
        }
        this@XRewardAd.adLoadConfig?.adOrderNo = this@XRewardAd.adOrderNo
        // Rebuilt here because the config, and with it bizParams or adName, may have changed since
        // loading.
        serviceData = getServiceData(this@XRewardAd.adLoadConfig?.bizParams, this@XRewardAd.adOrderNo, this@XRewardAd.adLoadConfig?.adName)
        this@XRewardAd.adLoadConfig?.serviceData = serviceData
        val flag = isReady()
        if (flag) {
            "激励视频广告:广告准备好了，准备展示广告, ${this@XRewardAd.adLoadConfig}，".debugLog("adLoadReward")
            adStatus = AdStatus.AdShowing
            // Tracking and the order call happen before the SDK is asked to play.
            this@XRewardAd.showAdTrack(this@XRewardAd.adLoadConfig)
            AdRequestApiResult.orderPreV2(this@XRewardAd.adLoadConfig)
            startShowTime = System.currentTimeMillis()
            // Cleared so that a reward from an earlier show cannot reach this show's close
            // verification.
            rewardResult = 0
            transId = null
            rewardVideoAd?.showRewardVideoAd(activity)
        } else {
            "激励视频广告:广告未准备好,广告展示失败,,${this@XRewardAd.adLoadConfig}".debugLog("adLoadReward")
            // Not ready means the load never succeeded, the ad was cleared, or the SDK does not
            // report it ready; the failure goes through onShow with ERROR_999999.
            adStatus = AdStatus.AdShowError
            val adError = AdErrorClient.ERROR_999999
            adLoadListener?.onShow(this@XRewardAd.adLoadConfig, AdInfoResult().apply {
                result = false
                adId = this@XRewardAd.adLoadConfig?.adId
                adCodeId = this@XRewardAd.mAdInfo?.slotId
                estimatePrice = this@XRewardAd.mAdInfo?.ecpm?.toDoubleOrNull()
                adInfo = this@XRewardAd.mAdInfo
                errorCode = adError.errorCode
                errorMsg = adError.errorMsg
                this.adError = adError
            })
        }
    }

    /**
     * Returns a non-empty "@"-joined string in every case; bizParams, when present, comes first
     * and the rest is unchanged.
     */
    private fun getServiceData(bizParams: String? = null, orderNo: String?, adName: String?): String {
        return if (bizParams.isNullOrEmpty()) {
            "orderNo=$orderNo@appKey=${XBaseConfig.appKey}@adName=$adName"
        } else {
            "$bizParams@orderNo=$orderNo@appKey=${XBaseConfig.appKey}@adName=$adName"
        }
    }
}
