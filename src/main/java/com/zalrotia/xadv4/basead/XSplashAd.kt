/*
 * Loads one splash ad through the TTAdSdk mediation SDK and shows it in the container held by an
 * AdLoadConfigBySplash, leaving room for an optional floating view. loadAd checks the config,
 * sizes the ad area with handleContainerView, then requests the ad; the SDK callbacks update
 * adStatus, send tracking and upload data, notify adLoadListener, and retry failed loads up to
 * loadFailRetryCount. showAd works only after a successful load (isReady). It puts the splash view
 * into adView and starts a timeout job that reports a failed show if no show, click or close
 * callback arrives in time. The hasShowAd and hasOnShowAd flags stop duplicate shows and duplicate
 * show reports, and destroy drops every reference this class holds.
 */
package com.zalrotia.xadv4.basead

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.zalrotia.xadv4.bean.AdDataUploadBean
import com.zalrotia.xadv4.bean.AdError
import com.zalrotia.xadv4.bean.AdErrorClient
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadConfigBySplash
import com.zalrotia.xadv4.bean.AdTrackInfoBean
import com.zalrotia.xadv4.bean.AdType
import com.zalrotia.xadv4.listener.IAdListener
import com.zalrotia.xadv4.manage.AdDataUploadManager
import com.zalrotia.xadv4.manage.XAdManager
import com.zalrotia.xadv4.net.AdRequestApiResult
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.isNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the state of one splash load/show cycle: loadAd and showAd set adLoadConfig, splashAd and
 * adView, and destroy clears them.
 */
class XSplashAd(activity: FragmentActivity) : XBaseAd(activity) {
    var adLoadConfig: AdLoadConfigBySplash? = null
    var splashAd: CSJSplashAd? = null
    var adView: FrameLayout? = null
    /**
     * Width and height in pixels of the ad area, set by handleContainerView and passed to the SDK
     * as the accepted image size.
     */
    private var adViewWidth: Int = 0
    private var adViewHeight: Int = 0
    /**
     * Height in pixels kept free for the floating view, and the height showCustomView gives that
     * view.
     */
    private var flowViewHeight: Int = 0

    /**
     * 悬浮窗放置位置 1（下，默认）/2（上）
     */
    private var floatViewGravity: Int = 1
    /**
     * Timeout coroutine started by showAd; it is cancelled on show, click, close, load or render
     * failure, and at the start of the next showAd.
     */
    private var showAdJob: Job? = null

    /**
     * Makes sure onShowAd reports only once per show; reset on load success and at each showAd.
     */
    @Volatile
    private var hasOnShowAd = false

    /**
     * Lays out the ad area and clears whatever the container held before. Without a floating view
     * the container itself is the full-screen ad area. With one, a new FrameLayout is added that
     * is shorter than the screen by the float height plus 15dp. Example: on a 2340px-tall screen
     * at density 3 with floatViewHeight 0, the float takes 93dp = 279px, so adViewHeight = 2340 -
     * 279 - 45 = 2016.
     */
    private fun handleContainerView() {
        adLoadConfig?.container?.removeAllViews()
        val width = DeviceInfo.screenWidth.toInt()
        val height = DeviceInfo.screenHeight.toInt()
        if (adLoadConfig?.flowViewConfig?.floatView == null) {
            adViewWidth = width
            adViewHeight = height
            // Both size fields still hold the full screen size here, so the SDK is asked for a
            // full-screen image.
            adView = adLoadConfig?.container
        } else {
            floatViewGravity = adLoadConfig?.flowViewConfig?.floatViewGravity ?: 1
            flowViewHeight = adLoadConfig?.flowViewConfig?.floatViewHeight ?: 0
            if (flowViewHeight == 0) {
                flowViewHeight = 93.dpToPx()
            }
            adViewWidth = width
            adViewHeight = height - flowViewHeight - 15.dpToPx()
            // The null check on floatView above is what makes the non-null assertion hold.
            adView = FrameLayout(adLoadConfig?.flowViewConfig?.floatView!!.context)
            val layoutParams = FrameLayout.LayoutParams(adViewWidth, adViewHeight)
            // Gravity 2 puts the ad at the bottom, and showCustomView then puts the floating view
            // at the top; any other value gives the opposite layout.
            if (floatViewGravity == 2) {
                layoutParams.gravity = Gravity.BOTTOM
            } else {
                layoutParams.gravity = Gravity.TOP
            }
            adView?.layoutParams = layoutParams
            adLoadConfig?.container?.addView(adView)
        }
    }

    /**
     * Single report point for the result of a show, reached from onSplashAdShow, from
     * onSplashAdClose when no show callback came first, and from the showAd timeout with
     * showResult false. It is synchronized and guarded by hasOnShowAd, so the first caller wins
     * and later calls only log.
     */
    @Synchronized
    private fun onShowAd(adInfo: MediationAdEcpmInfo?, showResult: Boolean = true) {
        // Time in ms since showAd started the splash view, used only for logging.
        val showTime = System.currentTimeMillis() - startShowTime
        if (hasOnShowAd) {
            debugLog("开屏广告:展示成功过，不展示onShowAd,$adLoadConfig", tag = "adLoadSplash")
            return
        } else {
            hasOnShowAd = true
        }
        if (showResult) {
            debugLog(
                "开屏广告:广告展示成功,$adLoadConfig,showTime = $showTime, segmentId=${adInfo?.segmentId}",
                tag = "adLoadSplash"
            )
            adStatus = AdStatus.AdShowSuccess
        } else {
            debugLog(
                "开屏广告:广告展示失败,超时${adLoadConfig?.showTimeout}毫秒自动回调展示失败，$adLoadConfig,showTime = $showTime",
                tag = "adLoadSplash"
            )
            adStatus = AdStatus.AdShowError
        }
        // Adds the floating view whether the show succeeded or timed out.
        showCustomView()
        AdRequestApiResult.postAdInfo(adLoadConfig, adInfo)
        adLoadListener?.onShow(
            adLoadConfig, AdInfoResult().apply {
                this.result = showResult
                this.adId = adLoadConfig?.adId
                this.adCodeId = adInfo?.slotId
                // Because let is used without a safe call, estimatePrice becomes null when ecpm is
                // missing or not numeric.
                adInfo?.ecpm?.toDoubleOrNull().let {
                    this.estimatePrice = it
                }
                this.adInfo = adInfo
                // A timed-out show is reported as ERROR_900000, with trackShowFail cleared.
                if (!showResult) {
                    //广告展示失败不需要上传上报
                    this.trackShowFail = false
                    this.errorCode = AdErrorClient.ERROR_900000.errorCode
                    this.errorMsg = AdErrorClient.ERROR_900000.errorMsg
                    this.adError = AdErrorClient.ERROR_900000
                }
            }
        )
    }

    /**
     * 开屏广告
     */
    private fun setListener() {
        // Called only from onSplashRenderSuccess, so click, close and show callbacks exist only
        // for an ad that rendered.
        splashAd?.let {
            it.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                override fun onSplashAdClick(ad: CSJSplashAd?) {
                    debugLog("开屏广告:广告点击,$adLoadConfig", tag = "adLoadSplash")
                    // A click cancels the timeout, so a click arriving before the show callback
                    // prevents a false show failure.
                    showAdJob?.cancel()
                    adLoadListener?.onAdClick(
                        adLoadConfig, AdInfoResult().apply {
                            this.adId = adLoadConfig?.adId
                            this.adCodeId = mAdInfo?.slotId
                            mAdInfo?.ecpm?.toDoubleOrNull().let {
                                this.estimatePrice = it
                            }
                            this.adInfo = mAdInfo
                        }
                    )
                }

                override fun onSplashAdClose(ad: CSJSplashAd?, type: Int) {
                    debugLog("开屏广告:广告关闭, $adLoadConfig，hasShowAd=$hasShowAd", tag = "adLoadSplash")
                    adStatus = AdStatus.AdClose
                    showAdJob?.cancel()
                    // A close that comes before any show report is still reported as a successful
                    // show, so listeners always get onShow before onAdClosed.
                    if (!hasOnShowAd) {//广告关闭时没有展示回调
                        onShowAd(mAdInfo, true)
                    }
                    adLoadListener?.onAdClosed(
                        adLoadConfig, AdInfoResult().apply {
                            this.adId = adLoadConfig?.adId
                            this.adCodeId = mAdInfo?.slotId
                            this.estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
                            this.adInfo = mAdInfo
                        }
                    )
                    //移除刚刚播放完毕的广告
                    moveAdSort(adLoadConfig?.adTransNo)
                }

                override fun onSplashAdShow(ad: CSJSplashAd?) {
                    // Replaces the bestEcpm taken at load with the ecpm of the ad actually shown,
                    // so later click and close reports use it.
                    mAdInfo = splashAd?.mediationManager?.showEcpm
                    val showTime = System.currentTimeMillis() - startShowTime
                    debugLog(
                        "开屏广告:广告展示成功,$adLoadConfig,adCodeId = ${mAdInfo?.slotId},showTime=$showTime",
                        tag = "adLoadSplash"
                    )
                    // The timeout is cancelled before onShowAd, so the success report cannot be
                    // pre-empted by the timeout job.
                    showAdJob?.cancel()
                    onShowAd(mAdInfo, true)
                    //开屏展示上报
                    AdDataUploadManager.uploadAdOriginData(AdDataUploadBean().apply {
                        this.adOriginData = splashAd
                        this.adId = adLoadConfig?.adId
                        this.adCodeId = mAdInfo?.slotId
                        this.adPrice = mAdInfo?.ecpm?.toDoubleOrNull()
                        this.adType = AdType.SPLASH_AD
                        this.adSceneType = "show"
                        this.adPlatform = mAdInfo?.sdkName
                        this.orderNo = adOrderNo
                        this.biddingType = mAdInfo?.reqBiddingType?.toString()
                    })
                }

            })
        }
    }

    /**
     * 展示悬浮view
     */
    private fun showCustomView() {
        // Runs on the main thread through the activity's lifecycle scope, whichever thread calls
        // onShowAd, and does nothing once that scope is cancelled.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            if (adLoadConfig?.flowViewConfig?.floatView != null) {
                // The floating view spans the full width at flowViewHeight, on the side opposite
                // the ad area set in handleContainerView.
                val layoutParams =
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, flowViewHeight)
                if (floatViewGravity == 2) {
                    layoutParams.gravity = Gravity.TOP
                } else {
                    layoutParams.gravity = Gravity.BOTTOM
                }
                adLoadConfig?.container?.addView(
                    adLoadConfig?.flowViewConfig?.floatView, layoutParams
                )
                debugLog("开屏广告：展示悬浮窗成功，$adLoadConfig", tag = "adLoadSplash")
            } else {
                debugLog("开屏广告：准备展示悬浮窗,floatView = null, $adLoadConfig", tag = "adLoadSplash")
            }
        }
    }

    /**
     * Clears the container's children before dropping the container reference from the config,
     * then drops the config itself.
     */
    override fun destroy() {
        splashAd = null
        adLoadListener = null
        mAdInfo = null
        adView = null
        adLoadConfig?.container?.removeAllViews()
        adLoadConfig?.container = null
        adLoadConfig = null
    }

    /**
     * Both the local status and the SDK's own readiness must agree, so a loaded ad that the SDK no
     * longer considers ready is not shown.
     */
    override fun isReady() = adStatus == AdStatus.AdLoadSuccess && splashAd?.mediationManager?.isReady == true

    /**
     * loadErrorCount is the number of retries already made; the first call passes the starting
     * count and onSplashLoadFail calls back in with it plus one.
     */
    override fun loadAd(config: AdLoadConfig?, adListener: IAdListener?, loadErrorCount: Int) {
        adStatus = AdStatus.AdNone
        val splash = config as? AdLoadConfigBySplash
        splash?.adOrderNo = adOrderNo
        // A config of the wrong type or without adId fails at once with ERROR_999989 to the passed
        // adListener, because adLoadListener has not been set yet.
        if (splash == null || splash.adId.isNull()) {
            debugLog("开屏广告:加载失败,${splash}," + AdErrorClient.ERROR_999989.errorMsg, tag = "adLoadSplash")
            adStatus = AdStatus.AdLoadError
            adListener?.onLoad(
                adLoadConfig, AdInfoResult().apply {
                    this.result = false
                    this.adId = adLoadConfig?.adId
                    this.errorCode = AdErrorClient.ERROR_999989.errorCode
                    this.errorMsg = AdErrorClient.ERROR_999989.errorMsg
                    this.adError = AdErrorClient.ERROR_999989
                }
            )
            return
        }
        this.adLoadConfig = splash
        this.adLoadListener = adListener
        // Records on the config how many retries this request is.
        this.adLoadConfig?.loadFailRetryTime = loadErrorCount
        handleContainerView()
        startLoadTime = System.currentTimeMillis()
        val mBuilder = MediationAdSlot.Builder()
        // Adds a fallback splash request only when the global config names a default ADN ad id.
        XAdManager.adConfig?.let { adConfig ->
            adConfig.splashDefaultAdnAdId?.let {
                mBuilder.setMediationSplashRequestInfo(XSplashAdLoadAdRequestInfoClosure(it, adConfig.appAdId))
            }
        }
        adStatus = AdStatus.AdLoading
        // The accepted image size comes from handleContainerView, so it must run first.
        val adSlot = AdSlot.Builder().setCodeId(this.adLoadConfig?.adId).setImageAcceptedSize(adViewWidth, adViewHeight)
            .setMediationAdSlot(mBuilder.build()).setAdLoadType(TTAdLoadType.LOAD).build()
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        mTTAdNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {//开屏广告请求成功回调。
                // A fresh load clears both show flags so the new ad can be shown.
                hasOnShowAd = false
                hasShowAd = false
                splashAd = ad
                mAdInfo = splashAd?.mediationManager?.bestEcpm
                adStatus = AdStatus.AdLoadSuccess
                XAdManager.trackAdRequest(AdTrackInfoBean().apply {
                    this.advertisingSpace = adLoadConfig?.adId
                    this.advertisingName = adLoadConfig?.adName
                    this.advertisingPlatformName = mAdInfo?.sdkName
                    this.advertisingPlatform = mAdInfo?.sdkName
                    this.advertisingType = "开屏广告"
                    this.codeBits = mAdInfo?.slotId
                    this.adStatus = "1"
                    this.adEcpmInfo = mAdInfo
                })
                loadSuccessTime = System.currentTimeMillis()
                val loadTime = System.currentTimeMillis() - startLoadTime
                debugLog("开屏广告:广告加载成功, $adLoadConfig,adCodeId = ${mAdInfo?.slotId},", tag = "adLoadSplash")
                adLoadListener?.onLoad(
                    adLoadConfig, AdInfoResult().apply {
                        this.result = true
                        this.adId = adLoadConfig?.adId
                        this.adCodeId = mAdInfo?.slotId
                        this.estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
                        this.adInfo = mAdInfo
                        this.adLoadTime = loadTime
                    }
                )
                //开屏广告加载成功
                AdDataUploadManager.uploadAdOriginData(AdDataUploadBean().apply {
                    this.adOriginData = splashAd
                    this.adId = adLoadConfig?.adId
                    this.adCodeId = mAdInfo?.slotId
                    this.adPrice = mAdInfo?.ecpm?.toDoubleOrNull()
                    this.adType = AdType.SPLASH_AD
                    this.adSceneType = "load"
                    this.adPlatform = mAdInfo?.sdkName
                    this.orderNo = adOrderNo
                    this.biddingType = mAdInfo?.reqBiddingType?.toString()
                })
            }

            // Render failure is reported through onShow with result false and the SDK's error code
            // and message, and it clears hasShowAd so showAd may be called again.
            override fun onSplashRenderFail(ad: CSJSplashAd?, adError: CSJAdError?) { //开屏广告渲染失败
                XAdManager.trackAdFilling(AdTrackInfoBean().apply {
                    this.advertisingSpace = adLoadConfig?.adId
                    this.advertisingName = adLoadConfig?.adName
                    this.advertisingPlatformName = mAdInfo?.sdkName
                    this.advertisingPlatform = mAdInfo?.sdkName
                    this.advertisingType = "开屏广告"
                    this.codeBits = mAdInfo?.slotId
                    this.adStatus = "0"
                    this.adEcpmInfo = mAdInfo
                    this.failCode = adError?.code.toString()
                    this.failReason = adError?.msg
                })
                val loadTime = System.currentTimeMillis() - startLoadTime
                val mAdError = AdError().also {
                    it.code = adError?.code.toString()
                    it.desc = adError?.msg
                }
                adStatus = AdStatus.AdLoadError
                adLoadListener?.onShow(
                    adLoadConfig, AdInfoResult().apply {
                        this.result = false
                        this.adId = adLoadConfig?.adId
                        this.adCodeId = mAdInfo?.slotId
                        this.estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
                        this.adInfo = mAdInfo
                        this.errorCode = mAdError.code
                        this.errorMsg = mAdError.desc
                        this.adLoadTime = loadTime
                    }
                )
                hasShowAd = false
                showAdJob?.cancel()
            }

            // The rendered ad replaces the loaded one and gets its listeners here.
            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {//开屏广告渲染成功
                splashAd = ad
                setListener()
                XAdManager.trackAdFilling(AdTrackInfoBean().apply {
                    this.advertisingSpace = adLoadConfig?.adId
                    this.advertisingName = adLoadConfig?.adName
                    this.advertisingPlatformName = mAdInfo?.sdkName
                    this.advertisingPlatform = mAdInfo?.sdkName
                    this.advertisingType = "开屏广告"
                    this.codeBits = mAdInfo?.slotId
                    this.adStatus = "1"
                    this.adEcpmInfo = mAdInfo
                })
            }

            // Retries while loadFailRetryCount >= loadErrorCount + 1. Example with
            // loadFailRetryCount 2: the failure at count 0 retries with 1, the failure at 1
            // retries with 2, and the failure at 2 gives 2 >= 3 false, so onLoad reports failure
            // after three requests in total.
            override fun onSplashLoadFail(adError: CSJAdError?) {//开屏广告请求失败回调。
                XAdManager.trackAdRequest(AdTrackInfoBean().apply {
                    this.advertisingSpace = adLoadConfig?.adId
                    this.advertisingName = adLoadConfig?.adName
                    this.adStatus = "0"
                    this.failCode = adError?.code.toString()
                    this.failReason = adError?.msg
                })
                val loadTime = System.currentTimeMillis() - startLoadTime
                val mAdError = AdError()
                mAdError.code = adError?.code.toString()
                mAdError.desc = adError?.msg
                val retryCount = adLoadConfig?.loadFailRetryCount ?: 0
                if (retryCount >= loadErrorCount + 1) {
                    debugLog(
                        "开屏广告:没有广告返回，广告加载失败,开始重新加载,$adLoadConfig,adError = $mAdError,mErrorCount = ${loadErrorCount + 1},retryCount = $retryCount",
                        tag = "adLoadSplash"
                    )
                    // Each retry runs handleContainerView again, so the container is cleared and
                    // rebuilt.
                    loadAd(this@XSplashAd.adLoadConfig, adLoadListener, loadErrorCount + 1)
                    return
                }
                debugLog(
                    "开屏广告:没有广告返回，广告加载失败, $adLoadConfig,adError = $mAdError,mErrorCount = ${loadErrorCount + 1},retryCount = $retryCount",
                    tag = "adLoadSplash"
                )
                adStatus = AdStatus.AdLoadError
                adLoadListener?.onLoad(
                    adLoadConfig, AdInfoResult().apply {
                        this.result = false
                        this.adId = adLoadConfig?.adId
                        this.adCodeId = mAdInfo?.slotId
                        this.estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
                        this.adInfo = mAdInfo
                        this.errorCode = mAdError.code
                        this.errorMsg = mAdError.desc
                        this.adLoadTime = loadTime
                    }
                )
                hasShowAd = false
                showAdJob?.cancel()
            }
        }, XAdManager.adConfig?.splashLoadTimeOut ?: 10000)
        debugLog("开屏广告:开始请求广告,$adLoadConfig", tag = "adLoadSplash")
    }

    /**
     * Returns 0.0 when there is no ecpm or it is not numeric.
     */
    override fun requestLastPrice() = mAdInfo?.ecpm?.toDoubleOrNull() ?: 0.0

    /**
     * Synchronized and guarded by hasShowAd, so only the first call after a load, or after a load
     * or render failure, proceeds.
     */
    @Synchronized
    override fun showAd(config: AdLoadConfig?) {
        if (hasShowAd) { //是否已调用展示
            debugLog("开屏广告:调用展示过showAd了，不展示showAd,${this.adLoadConfig}", tag = "adLoadSplash")
            return
        }
        showAdJob?.cancel()
        hasShowAd = true
        hasOnShowAd = false
        (config as? AdLoadConfigBySplash)?.let {
            this.adLoadConfig = it
            handleContainerView()
        }
        //设置广告请求标识
        this.adLoadConfig?.adOrderNo = adOrderNo
        // If the ad is not ready this reports ERROR_999999; if it is ready but adView is missing
        // it reports ERROR_999997.
        if (isReady()) {
            if (adView != null) {
                debugLog("开屏广告:广告准备好了，准备展示广告, ${this.adLoadConfig}", tag = "adLoadSplash")
                adStatus = AdStatus.AdShowing
                showAdTrack(this.adLoadConfig)
                this@XSplashAd.adLoadConfig?.container?.visibility = View.VISIBLE
                adView?.visibility = View.VISIBLE
                startShowTime = System.currentTimeMillis()
                // startShowTime is set just before the splash view is handed to the SDK, so the
                // logged showTime measures from here.
                splashAd?.showSplashView(adView)

                // If no show, click or close callback cancels it within showTimeout (5000 ms by
                // default), the show is reported as failed. A show callback that comes later is
                // then swallowed by hasOnShowAd.
                showAdJob = activity.lifecycleScope.launch {
                    delay(this@XSplashAd.adLoadConfig?.showTimeout ?: 5000L) //广告展示超时时间
                    onShowAd(mAdInfo, false)
                }
            } else {
                debugLog("开屏广告:开屏容器不存在,,广告展示失败,${this.adLoadConfig}", tag = "adLoadSplash")
                showAdJob?.cancel()
                onShowError(this.adLoadConfig, AdErrorClient.ERROR_999997)
            }
        } else {
            debugLog("开屏广告:广告未准备好,广告展示失败,${this.adLoadConfig}", tag = "adLoadSplash")
            showAdJob?.cancel()
            onShowError(this.adLoadConfig, AdErrorClient.ERROR_999999)
        }
    }
}
