/*
 * Sets up the app process at startup: it configures the base framework, theme, ads, payment, push
 * and network logging, and it routes hot-start splash ads and activity launches. onCreate does its
 * work only in the main process, where it sets the static instance before calling the base
 * onCreate. preInit styles the title bar, prepares the network and ad modules, and runs
 * initBusiness only after the user has agreed to the first-run rules. initBusiness starts install
 * tracking, whose callback starts the ad SDK and the startup request, and it also registers the ad
 * front/back listener. That listener calls goBackground and goForeground, which share
 * backGroundTime and decide whether to hand back an AdBackstageSort for a second splash ad.
 */
package com.zalrotia.common

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.efs.sdk.base.core.util.ProcessUtil
import com.zalrotia.common.ad.SecondSplashAdActivity
import com.zalrotia.common.bean.AdScene
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.withParams
import com.zalrotia.common.manager.AppManager
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.common.manager.PushManager
import com.zalrotia.common.manager.ShortCutManager
import com.zalrotia.common.manager.UserManager
import com.zalrotia.common.manager.WebEventManager
import com.zalrotia.common.network.HeadInterceptor
import com.zalrotia.common.ui.splash.SplashActivity
import com.zalrotia.common.util.AdIgnoreUtils
import com.zalrotia.common.util.GlobalAdUtils
import com.zalrotia.common.util.HapActivityStartInterceptor
import com.zalrotia.common.util.InsertAdShowUtils
import com.zalrotia.common.util.TimeUtil
import com.zalrotia.common.util.WechatUtil
import com.zalrotia.common.video.jzvd.JZMediaAliyun
import com.zalrotia.hlvideo.ui.drama.detail.DramaDetailActivity
import com.zalrotia.pay.PayManager
import com.zalrotia.xadv4.bean.AdBackstageSort
import com.zalrotia.xadv4.bean.AdConfig
import com.zalrotia.xadv4.bean.AdPlatformForAdn
import com.zalrotia.xadv4.bean.AdTrackInfoBean
import com.zalrotia.xadv4.bean.AdType
import com.zalrotia.xadv4.listener.AdFrontAndBackListener
import com.zalrotia.xadv4.listener.XAdInitCallback
import com.zalrotia.xadv4.listener.XAdTrackListener
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.zalrotia.xadv4.manage.XAdManager
import com.zalrotia.xadv4.net.AdRequestApiResult
import com.zalrotia.xadv4.utils.AdUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.cyvozo.base.XThemeApplication
import com.cyvozo.component.view.MRefreshHeaderView
import com.cyvozo.ext.launchIOCatch
import com.cyvozo.manager.XThemeManger
import com.cyvozo.manager.XThemePreLoadManager
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import com.xy.netlog.NetLogManager
import com.xy.trackInstall.ABTestManager
import com.xy.trackInstall.TrackInstallDataStoreManager
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.manager.VestManager
import com.xy.vest.ui.tab.VestMineFragment
import com.zalrotia.common.network.Request
import com.zalrotia.common.ext.request
import com.zalrotia.common.util.AppUpdateUtil
import f.k.a.o
import com.xy.xframework.bean.WebEvent
import com.xy.xframework.extensions.getScreenWidthDp
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.titlebar.GlobalTitleBarProvider

import f.k.a.ToastHelper
import f.s.a.k.e_2

import java.io.File

import kotlin.math.abs
import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.Interceptor

/**
 * Extends XThemeApplication and overrides its init hooks, so the base class decides when
 * initBaseConfig, preInit and the web-event hook run.
 */
class MyApplication : XThemeApplication() {

    companion object {
        /**
         * Assigned only in onCreate when the current process is the main package process; in any
         * other process, reading it throws UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplication
    }

    /**
     * Guards initBusiness so its body runs once; preInit sets it back to false just before calling
     * initBusiness.
     */
    @Volatile
    var hasInitBusiness = false

    private fun initLocalNetLog() {
        // isTest comes from initBaseConfig, which sets it only for channels containing "kehuduan",
        // so other channels skip local net logging.
        if (!XBaseConfig.isTest) {
            return
        }
        // Calls the package-level function of the same name, not this method, so there is no
        // recursion; the work runs on GlobalScope, off the caller's thread.
        GlobalScope.launchIOCatch(block = {
            com.zalrotia.common.initLocalNetLog()
        })
    }

    private fun initTheme() {
        XThemeManger.initTheme(AppThemeProxy())
        // Gives the vest module its four ad initializers: feed, reward, splash and insert.
        VestManager.initVest(
            initFeedAd = MyApplicationInitThemeClosure2,
            initRewardAd = MyApplicationInitThemeClosure3,
            initSplashAd = MyApplicationInitThemeClosure4,
            initInsertAd = MyApplicationInitThemeClosure5
        )
        // A null update bean means no update, so the up-to-date message goes to o.i; otherwise the
        // update dialog is shown if getUpdateDialog returns one.
        VestMineFragment.onCheckUpdate = {
            Request.getAppUpdate().request { bean ->
                if (bean == null) o.i("已经是最新版本！") else AppUpdateUtil.getUpdateDialog(bean, true)?.show()
            }
        }
    }

    private fun limitActivityNum() {
        // Caps open DramaDetailActivity instances, keyed by simple class name; if simpleName is
        // null, nothing is limited.
        DramaDetailActivity::class.simpleName?.let {
            ActivityManager.limitActivityNum(it)
        }
    }

    private fun requestAdInit() {
        Log.d("monitor1", "requestAdInit start")
        val adConfig = AdConfig()
        // Start time for the elapsed-seconds log and for the init-finished closure.
        val time1 = System.currentTimeMillis()
        adConfig.apply {
            userId = UserManager.userID
            debugLog("初始化广告 userId = $userId", "adLoad")
            appAdId = "YOUR_APP_AD_ID"
            splashLoadTimeOut = 10000
            // Feed width in dp minus 94, truncated to Int; for example, a 360.0 dp screen gives
            // 266.
            adConfig.preLoadFeedAdWidth = getScreenWidthDp().toInt() - 94
            userIdCallback = MyApplicationRequestAdInitClosure1x1
            canBackgroundShow = true
            // Only a config value of exactly 1 turns on TopOn ad-info upload; any other value
            // turns it off.
            isUploadTopOnAdInfo = DataStoreManager.getGlobalConfig().uploadTopOnAdInfo == 1
            flowGroup = AppManager.getFlowGroup()
            // initBaseConfig in this class sets isDev to false, so this picks "releaseStrategy"
            // unless isDev is changed somewhere else.
            localStrategyPath = if (XBaseConfig.isDev) "localStrategy" else "releaseStrategy"
        }
        val trackListener = object : XAdTrackListener {
            override fun adTrack(
                adEvent: Int,
                createTime: Long,
                reqId: String,
                adId: String,
                adSite: String,
                adType: Int,
                platformType: Int
            ) {
                // 交给业务的广告追踪: 1请求/2填充/3展示失败
                val bean = AdTrackInfoBean().apply {
                    codeBits = adId
                    advertisingSpace = adSite
                    // adType is a zero-based index into AdType; an index out of range leaves the
                    // type name null.
                    advertisingType = AdType.values().getOrNull(adType)?.simpleName
                    // platformType is one-based: 1 maps to the first AdPlatformForAdn entry, and 0
                    // gives index -1, which getOrNull turns into null.
                    advertisingPlatform = AdPlatformForAdn.values().getOrNull(platformType - 1)?.groMoreTag
                }
                // A new tracking closure is created for each event.
                val listener = MyApplicationRequestAdInitTrackListenerClosure()
                // Events other than 1, 2 and 3 build the bean but report nothing.
                when (adEvent) {
                    1 -> listener.trackAdRequest(bean)
                    2 -> listener.trackAdFilling(bean)
                    3 -> listener.trackAdShowFail(bean)
                }
            }
        }
        XAdManager.requestAdInit(adConfig = adConfig,
            adTrackListener = trackListener,
            xAdInitCallback = object : XAdInitCallback {
                // Elapsed time is logged in seconds; for example, 2350 ms shows as 2.35. Success
                // passed to the closure means code == 0.
                override suspend fun xAdInitCallback(code: Int, msg: String) {
                    val time2 = System.currentTimeMillis()
                    debugLog(
                        "广告初始化完成 code = $code  msg = ${msg}耗时：${(time2 - time1).toFloat() / 1000}",
                        "adLoad"
                    )
                    Log.d("monitor1", "XAdManager requestAdInit end")
                    MyApplicationRequestAdInitClosure2(time1).invoke(code == 0, code, msg)
                }
            },
            adFrontAndBackListener = object :
                AdFrontAndBackListener {
                override fun goToBackstage() {
                    // When openBackstage is false, entering the background does not record
                    // backGroundTime.
                    if (!openBackstage) {
                        return
                    }
                    goBackground()
                }

                override fun goToForeground(callback: (adBackstageSort: AdBackstageSort?) -> Unit) {
                    // When openBackstage is false, the callback is never invoked.
                    if (!openBackstage) {
                        return
                    }
                    goForeground(callback)
                }
            })
    }

    private fun requestStartUp(isFirst: String) {
        val startTime = System.currentTimeMillis()
        // Resets the preload timer before the startup request so its timing starts from this call.
        XThemePreLoadManager.currentTime = 0
        Log.d("monitor1", "requestStartUp start")
        // The firstFlag parameter is the value that install tracking passed to its callback.
        XThemePreLoadManager.requestStartUp(
            params = hashMapOf("firstFlag" to isFirst),
            callback = MyApplicationRequestStartUpClosure(startTime, isFirst)
        )
    }


    /**
     * 开启或者关闭 后台启屏
     */
    var openBackstage = true

    /**
     * 程序进后台的时间
     */
    var backGroundTime = System.currentTimeMillis()

    /**
     * 回到后台
     */
    fun goBackground() {
        debugLog("ActivityStateType.BACKGROUND", "@AD")
        // goForeground measures time away from this timestamp in its non-review branch.
        backGroundTime = System.currentTimeMillis()
        // Insert-ad show state is reset on both background and foreground transitions.
        InsertAdShowUtils.reset()
        GlobalAdUtils.backgroundFlag = true

        // 创建快捷方式
        ShortCutManager.createShortcut()
    }

    /**
     * 回到前台
     */
    fun goForeground(callback: (sort: AdBackstageSort?) -> Unit) {
        // Read up front but used only in the non-review branch.
        val enablePagerAdConfig = DataStoreManager.splashAdConfig
        InsertAdShowUtils.reset()

        // Review packages ("1") show the hot-start ad by random rate; all other values show it by
        // time spent in the background.
        when (XAdDataStoreManager.examinePackageFlag) {
            "1" -> {
                // 过审包
                val vestAdConfig = VestDataStoreManager.getVestAdConfig()
                // The generator is seeded with the current time, so each foreground draws a fresh
                // value.
                val random = Random(System.currentTimeMillis())
                // randomValue is between 0 and 99. The ad is skipped when the config is null, the
                // value is 0, or the value is above the rate. With a rate of 30, values 1 to 30
                // show it (30 in 100). A null rate counts as 0, so the ad never shows.
                val randomValue = random.nextInt(100)
                if (
                    vestAdConfig == null || randomValue == 0 ||
                    randomValue > (vestAdConfig.appStartSplashAdShowRate ?: 0)
                ) {
                    // 配置为空, 概率为0, 随机大于概率， 不显示
                    debugLog(
                        "过审包 二次开屏概率 ：${vestAdConfig?.appStartSplashAdShowRate}, Random = ${Random.Default}",
                        "@AD"
                    )
                    callback(null)
                    return
                }
                // Unlike the other branches, the callback runs later on the main thread, after a
                // 100 ms delay.
                CoroutineScope(Dispatchers.Main).launch {
                    // 稍等待100ms
                    delay(100)
                    // Only a current FragmentActivity qualifies; any other activity, or none,
                    // leads to callback(null).
                    val first = ActivityManager.getCurrentActivity()
                        .let {
                            if (it is FragmentActivity) {
                                it
                            } else {
                                null
                            }
                        }
                    // The ad is not stacked on top of the splash screen or on top of itself.
                    var t: AdBackstageSort? = if (first != null && first !is SplashActivity
                        && first !is SecondSplashAdActivity
                    ) {
                        // Each offer gets a fresh transaction number, and doWhat passes that same
                        // number as adBackstageId to the second splash route.
                        AdBackstageSort().apply {
                            this.adTransNo = AdUtil.getTransNo()
                            this.doWhat = {
                                "/app/SecondSplashAdActivity".withParams("adName", AdScene.HotStart1.adName)
                                    .withParams("adBackstageId", adTransNo)
                                    .navigation()
                            }
                        }
                    } else null
                    callback(t)
                }
            }

            else -> {
                // splashAgainTime is in seconds; when it is null, this branch returns without
                // calling the callback at all.
                val reboundNum = enablePagerAdConfig?.splashAgainTime

                debugLog("广告后台: 进入后台时间 = $reboundNum", "adLoadBackstage")
                if (reboundNum != null) {


                    // A switch value of 0 turns off the second splash ad entirely.
                    if (DataStoreManager.functionSwitchBean.examine_insert_ad_switch == 0) {
                        // 二次开屏 开关控制
                        debugLog("二次开屏开关 ：examine_insert_ad_switch = 0", "@AD")
                        callback(null)
                        return
                    }

                    // When AdIgnoreUtils.checkSplashAd() returns true, no ad is offered.
                    if (AdIgnoreUtils.checkSplashAd()) {
                        callback(null)
                        return
                    }
                    // For example, with reboundNum = 30, an absence of 45 s (45000 > 30000) offers
                    // the ad, while an absence of 10 s does not.
                    if (System.currentTimeMillis() - backGroundTime > reboundNum * 1000) {
                        val first = ActivityManager.getCurrentActivity().let {
                            if (it is FragmentActivity) {
                                it
                            } else {
                                null
                            }
                        }
                        // Same activity rule as the review branch, but the check happens right
                        // away with no delay.
                        var t: AdBackstageSort? = if (first != null && first !is SplashActivity
                            && first !is SecondSplashAdActivity
                        ) {
                            debugLog("广告后台: 准备添加热启动广告", "adLoadBackstage")
                            AdBackstageSort().apply {
                                this.adTransNo = AdUtil.getTransNo()
                                this.doWhat = {
                                    "/app/SecondSplashAdActivity".withParams("adName", AdScene.HotStart1.adName)
                                        .withParams("adBackstageId", adTransNo)
                                        .navigation()
                                }
                            }
                        } else null
                        callback(t)
                    } else {
                        debugLog("广告后台: 进入后台时间不够 t= $reboundNum", "adLoadBackstage")
                        // Restarts the measured interval from now when the absence was too short.
                        backGroundTime = System.currentTimeMillis()
                        callback(null)
                    }
                }
            }
        }
    }

    override fun initBaseConfig(config: XBaseConfig) {
        config.apply {
            // Every debug and watch flag below copies isTest, so one channel substring turns them
            // all on or off together.
            isTest = AppManager.getChannel().contains("kehuduan")
            isDev = false
            // 内测渠道
            isWatchMonitor = isTest // 监听网络状态
            isWatchLog = isTest  // true =本地创建log文件
            isLogcatLog = isTest // true =logcat 输出debug 日志
            enableProxy = isTest // true =开启代理
            isWatchRequestLog = isTest // 是否观察 XServer 的请求日志
            isWatchAnalysisLog = isTest // 是否观察 XServer 解析责任链日志
            isAutoTrackCrashEvent = false // 是否自动上报致命性错误
            appChannel = AppManager.getChannel() // 配置包的渠道
            trackChannel =
                TrackInstallDataStoreManager.trackChannel // 配置媒体渠道
            trackUploadAddress = AppManager.getTrackUploadAddress() // 上报域名 default

            appKey = AppManager.getAppKey()
            abExp = ABTestManager.getExpId() // abTestExpId
            abIsol = ABTestManager.getIsolId() // abTestIsolId

            // Error and extended-data handling for network calls is attached to the same config.
            config.errorHandle = NetErrorHandle()
            config.extendDataHandle = ExtendDataHandler()
        }
    }

    /**
     * 统一的初始化调用，保证只执行一次初始化数据
     */
    @Synchronized
    fun initBusiness() {
        // super.init() runs on every call, before the guard, so only the code after the flag check
        // is limited to one run.
        super.init()

        // Because of @Synchronized, concurrent callers wait, and only the first one past this
        // check does the work.
        if (hasInitBusiness) return
        hasInitBusiness = true

        XAdManager.initJuLiangSDK(
            application = this,
            "YOUR_JULIANG_APP_ID",
            "${AppManager.getChannel()}"
        )

        initTheme()

        // 初始化渠道追踪后初始化部分业务
        Log.d("monitor1", "initTrackInstall start")
        // This callback runs when install tracking finishes; the ad SDK and the startup request
        // wait for it.
        initTrackInstall { isFirst ->
            Log.d(
                "monitor1",
                "initTrackInstall end ad_platform = ${TrackInstallDataStoreManager.trackAdPlatform}"
            )
            // Refreshes the ad config's flow group, since it can change once tracking data is
            // known.
            XAdManager.getAdConfig()?.flowGroup = AppManager.getFlowGroup()
            XAdManager.initTrackInstall = true
            // 首次安装, 请求激活数据，并存储
            if (DataStoreManager.isFirstTrackInstall) {
                // Cleared before the request, so later launches take the non-first path even if
                // the request fails.
                DataStoreManager.isFirstTrackInstall = false
                AdRequestApiResult.requestAdInitData()
                // 初始化广告sdk
                XAdManager.initAdSDK()
            } else {
                // 非首次安装，在渠道追踪初始化后，初始化广告sdk
                XAdManager.initAdSDK()
            }
            requestStartUp(isFirst)
        }

        // Runs right after the tracking callback is registered, without waiting for it.
        requestAdInit()

        // Uses OpinionFeedbackNavigation as the customer-service click handler.
        PayManager.initPay(
            domain = NetServiceManager.domain,
            headInterceptor = NetServiceManager.headInterceptor,
            keFuClicked = OpinionFeedbackNavigation)

        // 初始化微信SDK
        WechatUtil.init()


        // 配置播放器 阿里云 需要指定缓存地址
        JZMediaAliyun.AliyunVideoCachePath = File(this.cacheDir, "jzAlCache").path

        // 记录App启动时间
        val m = System.currentTimeMillis()
        // A start counts only if more than one second has passed since the last recorded one, so
        // repeated calls within a second count once.
        if (abs(m - DataStoreManager.appStartTimeMillis) > 1000) {
            val dateStr = TimeUtil.getDateDay(m)
            // On a new day, the daily count goes back to 1; otherwise it goes up by one. The total
            // count always goes up.
            if (dateStr != DataStoreManager.appStartTimeStr) {
                // 创建日期变化， 表示新的一天开始
                DataStoreManager.appStartTimeStr = dateStr
                DataStoreManager.appTodayStartTimes = 1
            } else {
                // 同一天开启app
                DataStoreManager.appTodayStartTimes = DataStoreManager.appTodayStartTimes + 1
            }
            DataStoreManager.appTotalStartTimes = DataStoreManager.appTotalStartTimes + 1
            DataStoreManager.appStartTimeMillis = System.currentTimeMillis()
        }
        limitActivityNum()
        initLocalNetLog()
    }

    override fun onCreate() {
        // Secondary processes skip everything here, including super.onCreate, the instance
        // assignment and the refresh header.
        if (ProcessUtil.getCurrentProcessName() == this.packageName) {
            instance = this

            super.onCreate()

            // Every SmartRefreshLayout without its own header gets an MRefreshHeaderView built
            // with argument 1.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
                MRefreshHeaderView(context, 1)
            }
        }
    }

    override fun preInit() {
        super.preInit()

        // 设置全局标题默认样式
        GlobalTitleBarProvider.titleBarBuilder
            .setStatusBarColor(com.zalrotia.xadv4.R.color.white)  // 白色状态栏
            .setBackIcon(com.zalrotia.freehappy.R.drawable.ic_back_black) // 返回键黑色样式
            .setTitleTextColor(com.zalrotia.pay.R.color.color_333333) // 标题黑色样式
            .setBackgroundColor(com.zalrotia.xadv4.R.color.white)
            .setTitleGravity(1)
            .setTitleTextBold(true)

        // Order matters for OkHttp: the head interceptor runs before the retry interceptor.
        val otherInterceptor = mutableListOf<Interceptor>().apply {
            add(NetServiceManager.headInterceptor)
            add(NetServiceManager.retryInterceptor)
        }
        // 初始化主题样式配置
        XThemeManger.preInit(
            domain = NetServiceManager.domain,
            routerScheme = "freehappy",
            interceptorList = otherInterceptor,
        )


        // The ad module shares the same domain and head interceptor as the theme module.
        XAdManager.preInit(
            domain = NetServiceManager.domain,
            headInterceptor = NetServiceManager.headInterceptor
        )

        // 初始化 适配
        ToastHelper.init(
            this,
            null,
            e_2()
        )

        // Business init and push start only after the user has agreed; resetting the flag makes
        // initBusiness run its full body even if the flag was already set.
        if (DataStoreManager.isAgreeFirstRule) {
            hasInitBusiness = false
            initBusiness()

            PushManager.init(this)

            // This runs after the initPay call inside initBusiness, this time with a new
            // HeadInterceptor and MyApplicationPreInitClosure as the customer-service handler.
            PayManager.initPay(
                domain = NetServiceManager.domain,
                headInterceptor = HeadInterceptor(),
                keFuClicked = MyApplicationPreInitClosure
            )
        }

        NetLogManager.preInit(this, 2)

        // 初始化 适配
        ToastHelper.init(
            this,
            null,
            e_2()
        )
    }

    override fun startActivity(intent: Intent?) {
        // True only when the foreground activity is a SplashActivity.
        val splashActivity = ActivityManager.getCurrentActivity().let {
            it is SplashActivity
        }
        if (splashActivity) {
            // 启动界面没有权限跳转，
            if (HapActivityStartInterceptor.check(intent)) {
                return
            }
        }
        super.startActivity(intent)
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        val splashActivity = ActivityManager.getCurrentActivity().let {
            it is SplashActivity
        }
        if (splashActivity) {
            // Same splash-screen filter as the single-argument overload, so launches that pass
            // options are filtered too.
            if (HapActivityStartInterceptor.check(intent)) {
                return
            }
        }
        super.startActivity(intent, options)
    }

    override fun webEvent(webEvent: WebEvent): String? {
        // Returns whatever WebEventManager gives back, which may be null.
        return WebEventManager.receiveWebData(webEvent)
    }
}
