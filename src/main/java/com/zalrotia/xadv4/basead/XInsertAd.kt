/*
 * Loads, shows and reports one interstitial ad through the TTAdSdk full-screen video API, and can
 * lay a floating view over the screen while the ad shows. loadAd builds an AdSlot and requests the
 * ad. A failure either retries itself or ends in onLoad(false); a cached video is stored in
 * insertAd and reported through onLoad(true). showAd then plays the ad, and the interaction
 * listener attached by setListener reports show, click and close. All paths share adStatus,
 * insertAd, mAdInfo, adLoadConfig and popWindow, so showAd only works after a successful load has
 * set insertAd and AdLoadSuccess.
 */
package com.zalrotia.xadv4.basead

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.fragment.app.FragmentActivity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.zalrotia.xadv4.bean.AdDataUploadBean
import com.zalrotia.xadv4.bean.AdError
import com.zalrotia.xadv4.bean.AdErrorClient
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadConfigByInsert
import com.zalrotia.xadv4.bean.AdTrackInfoBean
import com.zalrotia.xadv4.bean.AdType
import com.zalrotia.xadv4.listener.IAdListener
import com.zalrotia.xadv4.manage.AdDataUploadManager
import com.zalrotia.xadv4.manage.XAdManager
import com.zalrotia.xadv4.net.AdRequestApiResult
import com.zalrotia.xadv4.utils.ViewUtil
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.debugLog
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.isNull
import com.xy.xframework.lifecycle.ActivityManager

class XInsertAd(activity: FragmentActivity) : XBaseAd(activity) {

    /**
     * Holds the loaded ad only after the SDK reports it cached, and is null before that and after
     * destroy.
     */
    var insertAd: TTFullScreenVideoAd? = null

    /**
     * Holds the current insert config, set by loadAd and possibly replaced by the config passed to
     * showAd.
     */
    var adLoadConfig : AdLoadConfigByInsert? = null

    /**
     * Holds the float popup while it is on screen; onAdClose dismisses it and clears the field.
     */
    var popWindow: PopupWindow? = null

    /**
     * Drops the ad, listener, eCPM info and config, so SDK callbacks arriving later reach no
     * listener because every report goes through a safe call.
     */
    override fun destroy() {
        insertAd = null
        adLoadListener = null
        mAdInfo = null
        adLoadConfig = null
    }

    /**
     * Ready only when the load callback has set AdLoadSuccess and the SDK's mediation manager also
     * reports the ad as ready, so it turns false after a show changes adStatus.
     */
    override fun isReady(): Boolean {
        if (adStatus == AdStatus.AdLoadSuccess) {
            insertAd?.run {
                return mediationManager != null && mediationManager.isReady
            }
            return false
        } else {
            return false
        }
    }


    /**
     * loadErrorCount is the number of failed attempts so far; onError calls back into loadAd with
     * it raised by one.
     */
    override fun loadAd(
        adConfig: AdLoadConfig?,
        adListener: IAdListener?,
        loadErrorCount: Int
    ) {
        // Resetting adStatus and hasShowAd lets one instance be loaded again after an earlier
        // show.
        adStatus = AdStatus.AdNone
        hasShowAd = false
        (adConfig as? AdLoadConfigByInsert)?.run {
            // Inside run the receiver is the config, so this copies this ad's order number onto
            // the config.
            adOrderNo = this@XInsertAd.adOrderNo
        }
        val config = adConfig as? AdLoadConfigByInsert
        // A config of another type, a null config or a missing adId goes to the else branch
        // without calling the SDK.
        if (config != null && !config.adId.isNull()) {
            adLoadConfig  = config
            adLoadListener = adListener
            adLoadConfig?.loadFailRetryTime = loadErrorCount
            startLoadTime = System.currentTimeMillis()
            val adSlot = AdSlot.Builder()
                .setCodeId(adLoadConfig?.adId)
                .setOrientation(TTAdConstant.VERTICAL) //必传参数，表来视频的播放方向：TTAdConstant.HORIZONTAL 横向 ； TTAdConstant.VERTICAL 纵向
                .setMediationAdSlot(
                    MediationAdSlot.Builder().setMuted(true).build()
                )
                .setAdLoadType(TTAdLoadType.LOAD)
                .build()
            adStatus = AdStatus.AdLoading
            TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(
                adSlot,
                object : TTAdNative.FullScreenVideoAdListener {

                    // Left empty because success is reported only from onFullScreenVideoCached,
                    // once the video is cached.
                    override fun onFullScreenVideoAdLoad(p0: TTFullScreenVideoAd?) {
                    }

                    override fun onError(code: Int, message: String?) {
                        XAdManager.trackAdRequest(AdTrackInfoBean().apply {
                            advertisingSpace = adLoadConfig?.adId
                            advertisingName = adLoadConfig?.adName
                            // The tracking bean uses "0" for a failed request and "1" for a
                            // successful one.
                            adStatus = "0"
                            failCode = code.toString()
                            failReason = message
                        })
                        val loadTime = System.currentTimeMillis() - startLoadTime
                        var adError = AdError()
                        adError.code = code.toString()
                        adError.desc = message
                        val retryCount = adLoadConfig?.loadFailRetryCount ?: 0
                        // Retries while the configured retry count is at least the next attempt
                        // number. With loadFailRetryCount 2: errors at count 0 and 1 retry, and
                        // the error at count 2 fails because 2 >= 3 is false, giving three
                        // attempts in all.
                        if (retryCount >= loadErrorCount + 1) {//重试
                            debugLog("插屏广告:加载失败,开始重新加载," + adLoadConfig + "，adError = "+adError+ ",retryCount="+retryCount+", mErrorCount=" + (loadErrorCount+1), "adLoadInsert")
                            loadAd(adLoadConfig, adLoadListener, loadErrorCount + 1)
                        } else {
                            debugLog("插屏广告:加载失败," + adLoadConfig + ",adError = "+adError+",retryCount="+retryCount+", mErrorCount=" + (loadErrorCount+1), "adLoadInsert")
                            // Only the final failure reaches the listener; errors that lead to a
                            // retry are tracked but not passed to onLoad.
                            adStatus = AdStatus.AdLoadError
                            adLoadListener?.onLoad(adLoadConfig, AdInfoResult().apply {
                                result = false
                                adId = adLoadConfig?.adId
                                errorCode = adError.code
                                errorMsg = adError.desc
                                adLoadTime = loadTime
                            })
                        }
                    }

                    override fun onFullScreenVideoCached() {

                    }

                    // The real success path: stores the ad, takes the best eCPM as mAdInfo, and
                    // attaches the interaction listener before anyone can call showAd.
                    override fun onFullScreenVideoCached(fullScreenAd: TTFullScreenVideoAd?) {
                        insertAd = fullScreenAd
                        mAdInfo = insertAd?.mediationManager?.bestEcpm
                        debugLog("插屏广告:加载成功," + adLoadConfig + ",adCodeId = "+mAdInfo?.slotId, "adLoadInsert")
                        adStatus = AdStatus.AdLoadSuccess
                        loadSuccessTime = System.currentTimeMillis()
                        val loadTime = System.currentTimeMillis() - startLoadTime
                        setListener()
                        XAdManager.trackAdRequest(AdTrackInfoBean().apply {
                            advertisingSpace = adLoadConfig?.adId
                            advertisingName = adLoadConfig?.adName
                            advertisingPlatformName = mAdInfo?.sdkName
                            advertisingPlatform = mAdInfo?.sdkName
                            advertisingType = "插屏广告"
                            codeBits = mAdInfo?.slotId
                            adStatus = "1"
                            adEcpmInfo = mAdInfo
                        })
                        adLoadListener?.onLoad(adLoadConfig, AdInfoResult().apply {
                            result = true
                            adId = adLoadConfig?.adId
                            adCodeId = mAdInfo?.slotId
                            // ecpm is a string; a value that does not parse gives a null price
                            // rather than an exception.
                            estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
                            adInfo = mAdInfo
                            adLoadTime = loadTime
                        })
                        AdDataUploadManager.uploadAdOriginData(adBean = AdDataUploadBean().apply {
                            adOriginData = insertAd
                            adId = adLoadConfig?.adId
                            adCodeId = mAdInfo?.slotId
                            adPrice = mAdInfo?.ecpm?.toDoubleOrNull()
                            adType = AdType.INSERT_AD
                            adSceneType = "load"
                            adPlatform = mAdInfo?.sdkName
                            orderNo = adOrderNo
                            biddingType = mAdInfo?.reqBiddingType?.toString()
                        })
                    }

                })
        } else {
            // The listener passed in is called directly, since adLoadListener was not stored on
            // this path.
            val adError = AdErrorClient.ERROR_999989
            debugLog("插屏广告:加载失败,"+adError.errorMsg+"," + config, "adLoadInsert")
            adStatus = AdStatus.AdLoadError
            adListener?.onLoad(adLoadConfig, AdInfoResult().apply {
                result = false
                adId = adLoadConfig?.adId
                errorCode = adError.errorCode
                errorMsg = adError.errorMsg
                this.adError = adError
            })
        }
    }


    /**
     * Returns the current eCPM as a Double, or 0.0 when there is no ad info or the value is not
     * numeric; after a show this is the shown ad's eCPM.
     */
    override fun requestLastPrice(): Double {
        return mAdInfo?.ecpm?.toDoubleOrNull()?:0.0
    }

    /**
     * Synchronized together with hasShowAd so that two calls cannot both play the same ad.
     */
    @Synchronized
    override fun showAd(config: AdLoadConfig?) {
        if (hasShowAd) {
            debugLog("插屏广告:展示过不展示,"+adLoadConfig, "adLoadInsert")
            return
        }
        (config as? AdLoadConfigByInsert)?.run {
            adLoadConfig = this
        }
        adLoadConfig?.adOrderNo = adOrderNo
        // The filling event is tracked on every call that gets past the hasShowAd check, whether
        // or not the ad then turns out to be ready.
        XAdManager.trackAdFilling(AdTrackInfoBean().apply {
            advertisingSpace = adLoadConfig?.adId
            advertisingName = adLoadConfig?.adName
            advertisingPlatformName = mAdInfo?.sdkName
            advertisingPlatform = mAdInfo?.sdkName
            advertisingType = "插屏广告"
            codeBits = mAdInfo?.slotId
            adStatus = "1"
            adEcpmInfo = mAdInfo
            failReason = mAdInfo?.errorMsg
        })
        if (isReady()){//有效期内
            debugLog("插屏广告:广告准备好了，准备展示广告,  " + adLoadConfig, "adLoadInsert")
            adStatus = AdStatus.AdShowing
            // hasShowAd is set before playback starts, so any later showAd call returns early.
            hasShowAd = true
            showAdTrack(adLoadConfig)
            // Read by onAdShow to log how long the SDK took to report the show.
            startShowTime = System.currentTimeMillis()
            insertAd?.run {
                showFullScreenVideoAd(activity)
            }
        } else {
            debugLog("插屏广告:广告未准备好,广告展示失败,"+adLoadConfig, "adLoadInsert")
            adStatus = AdStatus.AdShowError
            // The not-ready failure goes through onShow with the client error constant, not
            // through onLoad.
            adLoadListener?.onShow(adLoadConfig, AdInfoResult().apply {
                result = false
                adId = adLoadConfig?.adId
                adCodeId = mAdInfo?.slotId
                estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
                adInfo = mAdInfo
                val adError = AdErrorClient.ERROR_999999
                errorCode = adError.errorCode
                errorMsg = adError.errorMsg
                this.adError = adError
            })
        }
    }

    private fun setListener() {
        insertAd?.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

            override fun onAdShow() {
                adStatus = AdStatus.AdShowSuccess
                // Replaces the load-time best eCPM with the eCPM of the ad actually shown, which
                // the later price, click and close reports then use.
                mAdInfo = insertAd?.mediationManager?.showEcpm
                val showTime = System.currentTimeMillis() - startShowTime
                debugLog("插屏广告:广告展示成功,"+adLoadConfig + ",adCodeId = " + mAdInfo?.slotId + ",showTime=" + showTime + ", segmentId=" + mAdInfo?.segmentId, "adLoadInsert")
                // The float view appears only after the SDK confirms the show, never at the time
                // of the showAd call.
                showCustomView()
                AdRequestApiResult.postAdInfo(adLoadConfig, mAdInfo)
                adLoadListener?.onShow(adLoadConfig, AdInfoResult().apply {
                    result = true
                    adId = adLoadConfig?.adId
                    adCodeId = mAdInfo?.slotId
                    estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
                    adInfo = mAdInfo
                })
                AdDataUploadManager.uploadAdOriginData(adBean = AdDataUploadBean().apply {
                    adOriginData = insertAd
                    adId = adLoadConfig?.adId
                    adCodeId = mAdInfo?.slotId
                    adPrice = mAdInfo?.ecpm?.toDoubleOrNull()
                    adType = AdType.INSERT_AD
                    adSceneType = "show"
                    adPlatform = mAdInfo?.sdkName
                    orderNo = adOrderNo
                    biddingType = mAdInfo?.reqBiddingType?.toString()
                })
            }

            override fun onAdVideoBarClick() {
                debugLog("插屏广告:点击广告, "+adLoadConfig, "adLoadInsert")
                adLoadListener?.onAdClick(adLoadConfig, AdInfoResult().apply {
                    result = true
                    adId = adLoadConfig?.adId
                    adCodeId = mAdInfo?.sdkName
                    estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
                    adInfo = mAdInfo
                })
            }

            override fun onAdClose() {
                debugLog("插屏广告:关闭广告, "+adLoadConfig, "adLoadInsert")
                adStatus = AdStatus.AdClose
                popWindow?.dismiss()
                popWindow = null
                // Passes the config's adTransNo to the base class's moveAdSort once the ad is
                // closed.
                moveAdSort(adLoadConfig?.adTransNo)
                adLoadListener?.onAdClosed(adLoadConfig, AdInfoResult().apply {
                    result = true
                    adId = adLoadConfig?.adId
                    adCodeId = mAdInfo?.sdkName
                    estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
                    adInfo = mAdInfo
                })
            }

            override fun onVideoComplete() {
            }

            override fun onSkippedVideo() {
            }
        })
    }

    /**
     * 广告展示，展示悬浮层
     */
     fun showCustomView(){
        // The float view and its height and gravity all come from the config's flowViewConfig,
        // which can be null at each step.
        val floatView: View? = adLoadConfig?.flowViewConfig?.floatView
        if (floatView == null) {//没有设置，就不做悬浮层了
            debugLog("插屏广告:不支持悬浮层,floatView = null," + adLoadConfig, "adLoadInsert")
            return
        }
        // The popup is anchored to whatever activity is current, which may not be the activity
        // this ad was created with.
        val activity = ActivityManager.getCurrentActivity()
        if (activity is XBaseActivity<*, *>) { //这几个特殊处理,如果是我们自己的，直接不做弹窗
            debugLog("插屏广告:不支持悬浮层,activity是自己的," + adLoadConfig, "adLoadInsert")
            return
        }
        // The popup is built on that activity's UI thread, and a null activity skips it silently.
        activity?.runOnUiThread {
            try {
                val decorView = activity.window.decorView
                if (decorView is ViewGroup) {
                    // Falls back to 96 dp when the config gives no height; the width is always the
                    // full screen width.
                    val floatViewHeight = adLoadConfig?.flowViewConfig?.floatViewHeight ?: 96.dpToPx()
                    // The view is detached from any earlier parent first, so it can become the
                    // popup's content again on a later show.
                    ViewUtil.removeFromParent(adLoadConfig?.flowViewConfig?.floatView)
                    // The final false makes the popup non-focusable, which leaves the ad
                    // underneath able to take input.
                    val popWindow = PopupWindow(
                        adLoadConfig?.flowViewConfig?.floatView,
                        DeviceInfo.screenWidth.toInt(),
                        floatViewHeight,
                        false
                    )
                    this.popWindow = popWindow
                    popWindow.isOutsideTouchable = false
                    // gravity 2 shows the float view at the top, anything else at the bottom
                    if (adLoadConfig?.flowViewConfig?.floatViewGravity == 2) {
                        this.popWindow?.showAtLocation(decorView, Gravity.TOP, 0, 0)
                    } else {
                        this.popWindow?.showAtLocation(decorView, Gravity.BOTTOM, 0, 0)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
