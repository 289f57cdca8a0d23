/*
 * Wraps one ad slot so it can be loaded ahead of time and shown later. loadAd picks a concrete
 * XBaseAd subtype from the config's ad type and starts its load. All callbacks go through a
 * private relay listener that logs them and forwards them to whichever external listener was set
 * most recently. showAd reuses the loaded instance with the current activity, or reports a show
 * failure through the same relay when nothing is held. Status, validity and price queries read the
 * held instance and fall back to defaults when it is null.
 */
package com.zalrotia.xadv4.cache

import androidx.fragment.app.FragmentActivity
import com.zalrotia.xadv4.basead.AdStatus
import com.zalrotia.xadv4.basead.XBannerAd
import com.zalrotia.xadv4.basead.XBaseAd
import com.zalrotia.xadv4.basead.XFeedAd
import com.zalrotia.xadv4.basead.XInsertAd
import com.zalrotia.xadv4.basead.XRewardAd
import com.zalrotia.xadv4.basead.XSplashAd
import com.zalrotia.xadv4.bean.AdErrorClient
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdType
import com.zalrotia.xadv4.listener.IAdListener
import com.xy.common.ext.debugLog
import java.lang.ref.WeakReference

class XCacheAd(activity: FragmentActivity, adLoadConfig: AdLoadConfig) {

    // 实例化当前加载类
    var xBaseAd: XBaseAd? = null

    // 加载广告所在的Activity
    var activityRef: WeakReference<FragmentActivity>? = null

    /**
     * Receives events forwarded by uniteAdListener. Each loadAd or showAd call replaces it, so
     * later events from an earlier load reach the newest listener.
     */
    var adListener: IAdListener?=null

    // 广告加载配置对象
    var adLoadConfig: AdLoadConfig? = adLoadConfig

    /**
     * Holds the last result of requestLastPrice. It becomes null when no ad instance exists, and
     * the getter then returns 0.0.
     */
    var estimatePrice:Double?=0.0

    // 是否已预加载
    var isPreLoadPipe = false

    // 是否已经绑定展示
    var isBindShow = false

    /**
     * The constructor's activity is held only weakly. loadAd and showAd each take their own
     * activity.
     */
    init {
        this.activityRef = WeakReference(activity)
    }

    // 销毁广告
    fun destroy() {
        xBaseAd?.destroy()
        // Once cleared, getAdStatus returns AdNone, isValid returns false, and showAd takes its
        // failure branch until loadAd runs again.
        xBaseAd = null
    }

    //获取广告状态
    fun getAdStatus(): AdStatus {
        return xBaseAd?.adStatus ?: AdStatus.AdNone
    }

    //获取缓存广告的id
    val cacheAdId: String? get() {
        return adLoadConfig?.adId
    }

    //判断是否正在请求中
    fun isAdLoading(): Boolean {
        return getAdStatus() == AdStatus.AdLoading
    }

    //缓存广告是否有效(空和已经使用的)
    fun isValid(): Boolean {
        return xBaseAd?.isReady() == true
    }


    fun loadAd(activity: FragmentActivity, adLoadConfig: AdLoadConfig? = null ,
               adListener: IAdListener? = null) {
        debugLog("开始加载：$adLoadConfig , adListener=$adListener", "adLoadCache1")
        // This replaces the constructor's config even with null. A null config gives a null
        // adType, which falls to the else branch below.
        this.adLoadConfig = adLoadConfig
        this.adListener = adListener

        val adType = adLoadConfig?.adType

        // Each load builds a fresh instance bound to the given activity, replacing any previous
        // one.
        xBaseAd = when (adType) {
            AdType.BANNER_AD -> {
                XBannerAd(activity)
            }
            AdType.FEED_AD -> {
                XFeedAd(activity)
            }
            AdType.REWARD_AD -> {
                XRewardAd(activity)
            }
            AdType.SPLASH_AD -> {
                XSplashAd(
                    activity
                )
            }
            AdType.INSERT_AD -> {
                XInsertAd(
                    activity
                )
            }
            else -> {
                null
            }
        }

        // A missing or unsupported type is reported synchronously as a failed onLoad with
        // ERROR_800003. No ad instance is kept.
        if (xBaseAd == null) {
            val adInfoResult = AdInfoResult()
            adInfoResult.result = false
            adInfoResult.adId = adLoadConfig?.adId
            adInfoResult.errorCode = AdErrorClient.ERROR_800003.errorCode
            adInfoResult.errorMsg = AdErrorClient.ERROR_800003.errorMsg
            adInfoResult.adError = AdErrorClient.ERROR_800003
            uniteAdListener.onLoad(adLoadConfig, adInfoResult)
        } else {
            xBaseAd?.loadAd(adLoadConfig, uniteAdListener, 0)
        }
    }

    //请求上次报价
    fun requestLastPrice():Double{
        // With no instance this stores null and returns 0.0.
        estimatePrice=xBaseAd?.requestLastPrice()
        return estimatePrice?:0.0
    }

    // 广告回调监听
    private val uniteAdListener = object : IAdListener {

        override fun onLoad(adLoadConfig: AdLoadConfig?, adInfoResult: AdInfoResult) {
            // This runs IAdListener's default handling before logging and forwarding. The three
            // handlers below follow the same order.
            super.onLoad(adLoadConfig, adInfoResult)
            debugLog("广告加载： " + adLoadConfig, "adLoadCache1")

            adListener?.onLoad(adLoadConfig,adInfoResult)
        }

        override fun onShow(adLoadConfig: AdLoadConfig?, adInfoResult: AdInfoResult) {
            super.onShow(adLoadConfig, adInfoResult)
            debugLog("广告展示：" + adLoadConfig, "adLoadCache1")

            adListener?.onShow(adLoadConfig,adInfoResult)
        }

        override fun onAdClick(adLoadConfig: AdLoadConfig?, adInfoResult: AdInfoResult) {
            super.onAdClick(adLoadConfig, adInfoResult)
            debugLog("广告点击：" + adLoadConfig, "adLoadCache1")
            adListener?.onAdClick(adLoadConfig,adInfoResult)
        }

        override fun onAdClosed(adLoadConfig: AdLoadConfig?, adInfoResult: AdInfoResult) {
            super.onAdClosed(adLoadConfig, adInfoResult)
            debugLog("广告关闭：" + adLoadConfig, "adLoadCache1")

            adListener?.onAdClosed(adLoadConfig,adInfoResult)
        }

    }


    // 展示广告，无可用广告时回调展示失败
    fun showAd(activity: FragmentActivity, adLoadConfig: AdLoadConfig? = null,
               adLoadListener: IAdListener? = null) {
        this.adLoadConfig = adLoadConfig
        this.adListener = adLoadListener

        debugLog("开始展示：$adLoadConfig, adListener=$adListener", "adLoadCache1")

        if (xBaseAd != null) {
            // The show uses the activity passed here, not the one from loading, so a preloaded ad
            // can appear on a different screen.
            xBaseAd?.activity = activity
            xBaseAd?.showAd(adLoadConfig)
        } else {
            val adInfoResult = AdInfoResult()
            adInfoResult.result = false
            adInfoResult.adId = adLoadConfig?.adId
            // In this branch xBaseAd is null, so the slot id and adInfo are null. requestLastPrice
            // yields 0.0 and also sets estimatePrice to null.
            adInfoResult.adCodeId=xBaseAd?.mAdInfo?.slotId
            adInfoResult.estimatePrice=requestLastPrice()
            adInfoResult.adInfo=xBaseAd?.mAdInfo
            adInfoResult.errorCode = AdErrorClient.ERROR_999999.errorCode
            adInfoResult.errorMsg = AdErrorClient.ERROR_999999.errorMsg
            adInfoResult.adError = AdErrorClient.ERROR_999999
            uniteAdListener.onShow(adLoadConfig, adInfoResult)
        }

    }


    override fun toString(): String {
        // Building this string calls requestLastPrice, which also overwrites estimatePrice.
        return "${adLoadConfig.toString()}, loadStatus = ${getAdStatus()}, isBindUse = ${isBindShow}, estimatePrice = ${requestLastPrice()}"
    }


}
