/*
 * Decides for each ad request whether to show a cached ad, join a load already in progress or
 * start a new load. requestAd asks XAdCacheManager for a matching entry and branches on its
 * CacheStatus. Missing, expired and loading entries go to loadCacheAd, and valid ones go to
 * showValidCacheAd. startShowAd runs entryScenario before requestAd, and showValidCacheAd hands
 * ads to AdBackstageManager while the app is in the background and background showing is off. The
 * caller's AdLoadConfig is changed along the way: showAfterLoad, adId, bizAdType, adOrderNo and
 * adTransNo.
 */
package com.zalrotia.xadv4.manage

import androidx.fragment.app.FragmentActivity
import com.zalrotia.xadv4.adLoad.XAdLoadManager
import com.zalrotia.xadv4.adLoad.XFeedAdManager
import com.zalrotia.xadv4.bean.AdBackstageSort
import com.zalrotia.xadv4.bean.AdErrorClient
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadConfigByFeed
import com.zalrotia.xadv4.bean.AdType
import com.zalrotia.xadv4.cache.CacheStatus
import com.zalrotia.xadv4.cache.XAdCacheManager
import com.zalrotia.xadv4.cache.XCacheAd
import com.zalrotia.xadv4.listener.BaseAdLoadListener
import com.zalrotia.xadv4.listener.CacheAdLoadListener
import com.zalrotia.xadv4.listener.IAdLoadListener
import com.zalrotia.xadv4.scene.XAdSceneManager
import com.zalrotia.xadv4.utils.AdUtil
import com.xy.common.ext.debugLog
import com.xy.xframework.lifecycle.ActivityManager

object XAdControlManager {
  const val TAG = "adLoadControl"
  /**
   * 无缓存直接加载，提供展示状态给到外部
   */
  private fun loadCacheAd(activity: FragmentActivity, adLoadConfig: AdLoadConfig, adLoadListener: IAdLoadListener?) {
    // Defaults to showing as soon as the load finishes; only the banner branch that joins a load
    // in progress clears it again.
    adLoadConfig.showAfterLoad = true
    if (adLoadConfig.adType == AdType.FEED_AD) {
      debugLog("开始加载信息流广告：$adLoadConfig", TAG)
      XFeedAdManager.showFeedAd(activity, adLoadConfig as AdLoadConfigByFeed, BaseAdLoadListener(adLoadListener))
    } else if (adLoadConfig.adType == AdType.BANNER_AD) {
      var cacheAd = XAdCacheManager.getCacheAd(adLoadConfig.adId, adLoadConfig.adType.simpleName)
      // A banner with the same adId and type name that is still loading is reused instead of
      // starting a second request.
      if (cacheAd != null && cacheAd.isAdLoading()) {
        debugLog("开始加载banner广告，加载中：$adLoadConfig", TAG)
        adLoadConfig.showAfterLoad = false
        // The cached config takes the caller's transaction number, and the caller's config takes
        // the cached adId, bizAdType and adOrderNo before it replaces the cached config.
        cacheAd.adLoadConfig?.adTransNo = adLoadConfig.adTransNo
        adLoadConfig.adId = cacheAd.adLoadConfig?.adId
        adLoadConfig.bizAdType = cacheAd.adLoadConfig?.bizAdType
        adLoadConfig.adOrderNo = cacheAd.adLoadConfig?.adOrderNo
        cacheAd.adLoadConfig = adLoadConfig
        // The entry now reports to the newest caller only; the earlier listener is no longer held
        // by this entry.
        cacheAd.adListener = CacheAdLoadListener(cacheAd, adLoadListener)
      } else {
        cacheAd = XCacheAd(activity, adLoadConfig)
        debugLog("开始加载banner广告：$adLoadConfig", TAG)
        val listener = CacheAdLoadListener(cacheAd, adLoadListener)
        cacheAd.adListener = listener
        cacheAd.loadAd(activity, adLoadConfig, listener)
      }
    } else {
      val cacheAd = XCacheAd(activity, adLoadConfig)
      val listener = CacheAdLoadListener(cacheAd, adLoadListener)
      debugLog("开始加载广告,添加广告场景队列，加入缓存：$adLoadConfig", TAG)
      // The scene strategy gets the cache entry's id, and the load is queued in XAdLoadManager
      // instead of being started here.
      XAdSceneManager.getSceneStrategy().addSceneAd(activity, adLoadConfig, listener, cacheAd.cacheAdId)
      cacheAd.adListener = listener
      XAdLoadManager.addLoadAd(cacheAd)
    }
  }

  /**
   * 进入场景
   */
  fun entryScenario(adLoadConfig: AdLoadConfig) {
    debugLog("广告进入场景 entryScenario $adLoadConfig", TAG)
    // The lookup result is ignored, so only what getMatchCacheAd does as a side effect counts
    // here.
    XAdCacheManager.getMatchCacheAd(adLoadConfig) { _, _ ->
    }
  }

  /**
   * 请求广告配置，判断是否加载广告
   */
  fun requestAd(activity: FragmentActivity, adLoadConfig: AdLoadConfig, adLoadListener: IAdLoadListener?) {
    XAdCacheManager.getMatchCacheAd(adLoadConfig) { status: CacheStatus?, ad: XCacheAd? ->
      when (status) {
        // No load is tried; the caller gets a failed onShowResult.
        CacheStatus.EmptyId -> //空配置
        {
          debugLog("广告位id为空：$adLoadConfig", TAG)
          adLoadListener?.onShowResult(adLoadConfig, AdInfoResult().apply {
            result = false
            adId = adLoadConfig.adId
          })
        }

        CacheStatus.None -> //无缓存，直接加载
        {
          debugLog("无缓存：$adLoadConfig", TAG)
          loadCacheAd(activity, adLoadConfig, adLoadListener)
        }

        CacheStatus.Expire -> //过期
        {
          debugLog("缓存过期：$adLoadConfig", TAG)
          // The stale entry is removed first so a later lookup cannot match it again.
          if (ad != null) XAdCacheManager.removeCacheAd(ad)
          loadCacheAd(activity, adLoadConfig, adLoadListener)
        }

        CacheStatus.Loading -> //正在加载
        {
          debugLog("缓存加载中：$adLoadConfig", TAG)
          // For banners this joins the load in progress; other types get a new XCacheAd.
          loadCacheAd(activity, adLoadConfig, adLoadListener)
        }

        CacheStatus.Valid -> //有效缓存
        {
          // The ad is already loaded, so nothing should show on load completion; identifiers are
          // copied as in the banner join branch.
          adLoadConfig.showAfterLoad = false
          ad?.adLoadConfig?.showAfterLoad = false
          ad?.adLoadConfig?.adTransNo = adLoadConfig.adTransNo
          adLoadConfig.adId = ad?.adLoadConfig?.adId
          adLoadConfig.bizAdType = ad?.adLoadConfig?.bizAdType
          adLoadConfig.adOrderNo = ad?.adLoadConfig?.adOrderNo
          // Relies on a Valid status always coming with a non-null ad; a null ad throws here.
          val listener1 = CacheAdLoadListener(ad!!, adLoadListener)
          // Load success is reported at once from cached data; an ecpm of "12.5" gives 12.5, and a
          // non-numeric one gives null.
          adLoadListener?.onLoad(adLoadConfig, AdInfoResult().apply {
            result = true
            adId = ad.adLoadConfig?.adId
            adCodeId = ad.xBaseAd?.mAdInfo?.slotId
            estimatePrice = ad.xBaseAd?.mAdInfo?.ecpm?.toDoubleOrNull()
            adInfo = ad.xBaseAd?.mAdInfo
          })
          debugLog("有效缓存：$adLoadConfig", TAG)
          showValidCacheAd(activity, adLoadConfig, ad, listener1)
        }

        else -> {}
      }
    }
  }

  /**
   * 当有效缓存，判断是否立即展示
   */
  @Synchronized
  fun showValidCacheAd(activity: FragmentActivity, adLoadConfig: AdLoadConfig, cacheAd: XCacheAd, adCacheListener: CacheAdLoadListener?) {
    val xBaseAd = cacheAd.xBaseAd
    val mAdInfo = xBaseAd?.mAdInfo
    // Defers only when both hold: the app is not in the foreground and background showing is
    // disabled.
    if (!ActivityManager.isApplicationInForeground() && !XAdManager.canBackgroundShow()) {  //在后台,移除场景
      adCacheListener?.onShow(adLoadConfig, AdInfoResult().apply {
        result = false
        adId = adLoadConfig.adId
        adCodeId = mAdInfo?.slotId
        estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
        adInfo = mAdInfo
        errorCode = AdErrorClient.ERROR_999998.errorCode
        errorMsg = AdErrorClient.ERROR_999998.errorMsg
        adError = AdErrorClient.ERROR_999998
      })
      debugLog("当前在后台，移除场景, $adLoadConfig", TAG)
      XAdSceneManager.getSceneStrategy().removeSceneAd(adLoadConfig, false)
      // The config gets a new transaction number, no order number and showAfterLoad false; doWhat
      // later runs startShowAd again with the original listener, so the retry repeats the full
      // lookup.
      AdBackstageManager.addAd(AdBackstageSort().apply {
        adLoadConfig.adTransNo = AdUtil.getTransNo()
        adLoadConfig.adOrderNo = null
        adLoadConfig.showAfterLoad = false
        doWhat = {
          XAdControlManager.startShowAd(activity, adLoadConfig, adCacheListener?.loadListener)
        }
        adTransNo = adLoadConfig.adTransNo
        adName = adLoadConfig.adName
      })
    } else {
      debugLog("当前在前台，不加入队列", TAG)
      // A second request for an ad already bound to a show fails with ERROR_999993.
      if (cacheAd.isBindShow) {   //当前ad正在显示
        adCacheListener?.onShow(adLoadConfig, AdInfoResult().apply {
          result = false
          adId = adLoadConfig.adId
          adCodeId = mAdInfo?.slotId
          estimatePrice = mAdInfo?.ecpm?.toDoubleOrNull()
          adInfo = mAdInfo
          errorCode = AdErrorClient.ERROR_999993.errorCode
          errorMsg = AdErrorClient.ERROR_999993.errorMsg
          adError = AdErrorClient.ERROR_999993
        })
      } else {   //显示当前ad
        // The flag is set and the entry removed before showing; @Synchronized keeps this
        // check-and-set from interleaving between calls to this method.
        cacheAd.isBindShow = true
        XAdCacheManager.removeCacheAd(cacheAd)
        XAdShowManager.showCacheAd(activity, adLoadConfig, cacheAd, adCacheListener)
      }
    }
  }

  /**
   * 开始展示广告：进入场景并请求广告
   */
  fun startShowAd(activity: FragmentActivity, adLoadConfig: AdLoadConfig, loadListener: IAdLoadListener?) {
    debugLog("广告进入场景 entryScenario", TAG)
    // Both calls run a cache lookup; the first only triggers the lookup's side effects.
    entryScenario(adLoadConfig)
    requestAd(activity, adLoadConfig, loadListener)
  }

  /**
   * 停止展示广告
   */
  fun stopShowAd(config: AdLoadConfig): Boolean {
    debugLog("停止展示广告：$config", TAG)
    // The true flag contrasts with the false used when deferring in showValidCacheAd; the result
    // comes from the scene strategy unchanged.
    return XAdSceneManager.getSceneStrategy().removeSceneAd(config, true)
  }
}
