/*
 * Turns the render, show and click callbacks of one feed ad from the mediation SDK into calls on
 * the BaseAdLoadListener, plus tracking and upload records. When rendering succeeds, the ad's own
 * view is placed into the container from the config and a fill is tracked with status "1". When
 * the SDK reports a render failure, a fill is tracked with status "0" and the listener gets onShow
 * with result false. A missing ad view also sends onShow with result false, but tracks no fill.
 * onAdShow reports success and uploads the ad data, and both failure paths report the time elapsed
 * since startShowTime.
 */
package com.zalrotia.xadv4.adLoad

import android.view.View

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.zalrotia.xadv4.bean.AdDataUploadBean
import com.zalrotia.xadv4.bean.AdError
import com.zalrotia.xadv4.bean.AdErrorClient
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfigByFeed
import com.zalrotia.xadv4.bean.AdTrackInfoBean
import com.zalrotia.xadv4.bean.AdType
import com.zalrotia.xadv4.listener.BaseAdLoadListener
import com.zalrotia.xadv4.manage.AdDataUploadManager
import com.zalrotia.xadv4.manage.XAdManager
import com.xy.common.ext.debugLog

/**
 * 信息流广告展示监听器
 */
class XFeedAdManagerShowListenerClosure2(
    private val nativeAd: TTFeedAd,
    private val adLoadConfig: AdLoadConfigByFeed?,
    private val startShowTime: Long,
    private val adListener: BaseAdLoadListener?
) : MediationExpressRenderListener {
    override fun onAdClick() {
        // Click and show read showEcpm, while the render callbacks read bestEcpm; if there is no
        // mediation manager, every id and price below is null.
        val showEcpm = nativeAd.mediationManager?.showEcpm

        debugLog("信息流广告:广告被点击, $adLoadConfig", "adLoadFeed")
        adListener?.onAdClick(adLoadConfig, AdInfoResult().apply {
            adId = adLoadConfig?.adId
            adCodeId = showEcpm?.slotId
            estimatePrice = showEcpm?.ecpm?.toDoubleOrNull()
            adInfo = showEcpm
        })
    }

    override fun onAdShow() {
        val showEcpm = nativeAd.mediationManager?.showEcpm
        val curTime = System.currentTimeMillis()
        // Elapsed milliseconds, e.g. startShowTime 1000 and now 1350 give 350; here it is only
        // logged, not put in the result.
        val showTime = curTime - startShowTime

        debugLog(
            "信息流广告:广告展示成功,$adLoadConfig,adCodeId = ${showEcpm?.slotId},showTime = $showTime",
            "adLoadFeed"
        )
        adListener?.onShow(adLoadConfig, AdInfoResult().apply {
            result = true
            adId = adLoadConfig?.adId
            adCodeId = showEcpm?.slotId
            estimatePrice = showEcpm?.ecpm?.toDoubleOrNull()
            adInfo = showEcpm
        })

        // The upload runs after the listener is notified, with scene "show" and type FEED_AD
        // marking the record as a feed impression.
        AdDataUploadManager.uploadAdOriginData(AdDataUploadBean().apply {
            adOriginData = nativeAd
            adId = adLoadConfig?.adId
            adCodeId = showEcpm?.slotId
            adPrice = showEcpm?.ecpm?.toDoubleOrNull()
            adType = AdType.FEED_AD
            adSceneType = "show"
            adPlatform = showEcpm?.sdkName
            orderNo = adLoadConfig?.adOrderNo
            // reqBiddingType is turned into text, or stays null when it is absent.
            biddingType = showEcpm?.reqBiddingType?.toString()
        })
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        // No ad was shown, so the failure data comes from bestEcpm rather than showEcpm.
        val showEcpm = nativeAd.mediationManager?.bestEcpm
        XAdManager.trackAdFilling(AdTrackInfoBean().apply {
            advertisingSpace = adLoadConfig?.adId
            advertisingName = adLoadConfig?.adName
            advertisingPlatformName = showEcpm?.sdkName
            advertisingPlatform = showEcpm?.sdkName
            advertisingType = "信息流广告"
            codeBits = showEcpm?.slotId
            // "0" marks a failed fill; the success branch of onRenderSuccess sends "1".
            adStatus = "0"
            adEcpmInfo = showEcpm
            // The SDK's own message wins; the ecpm errorMsg is used only when msg is null.
            failReason = msg ?: showEcpm?.errorMsg
            failCode = code.toString()
        })

        val curTime = System.currentTimeMillis()
        val showTime = curTime - startShowTime
        val adError = AdError()
        adError.code = code.toString()
        adError.desc = msg

        debugLog("信息流广告:渲染失败,$adLoadConfig, code = $code , adError = $adError", "adLoadFeed")
        adListener?.onShow(adLoadConfig, AdInfoResult().apply {
            result = false
            adId = adLoadConfig?.adId
            adCodeId = showEcpm?.slotId
            estimatePrice = showEcpm?.ecpm?.toDoubleOrNull()
            adInfo = showEcpm
            errorCode = adError.code
            errorMsg = adError.desc
            // adLoadTime here carries the render time in milliseconds since startShowTime.
            adLoadTime = showTime
        })
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float, p3: Boolean) {
        // Success depends on nativeAd.adView, not on the view argument; width, height and the flag
        // go unused.
        val showView: View? = nativeAd.adView
        val showEcpm = nativeAd.mediationManager?.bestEcpm
        if (showView != null) {
            // The container is made visible and emptied before the add, so an earlier ad view is
            // not left beside the new one; with no container, nothing is added but the fill is
            // still tracked.
            adLoadConfig?.container?.apply {
                visibility = View.VISIBLE
            }
            adLoadConfig?.container?.removeAllViews()
            adLoadConfig?.container?.addView(showView)

            debugLog("信息流广告:渲染成功,$adLoadConfig", "adLoadFeed")
            // This branch does not call adListener; a successful show reaches it only through
            // onAdShow.
            XAdManager.trackAdFilling(AdTrackInfoBean().apply {
                advertisingSpace = adLoadConfig?.adId
                advertisingName = adLoadConfig?.adName
                advertisingPlatformName = showEcpm?.sdkName
                advertisingPlatform = showEcpm?.sdkName
                advertisingType = "信息流广告"
                codeBits = showEcpm?.slotId
                adStatus = "1"
                adEcpmInfo = showEcpm
            })
        } else {
            val adError = AdError()
            // A null ad view is reported with the client error ERROR_700003 code and message.
            adError.code = AdErrorClient.ERROR_700003.errorCode
            adError.desc = AdErrorClient.ERROR_700003.errorMsg
            val curTime = System.currentTimeMillis()
            val showTime = curTime - startShowTime

            debugLog("信息流广告:渲染失败,$adLoadConfig, adError = $adError", "adLoadFeed")
            adListener?.onShow(adLoadConfig, AdInfoResult().apply {
                result = false
                adId = adLoadConfig?.adId
                adCodeId = showEcpm?.slotId
                estimatePrice = showEcpm?.ecpm?.toDoubleOrNull()
                adInfo = showEcpm
                errorCode = adError.code
                errorMsg = adError.desc
                adLoadTime = showTime
            })
        }
    }
}
