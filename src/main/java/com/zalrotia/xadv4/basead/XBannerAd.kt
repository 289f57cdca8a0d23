/*
 * Loads and shows one express banner ad through the bytedance openadsdk, and reports each stage to
 * an IAdListener, to XAdManager tracking and to AdDataUploadManager. loadAd checks the
 * AdLoadConfigByBanner, builds an AdSlot and requests a banner. On success it keeps the first
 * returned TTNativeExpressAd, attaches the interaction and dislike callbacks, and reads the best
 * eCPM info into mAdInfo. showAd then calls render(), and the SDK callbacks place the view in the
 * config's container and report onShow, onAdClick or onAdClosed. The calls must run in order:
 * loadAd, a successful onLoad, one showAd, then destroy. State such as adStatus, hasShowAd,
 * mAdInfo and the timers comes from XBaseAd and is shared across all these callbacks.
 */
package com.zalrotia.xadv4.basead

import android.view.View
import androidx.fragment.app.FragmentActivity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.xadv4.bean.AdDataUploadBean
import com.zalrotia.xadv4.bean.AdError
import com.zalrotia.xadv4.bean.AdErrorClient
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadConfigByBanner
import com.zalrotia.xadv4.bean.AdTrackInfoBean
import com.zalrotia.xadv4.bean.AdType
import com.zalrotia.xadv4.listener.IAdListener
import com.zalrotia.xadv4.manage.AdDataUploadManager
import com.zalrotia.xadv4.manage.XAdManager
import com.zalrotia.xadv4.net.AdRequestApiResult
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.isNull

//图片广告
class XBannerAd(activity: FragmentActivity) : XBaseAd(activity) {

    /**
     * Holds the first ad from the last successful load. It is null before loading and after
     * destroy, and isReady, render and every listener read it.
     */
    var bannerView: TTNativeExpressAd? = null
    /**
     * Set by loadAd only when the config passes checks, and may be replaced by a banner config
     * passed to showAd. Its container receives the rendered view.
     */
    var adLoadConfig: AdLoadConfigByBanner? = null

    /**
     * Synchronized so the check and set of hasShowAd are atomic, which lets only one caller reach
     * render for a loaded ad.
     */
    @Synchronized
    override fun showAd(adConfig: AdLoadConfig?) {
        // hasShowAd goes back to false only in onNativeExpressAdLoad, so each successful load
        // allows exactly one showAd call.
        if (hasShowAd) {
            debugLog("Banner广告:展示过不展示 ${this.adLoadConfig}", "adLoadBanner")
            return
        }
        // Set before the readiness checks, so a show that fails below also uses up this load's
        // single attempt.
        this.hasShowAd = true
        (adConfig as? AdLoadConfigByBanner)?.let { this.adLoadConfig = it }
        adLoadConfig?.adOrderNo = adOrderNo
        // isReady needs both AdLoadSuccess and the SDK mediation manager to report ready.
        if (isReady()) {
            if (adLoadConfig?.container != null) {
                debugLog("Banner广告:广告准备好了，准备展示广告,  ${this.adLoadConfig}", "adLoadBanner")
                // Marked as showing before render; onAdShow later moves the status to
                // AdShowSuccess.
                adStatus = AdStatus.AdShowing
                showAdTrack(this.adLoadConfig)
                // onAdShow measures the impression delay from this timestamp.
                startShowTime = System.currentTimeMillis()
                // 渲染结果通过 onRenderSuccess / onRenderFail 回调
                bannerView?.render()
            } else {
                // ERROR_999997 marks a missing container, while ERROR_999999 below marks an ad
                // that was not ready.
                debugLog("Banner广告:容器不存在,,广告展示失败,${this.adLoadConfig}", "adLoadBanner")
                onShowError(this.adLoadConfig, AdErrorClient.ERROR_999997)
            }
        } else {
            debugLog("Banner广告:广告未准备好,广告展示失败,${this.adLoadConfig}", "adLoadBanner")
            onShowError(this.adLoadConfig, AdErrorClient.ERROR_999999)
        }
    }

    /**
     * Called once per loaded ad, right after bannerView is assigned and before any showAd. The
     * callbacks read the fields at call time, so they see the current adLoadConfig and mAdInfo,
     * including a config that showAd replaced.
     */
    private fun setListener() {
        bannerView?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            // A render failure is tracked as a fill with status "0" and then reported through
            // onShow with result false; no separate error callback exists. adStatus stays
            // AdShowing.
            override fun onRenderFail(p0: View?, p1: String?, p2: Int) {
                XAdManager.trackAdFilling(AdTrackInfoBean().apply {
                    this.advertisingSpace = adLoadConfig?.adId
                    this.advertisingName = adLoadConfig?.adName
                    this.advertisingPlatformName = mAdInfo?.sdkName
                    this.advertisingPlatform = mAdInfo?.sdkName
                    this.advertisingType = "Banner广告"
                    this.codeBits = mAdInfo?.slotId
                    this.adStatus = "0"
                    this.adEcpmInfo = mAdInfo
                    // Uses the SDK's message and falls back to the mediation info's errorMsg when
                    // the SDK gives none.
                    this.failReason = p1 ?: mAdInfo?.errorMsg
                    this.failCode = p2.toString()
                })
                //渲染失败
                val loadTimeModel = System.currentTimeMillis() - startLoadTime
                val adError = AdError()
                adError.code = p2.toString()
                adError.desc = p1
                debugLog("Banner广告:渲染失败,$adLoadConfig, code = $p2 , adError = ${adError}", "adLoadBanner")
                val adInfoResult = AdInfoResult()
                adInfoResult.result = false
                adInfoResult.adId = adLoadConfig?.adId
                adInfoResult.adCodeId = mAdInfo?.slotId
                adInfoResult.estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
                adInfoResult.adInfo = mAdInfo
                adInfoResult.errorCode = adError.code
                adInfoResult.errorMsg = adError.desc
                adInfoResult.adLoadTime = loadTimeModel
                adLoadListener?.onShow(adLoadConfig, adInfoResult)
            }

            // Rendering alone does not send a successful onShow. That comes from onAdShow, and
            // here only a missing view is reported, as a failure.
            override fun onRenderSuccess(p0: View?, width: Float, height: Float) {
                XAdManager.trackAdFilling(AdTrackInfoBean().apply {
                    this.advertisingSpace = adLoadConfig?.adId
                    this.advertisingName = adLoadConfig?.adName
                    this.advertisingPlatformName = mAdInfo?.sdkName
                    this.advertisingPlatform = mAdInfo?.sdkName
                    this.advertisingType = "Banner广告"
                    this.codeBits = mAdInfo?.slotId
                    this.adStatus = "1"
                    this.adEcpmInfo = mAdInfo
                })
                val expressAdView = bannerView?.expressAdView
                if (expressAdView != null) {
                    // The container may have been hidden by the caller, so it is made visible
                    // before the banner goes in.
                    adLoadConfig?.container?.visibility = View.VISIBLE
                    // Clears the container first so it holds only this banner and drops any
                    // earlier ad view.
                    adLoadConfig?.container?.removeAllViews()
                    adLoadConfig?.container?.addView(expressAdView)
                    debugLog("Banner广告:渲染成功,$adLoadConfig", "adLoadBanner")
                } else {
                    // A successful render with a null expressAdView is treated as a failure with
                    // ERROR_700003.
                    val adError = AdError().apply {
                        code = AdErrorClient.ERROR_700003.errorCode
                        desc = AdErrorClient.ERROR_700003.errorMsg
                    }
                    val loadTimeModel = System.currentTimeMillis() - startLoadTime
                    val adInfoResult = AdInfoResult()
                    adInfoResult.result = false
                    adInfoResult.adId = adLoadConfig?.adId
                    adInfoResult.adCodeId = mAdInfo?.slotId
                    adInfoResult.estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
                    adInfoResult.adInfo = mAdInfo
                    adInfoResult.errorCode = adError.code
                    adInfoResult.errorMsg = adError.desc
                    adInfoResult.adLoadTime = loadTimeModel
                    debugLog("Banner广告:渲染失败,$adLoadConfig, adError = ${adError}", "adLoadBanner")
                    adLoadListener?.onShow(adLoadConfig, adInfoResult)
                }
            }

            // Fires on the SDK impression. For example, render starting at t=1000 ms and the
            // impression at t=1350 ms logs showTime=350.
            override fun onAdShow(view: View?, type: Int) {
                val loadTimeModel = System.currentTimeMillis() - startShowTime
                debugLog("Banner广告:广告展示成功,$adLoadConfig,adCodeId = ${mAdInfo?.slotId},showTime=$loadTimeModel", "adLoadBanner")
                adStatus = AdStatus.AdShowSuccess
                val adInfoResult = AdInfoResult()
                adInfoResult.result = true
                adInfoResult.adId = adLoadConfig?.adId
                adInfoResult.adCodeId = mAdInfo?.slotId
                adInfoResult.estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
                adInfoResult.adInfo = mAdInfo
                adLoadListener?.onShow(adLoadConfig, adInfoResult)

                // After the listener is told, the ad info is posted and the raw ad object is
                // uploaded with scene "show", matching the "load" upload in onNativeExpressAdLoad.
                AdRequestApiResult.postAdInfo(adLoadConfig, mAdInfo)
                val uploadBean = AdDataUploadBean().apply {
                    adId = adLoadConfig?.adId
                    adOriginData = bannerView
                    adCodeId = mAdInfo?.slotId
                    adPrice = mAdInfo?.ecpm?.toDoubleOrNull()
                    adType = AdType.BANNER_AD
                    adSceneType = "show"
                    adPlatform = mAdInfo?.sdkName
                    orderNo = adOrderNo
                    biddingType = mAdInfo?.reqBiddingType?.toString()
                }
                AdDataUploadManager.uploadAdOriginData(uploadBean)
            }

            // Passes the current ad info to the listener's onAdClick; adStatus does not change on
            // a click.
            override fun onAdClicked(view: View?, type: Int) {
                debugLog("Banner广告:广告点击,$adLoadConfig", "adLoadBanner")
                val adInfoResult = AdInfoResult()
                adInfoResult.result = false
                adInfoResult.adId = adLoadConfig?.adId
                adInfoResult.adCodeId = mAdInfo?.slotId
                adInfoResult.estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
                adInfoResult.adInfo = mAdInfo
                adLoadListener?.onAdClick(adLoadConfig, adInfoResult)
            }
        })

        // Only onSelected acts: picking a dislike option clears the container, sets AdClose and
        // reports onAdClosed. Cancel and dislike-dialog show are ignored.
        bannerView?.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(p0: Int, p1: String?, p2: Boolean) {
                debugLog("Banner广告:广告关闭,${adLoadConfig}", "adLoadBanner")
                adLoadConfig?.container?.removeAllViews()
                adStatus = AdStatus.AdClose
                val adInfoResult = AdInfoResult()
                adInfoResult.result = true
                adInfoResult.adId = adLoadConfig?.adId
                adInfoResult.adCodeId = mAdInfo?.slotId
                adInfoResult.estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
                adInfoResult.adInfo = mAdInfo
                adLoadListener?.onAdClosed(adLoadConfig, adInfoResult)
            }

            override fun onCancel() {
            }

            override fun onShow() {
            }
        })
    }

    /**
     * Releases the SDK ad first and then drops the listener and info, so later callbacks find null
     * and report nothing. After this, isReady returns false because bannerView is null.
     */
    override fun destroy() {
        bannerView?.destroy()
        bannerView = null
        adLoadListener = null
        mAdInfo = null
        // The container is emptied before the config reference is cleared, because the container
        // is only reachable through the config.
        adLoadConfig?.container?.removeAllViews()
        adLoadConfig?.container = null
        adLoadConfig = null
    }

    override fun isReady(): Boolean {
        return if (adStatus == AdStatus.AdLoadSuccess) {
            // A missing bannerView or mediation manager counts as not ready.
            bannerView?.mediationManager?.isReady ?: false
        } else {
            false
        }
    }

    /**
     * Parses the eCPM string: "12.5" gives 12.5, and a missing or non-numeric value gives 0.0.
     */
    override fun requestLastPrice(): Double {
        return mAdInfo?.ecpm?.toDoubleOrNull() ?: 0.0
    }

    /**
     * loadErrorCount is the number of failed attempts so far: 0 on an outside call, and increased
     * by one on each internal retry.
     */
    override fun loadAd(adConfig: AdLoadConfig?, adListener: IAdListener?, loadErrorCount: Int) {
        // The default error covers a null config or a missing adId. It becomes ERROR_999988 only
        // when adId is non-empty but withDp is missing.
        var adError: AdErrorClient = AdErrorClient.ERROR_999989
        // Reset so isReady is false while a new load is running.
        this.adStatus = AdStatus.AdNone
        val adConfigByBanner = adConfig as? AdLoadConfigByBanner
        adConfigByBanner?.adOrderNo = adOrderNo
        if (adConfigByBanner == null
            || adConfigByBanner.adId.isNull()
            || adConfigByBanner.withDp == null
        ) {
            if (adConfigByBanner != null && adConfigByBanner.adId.isNullOrEmpty() == false && adConfigByBanner.withDp == null)
                adError = AdErrorClient.ERROR_999988
            debugLog("Banner广告:加载失败,$adConfigByBanner,adError = ${adError.errorMsg},", "adLoadBanner")
            adStatus = AdStatus.AdLoadError
            adListener?.let {
                val adInfoResult = AdInfoResult()
                adInfoResult.result = false
                // The rejected config is never stored, so this result and callback carry
                // this.adLoadConfig, which is the config from an earlier accepted call or null.
                // The listener is not stored either.
                adInfoResult.adId = this.adLoadConfig?.adId
                adInfoResult.errorCode = adError.errorCode
                adInfoResult.errorMsg = adError.errorMsg
                adInfoResult.adError = adError
                it.onLoad(this.adLoadConfig, adInfoResult)
            }
            return
        }
        this.adLoadConfig = adConfigByBanner
        this.adLoadListener = adListener
        // Records on the config which attempt this is.
        this.adLoadConfig?.loadFailRetryTime = loadErrorCount
        this.startLoadTime = System.currentTimeMillis()
        this.adStatus = AdStatus.AdLoading
        // Image size is in pixels (dp converted) and the express view size is in dp. For example,
        // withDp=320 with heightDp null requests 320f×0f, and loadCount defaults to one ad.
        val adSlot = AdSlot.Builder()
            .setCodeId(adLoadConfig?.adId)
            .setAdCount(adLoadConfig?.loadCount ?: 1)
            .setImageAcceptedSize(adLoadConfig?.withDp?.dpToPx() ?: 0, adLoadConfig?.heightDp?.dpToPx() ?: 0)
            .setExpressViewAcceptedSize(adLoadConfig?.withDp?.toFloat() ?: 0f, adLoadConfig?.heightDp?.toFloat() ?: 0f)
            .build()
        // A fresh TTAdNative bound to the activity is created on every attempt, retries included.
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        ttAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            // Each SDK error is tracked as a failed request before the retry decision.
            override fun onError(p0: Int, p1: String?) {
                XAdManager.trackAdRequest(AdTrackInfoBean().apply {
                    this.advertisingSpace = adLoadConfig?.adId
                    this.advertisingName = adLoadConfig?.adName
                    this.adStatus = "0"
                    this.failCode = p0.toString()
                    this.failReason = p1
                })
                val adError = AdError()
                adError.code = p0.toString()
                adError.desc = p1
                val loadTimeModel = System.currentTimeMillis() - startLoadTime
                // Example with loadFailRetryCount=2: failures at loadErrorCount 0 and 1 pass 2>=1
                // and 2>=2 and retry, while the third fails 2>=3 and reports. That is three
                // attempts at most, and a null count allows no retry.
                val retryCount = adLoadConfig?.loadFailRetryCount ?: 0
                // 还有剩余重试次数时重新加载
                if (retryCount >= (loadErrorCount + 1)) {
                    debugLog(
                        "Banner广告:加载失败,开始重新加载,$adLoadConfig，adError = ${adError},retryCount=${retryCount},"
                                + " mErrorCount=${loadErrorCount + 1}",
                        "adLoadBanner"
                    )
                    // Re-entering loadAd resets adStatus and startLoadTime, so the adLoadTime in a
                    // final error covers only the last attempt.
                    loadAd(adLoadConfig, adLoadListener, loadErrorCount + 1)
                } else {
                    debugLog(
                        "Banner广告:加载失败,$adLoadConfig,"
                                + "adError = ${adError},retryCount=${retryCount},"
                                + " mErrorCount=${loadErrorCount + 1}",
                        "adLoadBanner"
                    )
                    // Retries are used up, so the error is reported through onLoad and isReady
                    // stays false.
                    adStatus = AdStatus.AdLoadError
                    adLoadListener?.let {
                        val adInfoResult = AdInfoResult()
                        adInfoResult.result = false
                        adInfoResult.adId = adLoadConfig?.adId
                        adInfoResult.adCodeId = mAdInfo?.slotId
                        adInfoResult.estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
                        adInfoResult.adInfo = mAdInfo
                        adInfoResult.errorCode = adError.code
                        adInfoResult.errorMsg = adError.desc
                        adInfoResult.adLoadTime = loadTimeModel
                        it.onLoad(adLoadConfig, adInfoResult)
                    }
                }
            }

            // Request success: an empty list is reported as ERROR_700002 with no retry, and
            // otherwise the ad becomes loaded.
            override fun onNativeExpressAdLoad(p0: MutableList<TTNativeExpressAd>?) {
                val loadTimeModel = System.currentTimeMillis() - startLoadTime
                // The empty case leaves adStatus unchanged, so isReady stays false and showAd will
                // fail as not ready.
                if (p0.isNullOrEmpty()) {
                    debugLog("Banner广告:广告返回空, $adLoadConfig", "adLoadBanner")
                    XAdManager.trackAdRequest(AdTrackInfoBean().apply {
                        this.advertisingSpace = adLoadConfig?.adId
                        this.advertisingName = adLoadConfig?.adName
                        this.adStatus = "0"
                        this.failCode = ""
                        this.failReason = "广告list返回空"
                    })
                    val adError = AdErrorClient.ERROR_700002
                    val adInfoResult = AdInfoResult()
                    adInfoResult.result = false
                    adInfoResult.adId = adLoadConfig?.adId
                    adInfoResult.adCodeId = mAdInfo?.slotId
                    adInfoResult.estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
                    adInfoResult.adInfo = mAdInfo
                    adInfoResult.errorCode = adError.errorCode
                    adInfoResult.errorMsg = adError.errorMsg
                    adInfoResult.adLoadTime = loadTimeModel
                    adLoadListener?.onLoad(adLoadConfig, adInfoResult)
                    return
                }
                // Only the first ad is kept, even when loadCount asked for more.
                bannerView = p0[0]
                // Listeners must be attached now, because render results and impressions arrive
                // only through them.
                setListener()
                // mAdInfo supplies the sdkName, slotId and eCPM used in every later report, and in
                // requestLastPrice.
                mAdInfo = bannerView?.mediationManager?.bestEcpm
                XAdManager.trackAdRequest(AdTrackInfoBean().apply {
                    this.advertisingSpace = adLoadConfig?.adId
                    this.advertisingName = adLoadConfig?.adName
                    this.advertisingPlatformName = mAdInfo?.sdkName
                    this.advertisingPlatform = mAdInfo?.sdkName
                    this.advertisingType = "Banner广告"
                    this.codeBits = mAdInfo?.slotId
                    this.adStatus = "1"
                    this.adEcpmInfo = mAdInfo
                })
                debugLog("Banner广告:广告加载成功,$adLoadConfig,adCodeId = ${mAdInfo?.slotId}", "adLoadBanner")
                adStatus = AdStatus.AdLoadSuccess
                // Allows one showAd for this newly loaded ad.
                hasShowAd = false
                loadSuccessTime = System.currentTimeMillis()
                adLoadListener?.let {
                    val adInfoResult = AdInfoResult()
                    adInfoResult.result = true
                    adInfoResult.adId = adLoadConfig?.adId
                    adInfoResult.adCodeId = mAdInfo?.slotId
                    adInfoResult.estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
                    adInfoResult.adInfo = mAdInfo
                    adInfoResult.adLoadTime = loadTimeModel
                    it.onLoad(adLoadConfig, adInfoResult)
                }
                // The raw ad object and its price are uploaded with scene "load" after the
                // listener is told of success.
                val uploadBean = AdDataUploadBean().apply {
                    adId = adLoadConfig?.adId
                    adOriginData = bannerView
                    adCodeId = mAdInfo?.slotId
                    adPrice = mAdInfo?.ecpm?.toDoubleOrNull()
                    adType = AdType.BANNER_AD
                    adSceneType = "load"
                    adPlatform = mAdInfo?.sdkName
                    orderNo = adOrderNo
                    biddingType = mAdInfo?.reqBiddingType?.toString()
                }
                AdDataUploadManager.uploadAdOriginData(uploadBean)
                // 没有容器时通知外部 Banner 已加载
                adLoadConfig?.container ?: LiveEventBus.get<AdLoadConfigByBanner?>("onBannerLoaded").post(adLoadConfig)
            }
        })
        // Logged right after the request is sent, so the result callbacks above usually run after
        // this line.
        debugLog("Banner广告:开始请求广告,${this.adLoadConfig}", "adLoadBanner")
    }
}
