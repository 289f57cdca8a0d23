/*
 * Shows one or two splash ads behind a loading overlay, then navigates to routerUrl and closes.
 * initView calls showScreenAd, and that call's completion task picks between a second ad and
 * goNext, while a 5-second coroutine finishes the page regardless. Each showScreenAd call records
 * its scene config so the timeout can stop the ad that is current. finish posts an event chosen by
 * fromType, and onDestroy cancels the timer and releases the backstage ad.
 */
package com.zalrotia.common.ad

import android.app.Activity
import android.graphics.Point
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.base.MBBaseViewModel
import com.zalrotia.common.bean.AdScene
import com.zalrotia.common.databinding.ActivitySecondSplashAdBinding
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.getString
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.ui.main.MainActivity
import com.zalrotia.common.util.InsertAdShowUtils
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.freehappy.R
import com.zalrotia.xadv4.bean.AdSceneConfigBySplash
import com.zalrotia.xadv4.bean.SplashAdFlowViewConfig
import com.zalrotia.xadv4.manage.AdBackstageManager
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.zalrotia.xadv4.manage.XAdManager
import com.xy.common.ext.debugLog
import com.xy.vest.ad.VestAdCallback
import com.xy.vest.manager.VestRouterManager
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.lifecycle.ActivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/SecondSplashAdActivity")
class SecondSplashAdActivity : MBBaseActivity<ActivitySecondSplashAdBinding, MBBaseViewModel>() {
    @Autowired
    @JvmField
    var routerUrl: String? = null

    @Autowired
    @JvmField
    var fromType: String? = null

    @Autowired
    @JvmField
    var adName: String? = null

    @Autowired
    @JvmField
    var finishToHome: String? = null

    /**
     * 为2时展示两次开屏广告，为1时只展示一次
     */
    @Autowired
    @JvmField
    var adTime: String? = null

    /**
     * 清理类型ID
     */
    @Autowired
    @JvmField
    var clearType: String? = null
    @Autowired
    @JvmField
    var price: String? = null
    @Autowired
    @JvmField
    var dramaNum: String? = null

    /**
     * 二次开屏广告后台id
     */
    @Autowired
    @JvmField
    var adBackstageId: String? = null

    /**
     * Only the latest showScreenAd config is kept, so once a second ad starts, the timeout stops
     * that one and not the first.
     */
    private var sceneConfigBySplash: AdSceneConfigBySplash? = null

    /**
     * Cancelled in onDestroy so the timeout cannot finish a destroyed page.
     */
    internal var autoCloseJob: Job? = null

    /**
     * The timeout resets this to false before finishing, and finish sends it in the RedPackStepTwo
     * event.
     */
    var splashAdShowed: Boolean = false

    private var pageName = "二次开屏广告页"

    override fun initView() {
        super.initView()

        // Any other fromType keeps the default page name and sends no show event.
        when (fromType) {
            "clearTool" -> {
                pageName = "缓存清理页"
                TrackUtil.itemShow("cleanup_show")
            }
            "NewUserLinkDramaStepTwo" -> {
                pageName = "短剧资源加载页"
                TrackUtil.itemShow("play_loading_show")
            }
            "shortVideo" -> {
                pageName = "视频资源加载页"
                TrackUtil.itemShow("video_loading_show")
            }
        }

        debugLog("开屏广告开始加载", "adLoadSplash4")
        rmbViewPoint = Point(22, 22)
        coinViewPoint = Point(22, 22)
        showLoading("广告加载中, 请稍后....")
        showScreenAd {
            val examinePackageFlag = XAdDataStoreManager.examinePackageFlag
            debugLog("showScreenAd SecondSplashAdActivity examinePackageFlag = $examinePackageFlag", "@AD")
            // With the flag at "1", only adTime matters: "2" shows a second ad under the unchanged
            // adName, anything else goes straight on, and doubleAdShowRate is ignored.
            if (examinePackageFlag == "1") {
                if (adTime == "2") {
                    showScreenAd {
                        goNext()
                    }
                } else {
                    goNext()
                }
            } else {
                val doubleAdShowRate = DataStoreManager.splashAdConfig?.doubleAdShowRate
                debugLog("showScreenAd SecondSplashAdActivity doubleAdShowRate = $doubleAdShowRate， adTime = $adTime", "@AD")
                // Here "2" forces the HotStart2 ad and "1" forbids it. Any other adTime, null
                // included, leaves the choice to randomAd with doubleAdShowRate, which is null
                // when splashAdConfig is absent.
                if (adTime == "2") {
                    showDoubleAd()
                } else if (adTime == "1") {
                    goNext()
                } else if (InsertAdShowUtils.randomAd(doubleAdShowRate)) {
                    showDoubleAd()
                } else {
                    goNext()
                }
            }
        }



        // Runs on Main apart from any ad callback: after 5000 ms it hides the loading view, stops
        // the current ad and finishes, even if an ad is still up.
        autoCloseJob = CoroutineScope(Dispatchers.Main).launch {
            val delayTime = 5000L
            delay(delayTime)
            dismissLoading()
            splashAdShowed = false
            sceneConfigBySplash?.apply { XAdManager.stopShowAd(this) }
            finish()
        }
    }

    private fun showDoubleAd() {
        debugLog("SecondSplashAdActivity show second ad", "@AD")
        // Set before showScreenAd so the second config carries the HotStart2 name instead of the
        // Intent's.
        adName = AdScene.HotStart2.adName
        showScreenAd {
            goNext()
        }
    }

    /**
     * A null or blank routerUrl only closes the page.
     */
    internal fun goNext() {
        if (!routerUrl.isNullOrBlank()) {
            VestRouterManager.navigation(routerUrl!!)
        }
        finish()
    }

    /**
     * Builds a new config with the current adName, the layout's container and a 96 dp floating
     * view. It records that config for the timeout, then passes nextTask, the start time and the
     * view to the closure given to XAdManager.
     */
    private fun showScreenAd(nextTask: () -> Unit) {
        val ttFeedAdView =
            AdManager.adFlowView(this, fromType, clearType = clearType, price = price, dramaNum = dramaNum)
        val startTime = System.currentTimeMillis()
        val sceneConfig = AdSceneConfigBySplash().also {
            it.adName = this.adName
            it.container = binding.vAdContainer
            it.flowViewConfig = SplashAdFlowViewConfig().apply {
                this.floatViewHeight = 96.dpToPx()
                this.floatView = ttFeedAdView
            }
        }
        sceneConfigBySplash = sceneConfig
        XAdManager.startShowAd(
            this,
            sceneConfig,
            SecondSplashAdActivityShowScreenAdClosure2(startTime, this, ttFeedAdView, nextTask)
        )
    }

    override fun onBackPressed() {
        //禁止返回键
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_second_splash_ad
    }

    override fun getPageName(): String {
        return pageName
    }

    /**
     * Only the six listed fromType values post to NEW_USER_LINK_FINISH_SPLASH. For RedPackStepTwo,
     * splashAdShowed follows an @ in the message.
     */
    override fun finish() {
        super.finish()
        debugLog("ROUTER_SECOND_SPLASH_AD finish()", "cqm")
        val observable = LiveEventBusKey.NEW_USER_LINK_FINISH_SPLASH.getString()
        when (fromType) {
            "NewUserLinkRedPackStepOne" -> observable.post("RedPackOne")
            "NewUserLinkRedPackStepTwo" -> observable.post("RedPackTwo@${splashAdShowed}")
            "StepOne" -> observable.post("StepOne")
            "StepTwo" -> observable.post("StepTwo")
            "NewUserLinkDramaStepOne" -> observable.post("DramaRecommendStepOne")
            "NewUserLinkDramaStepTwo" -> observable.post("DramaRecommendStepTwo")
        }
    }

    /**
     * Cancelling first stops a late finish. Clearing the static callback keeps the companion from
     * holding it after this page.
     */
    override fun onDestroy() {
        autoCloseJob?.cancel()
        AdBackstageManager.moveAd(adBackstageId)
        vestAdCallback = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // When finishToHome is non-blank, the task holding MainActivity is sent to the back, if
        // MainActivity exists.
        if (finishToHome.isNullOrBlank()) return
        val activity: Activity? = ActivityManager.getActivity(MainActivity::class.java)
        activity?.moveTaskToBack(true)
    }

    companion object {
        /**
         * One slot shared by all instances; any instance's onDestroy clears it.
         */
        var vestAdCallback: VestAdCallback? = null
    }

}
