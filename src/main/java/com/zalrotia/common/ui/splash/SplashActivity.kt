/*
 * Runs the launch screen: after the privacy rule is accepted, it starts app business init,
 * animates a progress bar and waits for sticky event-bus signals before leaving. The device and ad
 * signals together start the splash ad, or skip it when showAdFlag is 0. The tab signal sets
 * businessReady. goMain leaves only when adReady and businessReady are true and blackMan is false.
 * It then opens routerUrl when set, otherwise the main route, and the launch source in fromType
 * picks the ad scene name used for tracking.
 */
package com.zalrotia.common.ui.splash

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.util.Log

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.zalrotia.common.MyApplication
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.bean.AMSecondLevel
import com.zalrotia.common.bean.AdScene
import com.zalrotia.common.databinding.ActivitySplashBinding
import com.zalrotia.common.ext.getBoolean
import com.zalrotia.common.ext.getString
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.manager.ShortCutManager
import com.zalrotia.common.ui.dialog.PrivacyPolicyDialog
import com.zalrotia.common.ui.main.MainActivity
import com.zalrotia.common.util.AdIgnoreUtils
import com.zalrotia.common.util.HapActivityStartInterceptor
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.common.util.itemClick
import com.zalrotia.freehappy.R
import com.zalrotia.xadv4.bean.AdSceneConfigBySplash
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.zalrotia.xadv4.manage.XAdManager
import com.cyvozo.ext.isNull
import com.cyvozo.ext.launchMainCatch
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/SplashActivity")
class SplashActivity : MBBaseActivity<ActivitySplashBinding, SplashViewModel>() {
    /**
     * Filled by the ARouter syringe from the "adTime" extra; handleTrackAdName overwrites it with
     * "1" for every named launch source.
     */
    @Autowired
    @JvmField
    var adTime: String? = null

    /**
     * Launch source from the "fromType" extra; it selects the ad scene in handleTrackAdName and
     * the click tracking in initView.
     */
    @Autowired
    @JvmField
    var fromType: String? = null

    /**
     * Runs 0→95 over 2 s from showProgressBar; goMain cancels it before its own 95→100 run.
     */
    var progressBarAnimator: ObjectAnimator? = null

    // 开发环境下点击计数，达到次数后进入开发工具
    var clickNum = 0
    /**
     * Set when the dev tool is opened, so any later goMain call returns without navigating.
     */
    var goToDevTool = false
    /**
     * One of the three gates of goMain; initBusiness clears it, and the ad path sets it again.
     */
    var adReady = false
    /**
     * initSplashAd does nothing until both this flag and adInitReady are true.
     */
    var businessInitReady = false
    var adInitReady = false
    internal var initBusinessStartTime: Long = 0

    // 是否加载出广告
    var hasAdShowing = false
    /**
     * Set only by the APP_INIT_TAB signal; it is the second gate of goMain.
     */
    var businessReady = false
    /**
     * Taken from the intent in initView; the APP_INIT_TRACK_IN signal fills it only while it is
     * still null.
     */
    var routerUrl: String? = null
    internal var trackAdName: String? = AdScene.CoolStart0.adName
    var timeoutJob: Job? = null
    var taskJob: Job? = null

    override fun interceptFinish(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }


    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun getPageName(): String {
        return "开屏页"
    }

    override fun getPageCode(): String {
        return "splashPage"
    }


    /**
     * While true, goMain never navigates, even when both ready flags are set.
     */
    var blackMan: Boolean = false

    private fun showBuildTime() {
    }

    /**
     * The progress bar and start time come first, then the business init, then the observers.
     * Sticky observers also get events posted before they were registered, so no init signal is
     * lost.
     */
    private fun initBusiness(isFirst: Boolean) {
        showBuildTime()
        initBusinessStartTime = System.currentTimeMillis()
        showProgressBar()
        Log.d("monitor1", "SplashActivity.initBusiness")
        MyApplication.instance.initBusiness()
        // Reset so the ad path must finish again before goMain can proceed.
        adReady = false
        handleTrackAdName(isFirst)
        // 初始设备信息完成
        LiveEventBusKey.APP_INIT_DEVICE.getString().observeSticky(this) {
            businessInitReady = true
            initSplashAd(isFirst)
        }
        // 初始广告信息完成
        LiveEventBusKey.APP_INIT_AD.getString().observeSticky(this) {
            adInitReady = true
            initSplashAd(isFirst)
        }
        LiveEventBusKey.APP_INIT_TAB.getString().observeSticky(this) {
            // 开屏信息
            TrackUtil.openScreenShow()
            businessReady = true
            goMain()
        }

        LiveEventBusKey.APP_INIT_GLOBAL.getString().observeSticky(this) {
            // Cancels the job from an earlier emission so two runs of the global task never
            // overlap.
            taskJob?.cancel()
            taskJob = CoroutineScope(Dispatchers.Main).launch(
                block = SplashActivityInitBusinessClosure4x1(this@SplashActivity)
            )
        }
        LiveEventBusKey.APP_INIT_TRACK_IN.getString().observeSticky(this) {
            try {
                // Only a payload with exactly two parts is used: "a@/app/X" yields "/app/X", while
                // "a" or "a@b@c" are ignored.
                val strList = it.split("@")
                if (strList.size == 2) {
                    routerUrl = routerUrl ?: strList[1]
                }
            } catch (e: Exception) {
                e.message
            }
        }
        // 后台强制拉起Activity检测
        HapActivityStartInterceptor.registerAutoBackgroundStart()
    }

    /**
     * Synchronized because two observers can call it, and it sets flags that goMain reads.
     */
    @Synchronized
    private fun initSplashAd(isFirst: Boolean) {
        if (!adInitReady || !businessInitReady) return
        handleTrackAdName(isFirst)
        val isPrivacy = DataStoreManager.showAdFlag
        // A flag of 0 skips the ad completely and marks the ad gate as passed.
        if (isPrivacy == 0) {
            adReady = true
            goMain()
        } else {
            Log.d("monitor1", "SplashActivity start show Ad")
            debugLog("app 广告初始化完成", "adLoad")
            // Ad index 1; the closure receives isFirst and this activity for what follows the
            // first ad.
            showScreenAd(1, trackAdName, SplashActivityInitSplashAdClosure(isFirst, this))
        }
    }

    /*显示第2条广告*/
    internal fun showDoubleAd() {
        // When the AdIgnoreUtils check returns true, the second ad is skipped; otherwise the ad
        // gate opens only after its callback runs.
        debugLog("SplashAdActivity show second ad ", "@AD")
        Log.d("monitor1", "showDoubleAd")
        if (AdIgnoreUtils.checkSplashTwiceAd()) {
            adReady = true
            goMain()
        } else {
            showScreenAd(2, trackAdName) {
                adReady = true
                goMain()
            }
        }
    }

    @Synchronized
    internal fun goMain() {
        if (goToDevTool) return
        Log.d(
            "startApp",
            "goMain adReady=" + adReady + ", businessReady=" + businessReady + " adShowing=" + hasAdShowing + " blackMan=" + blackMan
        )
        Log.d(
            "monitor1",
            "goMain adReady=" + adReady + ", businessReady=" + businessReady + " adShowing=" + hasAdShowing + " blackMan=" + blackMan
        )
        if (adReady && businessReady && !blackMan) {
            MainActivity.init()
            if (hasAdShowing) {
                goNextActivity()
            } else {
                progressBarAnimator?.cancel()
                val valueAnimator = ObjectAnimator.ofInt(binding.c, "progress", 95, 100)
                valueAnimator.duration = 200
                valueAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        goNextActivity()

                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                })
                valueAnimator.start()
            }
        }
    }

    private fun showPrivacyPolicyDialog() {
        val dialog = PrivacyPolicyDialog.newInstance()
        // Confirm saves the agreement and starts init as a first run (isFirst = true); refuse
        // closes the screen.
        dialog.clickBtnListener = (object : PrivacyPolicyDialog.ClickBtnListener {
            override fun onClickConfirmListener() {
                DataStoreManager.isAgreeFirstRule = true
                initBusiness(true)
            }

            override fun onClickRefuseListener() {
                finish()
            }
        })
        dialog.show(this)
    }

    private fun handleTrackAdName(isFirst: Boolean) {
        val from = fromType
        // Each named source sets adTime to "1", and both push sources set showStartWay to "2". For
        // any other source: examinePackageFlag "1" gives VestPackage1, else isFirst gives
        // NewUser0, else CoolStart0.
        trackAdName = when (from) {
            "push" -> {
                adTime = "1"
                TrackUtil.showStartWay = "2"
                AdScene.OtherScene1.adName
            }

            "pushCommon" -> {
                adTime = "1"
                val trackUtil = TrackUtil
                trackUtil.showStartWay = "2"
                trackUtil.permanentPushClick(intent.getStringExtra("pushTitle"))
                AdScene.OtherScene2.adName
            }

            "background" -> {
                adTime = "1"
                AdScene.OtherScene9.adName
            }

            "LockScreen" -> {
                adTime = "1"
                AdScene.OtherScene8.adName
            }

            "widget" -> {
                adTime = "1"
                AdScene.OtherScene7.adName
            }

            "shortCut" -> {
                adTime = "1"
                AdScene.OtherScene6.adName
            }

            else -> {
                if (XAdDataStoreManager.examinePackageFlag == "1") AdScene.VestPackage1.adName else if (isFirst) AdScene.NewUser0.adName else AdScene.CoolStart0.adName
            }
        }
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .statusBarDarkFont(true)
            .init()
        // In dev builds taps 1 and 2 only count; tap 3, with clickNum already at 2, opens the dev
        // tool and closes this screen.
        binding.b.setOnClickListener {
            if (XBaseConfig.isDev) {
                if (2 == clickNum) {
                    goToDevTool = true
                    "/app/DevelopToolActivity".navigation()
                    finish()
                } else {
                    ++clickNum
                }
            }
        }
        /*推送*/
        val pushContent = intent?.getStringExtra("pushContent")
        var pushCount: String? = null
        if (intent != null) {
            pushCount = intent.getStringExtra("pushCount")
        }

        if (!pushContent.isNull()) {
            TrackUtil.pushClick(pushCount, pushContent)
        }
        // Read before initBusiness registers its observers, so an intent route keeps priority over
        // the APP_INIT_TRACK_IN value.
        routerUrl = intent.getStringExtra("routerUrl")
        if (fromType == "widget") {
            AMSecondLevel().itemClick(
                "desktop_widget_click"
            )
        } else if (fromType == "shortCut") {
            val type = intent.getStringExtra("shortCut")
            TrackUtil.uninstallWidgetClick(type)
        }
        // A user who has already agreed skips the dialog and runs init with isFirst = false.
        if (DataStoreManager.isAgreeFirstRule) {
            initBusiness(false)
        } else {
            showPrivacyPolicyDialog()
        }
    }

    private fun showProgressBar() {
        progressBarAnimator = ObjectAnimator.ofInt(binding.c, "progress", 0, 95)
        progressBarAnimator?.duration = 2000L
        progressBarAnimator?.start()
        // After 5 s without leaving, the hint text changes to the "network busy" message;
        // onDestroy cancels this job.
        timeoutJob = CoroutineScope(Dispatchers.Main).launch {
            delay(5000L)
            binding.f.text = "网络拥挤，正在加速，请稍后～"
        }
    }


    private fun showScreenAd(
        time: Int = 0,
        adName: String?,
        next: () -> Unit
    ) {
        debugLog("开屏广告开始加载", "adLoadSplash3")
        Log.d("monitor1", "showScreenAd requestAd adTime = $time")
        // The request start time goes to the callback closure together with the ad index and next.
        val adStartTime = System.currentTimeMillis()
        val config = AdSceneConfigBySplash().apply {
            this.adName = adName
            this.container = binding.d
        }
        XAdManager.startShowAd(this, config, SplashActivityShowScreenAdClosure2(adStartTime, time, this, next))
    }


    fun goNextActivity() {
        Log.d("monitor1", "SplashActivity end")
        // When examinePackageFlag is "1", dynamic shortcuts are removed; in every other case they
        // are created.
        if (XAdDataStoreManager.examinePackageFlag == "1") {
            ShortCutManager.removeAllDynamicShortcuts()
        } else {
            ShortCutManager.createShortcut()
        }
        if (routerUrl.isNullOrBlank()) {
            "/app/MainActivity".navigation { canceled, request ->
                if (canceled) {
                    // The splash finishes only when the router reports the navigation as canceled.
                    finish()
                }
            }
        } else {
            routerUrl?.navigation { canceled, request ->
                if (canceled) {
                    finish()
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        //账号注销回调
        LiveEventBusKey.USER_ACCOUNT_DELETED.getBoolean().observeSticky(this) {
            // Runs the account-deletion handler on the main thread through launchMainCatch,
            // passing it the event value.
            GlobalScope.launchMainCatch(
                block = SplashActivityInitViewObservableClosure1x1(this@SplashActivity, it)
            )
        }
    }

    override fun onDestroy() {
        // Both jobs run in their own CoroutineScope, not in the activity lifecycle, so they are
        // cancelled here.
        timeoutJob?.cancel()
        taskJob?.cancel()
        super.onDestroy()
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        // The launch is dropped whenever HapActivityStartInterceptor.check returns true for the
        // intent.
        if (!HapActivityStartInterceptor.check(intent)) {
            super.startActivityForResult(intent, requestCode)
        }
    }
}
