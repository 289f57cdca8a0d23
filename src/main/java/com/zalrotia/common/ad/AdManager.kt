/*
 * Starts every ad format through XAdManager.startShowAd: rewarded, banner, feed, interstitial and
 * splash. Each method builds the matching scene config and passes a listener object built from the
 * caller's callbacks. The object also uploads ad show and click tracking events, filling the drama
 * fields only when the activity is a DramaDetailActivity. It also builds the placeholder flow
 * views used during ad loading. Banner state is shared statically: callers must assign
 * bannerAdContainer before showBannerAd does anything, and isLoadBanner then blocks repeat loads.
 */
package com.zalrotia.common.ad

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.bean.AdResult
import com.zalrotia.common.bean.AdScene
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.util.AdIgnoreUtils
import com.zalrotia.common.util.InsertAdShowUtils
import com.zalrotia.common.util.TimeUtil
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.common.view.CusProgressBar
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.ui.drama.detail.DramaDetailActivity
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadResult
import com.zalrotia.xadv4.bean.AdSceneConfigByBanner
import com.zalrotia.xadv4.bean.AdSceneConfigByFeed
import com.zalrotia.xadv4.bean.AdSceneConfigByInsert
import com.zalrotia.xadv4.bean.AdSceneConfigByReward
import com.zalrotia.xadv4.bean.AdSceneConfigBySplash
import com.zalrotia.xadv4.bean.AdType
import com.zalrotia.xadv4.bean.InsertAdFlowViewConfig
import com.zalrotia.xadv4.cache.XAdCacheManager
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.zalrotia.xadv4.manage.XAdManager
import com.cyvozo.ext.loadImage
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference
import kotlin.random.Random
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * The object keeps View references in static fields, so the lint warning about leaking a context
 * is suppressed; those views stay reachable for as long as the object holds them.
 */
@SuppressLint("StaticFieldLeak")
object AdManager {

    /**
     * Host view supplied by callers; while it is null showBannerAd loads nothing, and on a load
     * all its children are replaced by one new ad container.
     */
    var bannerAdContainer: FrameLayout? = null

    var bannerAdView: FrameLayout? = null

    /**
     * Set to true when a banner load begins; while true, later showBannerAd calls return without
     * requesting another banner.
     */
    var isLoadBanner = false

    private val random by lazy(AdManagerRandomClosure2)

    private fun assembleBizParams(
        bizParams: String? = null,
        bizSceneCode: String? = null,
    ): String = buildString {
        if (bizParams.isNullOrEmpty()) {
            append("#")
        } else {
            append(bizParams)
        }
        if (!bizSceneCode.isNullOrEmpty()) {
            append("@bizSceneCode=$bizSceneCode")
        }
    }.let {
        // Only the "#@" pair is stripped, so with neither value the result is a lone "#". Any "#@"
        // already inside bizParams is removed too.
        if (it.contains("#")) it.replace("#@", "") else it
    }


    /**
     * 广告点击埋点
     */
    fun adClickTrack(
        activity: FragmentActivity,
        adLoadConfig: AdLoadConfig?,
        adResult: AdLoadResult?
    ) {
        // Extra ad info is sent only when the load result is an AdInfoResult; any other result, or
        // null, sends null.
        val adInfo = (adResult as? AdInfoResult)?.adInfo
        // 广告位点击埋点统一上传
        if (activity is DramaDetailActivity) {
            // On the drama detail screen the unlock index, drama id, title and source type are
            // added. String templates turn a missing drama or a missing count entry into the text
            // "null" rather than a null value.
            TrackUtil.adClick(
                "${activity.needUnLockIndex}",
                "${activity.mDramaBean?.id}",
                activity.mDramaBean?.title,
                activity.sourceType,
                adLoadConfig?.adId,
                adLoadConfig?.adName,
                adLoadConfig?.adType?.chinaName,
                adLoadConfig?.adOrderNo,
                "${XAdDataStoreManager.bizAdTypeKeyCountMap[adLoadConfig?.bizAdType]}",
                null,
                adInfo
            )
        } else {
            // On every other screen the four drama fields are sent as null, and the ad fields and
            // per-bizAdType count are the same as above.
            TrackUtil.adClick(
                null,
                null,
                null,
                null,
                adLoadConfig?.adId,
                adLoadConfig?.adName,
                adLoadConfig?.adType?.chinaName,
                adLoadConfig?.adOrderNo,
                "${XAdDataStoreManager.bizAdTypeKeyCountMap[adLoadConfig?.bizAdType]}",
                null,
                adInfo
            )
        }
    }

    /**
     * Returns a newly inflated view only when refreshView is null and the type is known. Passing a
     * refreshView instead launches a coroutine on the activity's lifecycleScope and returns null,
     * and an unknown type also returns null.
     */
    fun adFlowView(
        activity: FragmentActivity,
        type: String?,
        refreshView: View? = null,
        clearType: String? = null,
        price: String? = null,
        dramaNum: String? = null,
        onClose: (() -> Unit)? = null,
    ): View? {
        var adFlowView: View? = null
        when (type) {
            "clearTool" -> {
                when (refreshView) {
                    null -> {
                        val mFlowAdView =
                            LayoutInflater.from(activity).inflate(R.layout.ad_flow_view_clear_tool, null, false)
                        adFlowView = mFlowAdView
                        // The shown number depends on clearType: "1" gives 100..300, "2" gives
                        // 301..600 and anything else gives 601..980. Each Random is seeded with
                        // the current millisecond, so calls in the same millisecond show the same
                        // number.
                        val content = when (clearType) {
                            "1" -> Random(System.currentTimeMillis()).nextInt(201) + 100
                            "2" -> Random(System.currentTimeMillis()).nextInt(300) + 301
                            else -> Random(System.currentTimeMillis()).nextInt(380) + 601
                        }
                        mFlowAdView.findViewById<TextView>(R.id.tvProgress).text = content.toString()
                        val loadView: PAGView? = mFlowAdView.findViewById(R.id.pagLoader)
                        // The animation is read from the app's assets and passed to loadImage with
                        // repeatCount 1.
                        val pagFile = PAGFile.Load(activity.assets, "pag/ad_flow_load_view.pag")
                        loadView?.loadImage(pagFile, repeatCount = 1)
                    }

                    else -> activity.lifecycleScope.launch(
                        block = AdManagerAdFlowViewClosure(refreshView, activity, onClose)
                    )
                }
            }

            "NewUserLinkDramaStepTwo" -> {
                when (refreshView) {
                    null -> {
                        val mFlowAdView = LayoutInflater.from(activity)
                            .inflate(R.layout.ad_flow_view_drama, null, false)
                        adFlowView = mFlowAdView
                        mFlowAdView.findViewById<CusProgressBar>(R.id.cusProbar).initValue(0f, 100f)
                        // A null price or dramaNum leaves the text view empty.
                        mFlowAdView.findViewById<TextView>(R.id.tvPriceView).text = price
                        mFlowAdView.findViewById<TextView>(R.id.tvDramaNum).text = dramaNum
                    }

                    else -> activity.lifecycleScope.launch(
                        block = AdManagerAdFlowViewClosure3(refreshView, onClose)
                    )
                }
            }

            "shortVideo" -> {
                when (refreshView) {
                    null -> {
                        val mFlowAdView = LayoutInflater.from(activity)
                            .inflate(R.layout.ad_flow_view_short_video, null, false)
                        adFlowView = mFlowAdView
                        mFlowAdView.findViewById<CusProgressBar>(R.id.cusProbar).initValue(0f, 100f)
                    }

                    else -> activity.lifecycleScope.launch(
                        block = AdManagerAdFlowViewClosure2(refreshView, onClose)
                    )
                }
            }
        }
        return adFlowView
    }

    /**
     * 广告曝光埋点
     */
    fun adShowTrack(
        activity: FragmentActivity,
        adLoadConfig: AdLoadConfig?,
        adResult: AdLoadResult?
    ) {
        val adInfo = (adResult as? AdInfoResult)?.adInfo
        // The count is looked up once for the drama branch; the else branch repeats the same
        // lookup inline.
        val clickCount = "${XAdDataStoreManager.bizAdTypeKeyCountMap[adLoadConfig?.bizAdType]}"
        // 广告位曝光埋点统一上传
        if (activity is DramaDetailActivity) {
            TrackUtil.adShow(
                "${activity.needUnLockIndex}",
                "${activity.mDramaBean?.id}",
                activity.mDramaBean?.title,
                activity.sourceType,
                adLoadConfig?.adId,
                adLoadConfig?.adName,
                adLoadConfig?.adType?.chinaName,
                adLoadConfig?.adOrderNo,
                clickCount,
                null,
                adInfo
            )
        } else {
            TrackUtil.adShow(
                null,
                null,
                null,
                null,
                adLoadConfig?.adId,
                adLoadConfig?.adName,
                adLoadConfig?.adType?.chinaName,
                adLoadConfig?.adOrderNo,
                "${XAdDataStoreManager.bizAdTypeKeyCountMap[adLoadConfig?.bizAdType]}",
                null,
                adInfo
            )
        }
    }

    /**
     * Resets the interstitial show state, then creates three shared holders for the load listener:
     * a job reference, a result object and a playing flag. It then starts the ad and launches a
     * coroutine on the activity's lifecycleScope.
     */
    fun playRewardAd(bean: RewardAdBean) {
        InsertAdShowUtils.reset()
        val localJob = AtomicReference<Job?>()
        // The result starts with a placeholder message meaning "not assigned".
        val localAdResult = AdResult().apply { msg = "没赋值" }
        val localIsAdPlaying = AtomicReference<Boolean?>(false)
        val onLoadListener =
            AdManagerPlayRewardAdAdLoadListenerClosure(localIsAdPlaying, bean, localAdResult, localJob)
        //调用广告加载
        val reward = AdSceneConfigByReward().apply {
            adName = bean.trackAdName
            flowViewConfig = bean.rewardAdFlowViewConfig
            // The bizAdType is used as the scene code, so a bean with no bizParams and bizAdType
            // "reward" sends "bizSceneCode=reward".
            bizParams = assembleBizParams(bean.bizParams, bean.bizAdType)
        }
        // The listener already holds localJob, but the job is stored only after this call returns.
        // A callback that fires synchronously inside startShowAd would therefore find the
        // reference still null.
        XAdManager.startShowAd(bean.activity, reward, onLoadListener)
        // 创建协程任务
        localJob.set(bean.activity.lifecycleScope.launch(block = AdManagerPlayRewardAdClosure(bean)))
        var localLifecycleObserver: LifecycleEventObserver? = null
        // The variable is declared first so the lambda can refer to itself. Its only action is to
        // unregister itself when the activity is destroyed.
        localLifecycleObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                localLifecycleObserver?.let {
                    bean.activity.lifecycle.removeObserver(it)
                }
            }
        }
        bean.activity.lifecycle.addObserver(localLifecycleObserver)

    }


    /**
     * Synchronized on AdManager, so two concurrent calls cannot both pass the isLoadBanner check.
     * A load starts only when a valid cached banner exists for adId.
     */
    @Synchronized
    fun showBannerAd(activity: FragmentActivity, adId: String) {
        val isCacheBanner = XAdCacheManager.getCacheAd(adId, AdType.BANNER_AD.simpleName)?.isValid() ?: false
        if (!isCacheBanner) return
        if (bannerAdContainer != null && !isLoadBanner) {
            // 创建广告容器
            val adContainer = FrameLayout(activity).apply {
                // 343 x 144 dp, matching the withDp and heightDp given to the banner config below.
                layoutParams = ViewGroup.LayoutParams(

                    343.dpToPx(),

                    144.dpToPx()
                )
                visibility = View.GONE
            }
            // The flag is set before the request is made, so a second call arriving during the
            // load is rejected.
            isLoadBanner = true
            bannerAdContainer?.removeAllViews()
            bannerAdContainer?.addView(adContainer)
            // 调用横幅广告
            val banner = AdSceneConfigByBanner().apply {
                // The scene name is always MainPage2; adId is used only for the cache check above.
                adName = AdScene.MainPage2.adName
                withDp = 343
                heightDp = 144
                container = adContainer
            }
            XAdManager.startShowAd(activity, banner, AdManagerShowBannerAdClosure2(activity, adContainer))
        }
    }


    fun showFeedAd(
        activity: FragmentActivity,
        adContainer: FrameLayout,
        adName: String,
        widthDp: Int,
        heightDp: Int = 0,
        bizAdType: String? = "feedAd",
        onAdShow: ((Boolean, String?) -> Unit)? = null,
        onAdClose: (() -> Unit)? = null,
        onAdClick: (() -> Unit)? = null,
        onAdResult: ((Boolean) -> Unit)? = null,
    ) {
        // When the feed ad is ignored the container is hidden and none of the callbacks are
        // invoked.
        if (AdIgnoreUtils.checkFeedAd(adName)) {
            // 免广不展示
            adContainer.visibility = View.GONE
            return
        }
        // 调用信息流广告
        val feed = AdSceneConfigByFeed().apply {
            // The default heightDp of 0 is passed through unchanged.
            this.heightDp = heightDp
            this.withDp = widthDp
            this.adName = adName
            container = adContainer
            this.bizAdType = bizAdType
        }
        XAdManager.startShowAd(
            activity, feed,
            AdManagerShowFeedAdClosure2(activity, adContainer, onAdResult, onAdShow, onAdClick, onAdClose)
        )
    }

    /**
     * Synchronized like showBannerAd. Every call resets the interstitial show state before
     * requesting, even while another request is still running.
     */
    @Synchronized
    fun showInsertAd(
        activity: FragmentActivity,
        adName: String?,
        view: View? = null,
        adNum: Int = 1,
        bizAdType: String? = "insertAd",
        onAdClick: (() -> Unit)? = null,
        onAdClose: (() -> Unit)? = null,
        onAdShow: ((Boolean, String?) -> Unit)? = null,
        onAdResult: ((Boolean) -> Unit)? = null,
    ) {
        debugLog("$adName requestAd", "adLoadInsert3")
        InsertAdShowUtils.reset()
        // 调用插屏广告
        val onLoadListener =
            AdManagerShowInsertAdLoadListenerClosure(activity, onAdClick, onAdShow, onAdResult, onAdClose)
        val insert = AdSceneConfigByInsert().apply {
            this.adName = adName
            flowViewConfig = InsertAdFlowViewConfig().apply {
                // With no view given, the float view is null.
                floatView = view
            }
            this.showAdNum = adNum
            // The 3000 ms delay is fixed whatever adNum is.
            delayShowNextAdTime = 3000L
            this.bizAdType = bizAdType
        }
        XAdManager.startShowAd(activity, insert, onLoadListener)
    }

    /**
     * 短剧解锁弹窗点击按钮随机触发广告--插屏广告
     */
    fun showInsertAdForUnlockDrama(activity: MBBaseActivity<*, *>, callback: (() -> Unit)? = null): Boolean {
        // Returns true only when an interstitial request was started, not when an ad was actually
        // shown. It returns false when ads are ignored, the random roll fails or the daily limit
        // blocks the request.
        if (AdIgnoreUtils.checkInsertAd()) return false
        val rate = DataStoreManager.globalConfig.unlock_show_full_screen_ad_rate ?: 0
        // nextInt(100) yields 0..99 and the ad passes when the roll is at most rate. A rate of 30
        // passes 31 of 100 rolls, a missing rate (0) still passes 1 in 100, and 99 or more always
        // passes.
        val random = Random(System.currentTimeMillis()).nextInt(100)
        debugLog("random = $random , rate = $rate", "showInsert")
        if (random > rate) return false
        val unlockShowFullScreenAdLimit = DataStoreManager.globalConfig.unlock_show_full_screen_ad_limit
        debugLog("InsertAdDialog 每日上限 showAdMaxNum = $unlockShowFullScreenAdLimit ", "showInsert")
        // A missing or zero daily limit means the ad is never shown, not that it is unlimited.
        if (unlockShowFullScreenAdLimit != null && unlockShowFullScreenAdLimit != 0) {
            var adDate = DataStoreManager.showInsertAdDateForUnlock
            // A stored date of 0 or from an earlier day starts a new day: today's time is saved
            // and the counter goes back to 0.
            if (adDate == 0L || !TimeUtil.isToday(adDate)) {
                adDate = System.currentTimeMillis()
                DataStoreManager.showInsertAdDateForUnlock = adDate
                DataStoreManager.showInsertAdNumForUnlock = 0
            }
            val showInsertAdNumForUnlock = DataStoreManager.showInsertAdNumForUnlock
            debugLog(
                "InsertAdDialog 今天显示第 $showInsertAdNumForUnlock 次广告了",
                "showInsert"
            )
            // This method only reads the counter. With a limit of 3, counts 0, 1 and 2 allow a
            // request and 3 returns false.
            if (showInsertAdNumForUnlock < unlockShowFullScreenAdLimit) {
                debugLog("短剧解锁弹窗点击按钮随机触发广告--插屏广告  1111", "adLoadInsert3")
                showInsertAd(
                    activity,
                    "短剧解锁弹窗点击按钮随机触发广告--插屏广告",
                    onAdShow = AdManagerShowInsertAdForUnlockDramaClosure(activity),
                    onAdResult = AdManagerShowInsertAdForUnlockDramaClosure2(callback)
                )
            } else {
                debugLog(
                    "InsertAdDialog 达到每日上限数量 showAdMaxNum = $unlockShowFullScreenAdLimit ",
                    "showInsert"
                )
                return false
            }
        } else {
            return false
        }
        // Reached only after showInsertAd was called.
        return true
    }

    fun showSplashAd(
        activity: FragmentActivity,
        adContainer: FrameLayout,
        adName: String,
        onAdClick: (() -> Unit)? = null,
        onAdClose: (() -> Unit)? = null,
        onAdShow: ((Boolean, String?) -> Unit)? = null,
        onAdResult: ((Boolean) -> Unit)? = null,
    ) {
        debugLog("开屏广告开始加载", "adLoadSplash3")
        // The start time is captured before the request and handed to the listener along with the
        // callbacks.
        val loadAdStartTime = System.currentTimeMillis()
        // 调用开屏广告
        val splash = AdSceneConfigBySplash().apply {
            this.adName = adName
            container = adContainer
        }
        val onLoadListener =
            AdManagerShowSplashAdClosure2(loadAdStartTime, onAdShow, onAdResult, onAdClick, onAdClose)
        // Unlike the feed ad, the splash request has no ignore check here.
        XAdManager.startShowAd(activity, splash, onLoadListener)
    }


}
