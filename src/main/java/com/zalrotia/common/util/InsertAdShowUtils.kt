package com.zalrotia.common.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.bean.AdScene
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.xy.common.ext.debugLog
import com.xy.vest.manager.VestDataStoreManager
import kotlinx.coroutines.delay
import kotlin.random.Random

object InsertAdShowUtils {
    private val mRandom by lazy {
        Random(System.currentTimeMillis())
    }

    private val namesIgnore = mutableListOf("SplashActivity", "SecondSplashAdActivity")
    private var enable = true
    private var activityEnable = false
    private var tabEnable = false
    var inited = false
    private var vestAdPageChangeTime = 0

    private fun changePageShowAd(): Boolean {
        vestAdPageChangeTime++
        val vestAdConfig = VestDataStoreManager.vestAdConfig
        val pageChangeNumberShowInsertAd = vestAdConfig?.pageChangeNumberShowInsertAd ?: 0
        debugLog(
            "页面切换次数: $vestAdPageChangeTime , pageChangeNumberShowInsertAd : ${vestAdConfig?.pageChangeNumberShowInsertAd}",
            "页面切换"
        )
        if (XAdDataStoreManager.examinePackageFlag == "1") {
            if (pageChangeNumberShowInsertAd == 0 || vestAdPageChangeTime % pageChangeNumberShowInsertAd != 0) {
                debugLog("f过审包切换次数不满足", "页面切换")
                return false
            }
        }
        return true
    }

    fun randomAd(rate: Int?): Boolean {
        rate ?: return false
        val value = mRandom.nextInt(100)
        return value <= rate
    }

    fun activityFinish() {
        activityEnable = true
    }

    fun clickTab() {
        tabEnable = true
    }

    fun activityResume(activity: AppCompatActivity) {
        if (!enable || !activityEnable) {
            return
        }
        val simpleName = activity.javaClass.simpleName
        if (namesIgnore.contains(simpleName)) {
            reset()
            debugLog("activityResume() ignore $simpleName", "页面切换")
            return
        }
        if (!changePageShowAd()) return
        var showRate = if (XAdDataStoreManager.examinePackageFlag == "1") {
            debugLog(
                "过审包 : ${VestDataStoreManager.vestAdConfig?.pageChangeShowInsertAdRate}",
                "页面切换Log"
            )
            VestDataStoreManager.vestAdConfig?.pageChangeShowInsertAdRate ?: 0
        } else {
            DataStoreManager.globalConfig.page_switch_ad_issue_rate ?: 60
        }
        debugLog("页面切换概率 rate = $showRate", "页面切换Log")
        if (showRate == 0) return
        activity.lifecycleScope.launchWhenResumed {
            delay(100L)
            debugLog("activityResume $activityEnable ${activity.javaClass.simpleName}", "页面切换")
            if (activityEnable) {
                reset()
                val randInt = mRandom.nextInt(99)
                debugLog("页面切换概率 rate = $showRate ,random =$randInt", "@AD")
                if (randInt < showRate) {
                    val scene =
                        if (XAdDataStoreManager.examinePackageFlag == "1") AdScene.VestPackage2.adName
                        else AdScene.UserAction2.adName
                    show(activity, scene)
                } else {
                    debugLog("activityResume showRate=$showRate result no", "@AD")
                }
            }
        }
    }

    fun fragmentResume(fragment: Fragment) {
        if (!enable || !tabEnable) {
            return
        }
        val activity = fragment.activity as? AppCompatActivity ?: return
        val isFinishing = activity.isFinishing
        if (isFinishing) {
            return
        }
        val simpleName = activity.javaClass.simpleName
        if (namesIgnore.contains(simpleName)) {
            reset()
            debugLog("fragmentResume() ignore $simpleName", "页面切换")
            return
        }
        if (!changePageShowAd()) return
        activity.lifecycleScope.launchWhenResumed {
            delay(100L)
            debugLog("fragmentResume $tabEnable ${fragment.javaClass.simpleName}", "页面切换")
            if (tabEnable) {
                reset()
                var showRate = if (XAdDataStoreManager.examinePackageFlag == "1") {
                    VestDataStoreManager.vestAdConfig?.pageChangeShowInsertAdRate ?: 0
                } else {
                    DataStoreManager.globalConfig.page_switch_ad_issue_rate ?: 60
                }
                val randInt = mRandom.nextInt(99)
                debugLog(
                    "fragmentResume 页面切换概率 rate = $showRate ,random =${randInt}",
                    "页面切换Log"
                )
                if (randInt < showRate) {
                    val scene =
                        if (XAdDataStoreManager.examinePackageFlag == "1") AdScene.VestPackage2.adName
                        else AdScene.UserAction1.adName
                    show(activity, scene)
                } else {
                    debugLog("fragmentResume showRate=$showRate result no", "页面切换")
                }
            }
        }
    }

    // 启动接口下发的各类插屏开关（开屏类、组件类、弱交互、强交互）与预拉配置
    var isStartInsertAd = false
    var isComponentInsertAd = false
    var isClickInsertAd = false
    var isVideoInsertAd = false
    var appStartInsertTime = 90
    var isFetchStartup = false
    var isFetchIdleStartup = false
    var isFetchWeak = false
    var isFetchStrong = false
    var isFetchVideo = false
    var theaterOpenId = ""

    /**
     * 保存启动接口的插屏配置；页面切换插屏属于弱交互插屏，按其开关启用（过审包开启全部插屏）
     */
    fun setEnableShow(
        isStartInsertAd: Boolean,
        isComponentInsertAd: Boolean,
        isClickInsertAd: Boolean,
        isVideoInsertAd: Boolean,
        appStartInsertTime: Int,
        isFetchStartup: Boolean,
        isFetchIdleStartup: Boolean,
        isFetchWeak: Boolean,
        isFetchStrong: Boolean,
        isFetchVideo: Boolean,
        theaterOpenId: String
    ) {
        this.isStartInsertAd = isStartInsertAd
        this.isComponentInsertAd = isComponentInsertAd
        this.isClickInsertAd = isClickInsertAd
        this.isVideoInsertAd = isVideoInsertAd
        this.appStartInsertTime = appStartInsertTime
        this.isFetchStartup = isFetchStartup
        this.isFetchIdleStartup = isFetchIdleStartup
        this.isFetchWeak = isFetchWeak
        this.isFetchStrong = isFetchStrong
        this.isFetchVideo = isFetchVideo
        this.theaterOpenId = theaterOpenId
        enable = isClickInsertAd || XAdDataStoreManager.examinePackageFlag == "1"
        debugLog("setEnableShow enable=$enable", "页面切换")
    }

    fun jumpPage() {
        activityEnable = true
    }

    fun reset() {
        activityEnable = false
        tabEnable = false
    }

    fun show(activity: AppCompatActivity, adName: String, adNum: Int = 1) {
        if (!enable) return
        //1.检测功能开关
        val insetSwitch = DataStoreManager.functionSwitchBean.examine_insert_ad_switch
        if (insetSwitch != null && insetSwitch == 0 && XAdDataStoreManager.examinePackageFlag != "1") {
            return
        }
        if (!inited) {
            activityEnable = false
            return
        }
        activityEnable = false
        tabEnable = false
        val simpleName = activity.javaClass.simpleName
        if (namesIgnore.contains(simpleName)) {
            reset()
            debugLog("show() change page ignore $simpleName", "页面切换")
            return
        }
        if (DynamicDataListUtils.hasAnimationDialogWillShow) {
            debugLog("hasAnimationDialogWillShow = ${DynamicDataListUtils.hasAnimationDialogWillShow}", "页面切换")
            return
        }
        AdIgnoreUtils.checkInsertAd(adName) {
            AdManager.showInsertAd(activity, adName, adNum = adNum) { }
        }
    }
}
