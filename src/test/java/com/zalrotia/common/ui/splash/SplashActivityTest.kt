package com.zalrotia.common.ui.splash

import com.alibaba.fastjson.JSONObject
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.MyApplication
import com.zalrotia.common.ad.SecondSplashAdActivity
import com.zalrotia.common.ui.dialog.DeleteConfirmDialog
import com.zalrotia.common.ui.dialog.PrivacyPolicyDialog
import com.zalrotia.common.ui.dialog.PrivacyPolicyDialogV2
import com.zalrotia.common.ui.main.MainActivity
import com.zalrotia.common.util.InsertAdShowUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SplashActivityTest {

    @get:Rule
    val start = AppStart()

    @Test
    fun aFirstStartAsksForThePrivacyAgreementThenShowsTheServersTabs() {
        val main = AppStart.toMain()
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.instance)
        val tabs = start.server.data().getJSONArray("tabs").map { (it as JSONObject).getString("name") }
        assertEquals(tabs, XThemeDataStoreManager.mainTabList.map { it.name })
        assertEquals(tabs.size, main.binding.viewPager.adapter!!.itemCount)
    }

    @Test
    fun aFirstStartReachesEveryServerCallWithoutANetworkError() {
        AppStart.toMain()
        AppStart.settle()
        assertFalse(ShadowToast.showedToast("网络异常，请稍后重试"))
    }

    @Test
    fun theStartUpsInsertAdSwitchesReachTheInsertAds() {
        start.server.data().getJSONObject("ads").getJSONObject("insertAdSwitches").put("interOpenWeak", false)
        AppStart.toMain()
        assertTrue(InsertAdShowUtils.isStartInsertAd)
        assertFalse(InsertAdShowUtils.isClickInsertAd)
    }

    @Test
    fun aFirstStartShowsItsSplashAdFromTheDataSetsSlot() {
        val splash = AppStart.launch()
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<PrivacyPolicyDialog>().single()
        AppStart.click(dialog.binding.btnAgree) { splash.hasAdShowing }
        assertTrue(splash.hasAdShowing)
        assertEquals(1, splash.binding.d.childCount) // the ad's view in the splash's ad container
    }

    @Test
    fun aSecondStartGoesStraightOn() {
        val first = AppStart.toMain()
        val splash = AppStart.launch()
        assertTrue(splash.supportFragmentManager.fragments.none { it is PrivacyPolicyDialog })
        AppStart.settle { ActivityManager.getCurrentActivity().let { it is MainActivity && it !== first } }
        assertTrue(ActivityManager.getCurrentActivity() is MainActivity)
    }

    @Test
    fun comingBackAfterTheBackgroundTimeShowsTheSecondSplash() {
        val main = AppStart.toMain()
        AppStart.home()
        AppStart.settle()
        Thread.sleep(1_100) // the server's splashAgainTime is 1 s
        AppStart.controller(main).restart().start().resume()
        AppStart.settle { AppStart.started().any { it is SecondSplashAdActivity } }
        assertTrue(AppStart.started().any { it is SecondSplashAdActivity })
    }

    @Test
    fun aDeviceTheServerBlocksStaysOnTheSplash() {
        start.server.refuse("", 656)
        val splash = AppStart.launch()
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<PrivacyPolicyDialog>().single()
        AppStart.click(dialog.binding.btnAgree) { splash.blackMan }
        assertEquals("当前网络环境异常，请稍后再试", ShadowToast.getTextOfLatestToast())
        AppStart.settle()
        assertTrue(ActivityManager.getCurrentActivity() is SplashActivity)
    }

    @Test
    fun aDeletedDeviceIsToldAndOfferedTheExit() {
        start.server.refuse("", 10010)
        val splash = AppStart.launch()
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<PrivacyPolicyDialog>().single()
        AppStart.click(dialog.binding.btnAgree) { splash.supportFragmentManager.fragments.any { it is DeleteConfirmDialog } }
        val deleted = splash.supportFragmentManager.fragments.filterIsInstance<DeleteConfirmDialog>().single()
        assertEquals("设备已注销", deleted.binding.tvTitle.text.toString())
        assertEquals("退出APP", deleted.binding.btnRight.text.toString())
    }

    @Test
    fun refusingThePrivacyAgreementTwiceClosesTheApp() {
        val splash = AppStart.launch()
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<PrivacyPolicyDialog>().single()
        AppStart.click(dialog.binding.btnRefuse) { splash.supportFragmentManager.fragments.any { it is PrivacyPolicyDialogV2 } }
        val again = splash.supportFragmentManager.fragments.filterIsInstance<PrivacyPolicyDialogV2>().single()
        AppStart.click(again.binding.btnRefuse) { splash.isFinishing }
        assertTrue(splash.isFinishing)
    }
}
