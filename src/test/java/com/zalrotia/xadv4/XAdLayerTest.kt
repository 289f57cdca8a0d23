package com.zalrotia.xadv4

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.xy.common.base.XBaseConfig
import com.xy.common.dataStore.CacheStore
import com.xy.common.device.DeviceInfo
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.xadv4.adLoad.XAdLoadManager
import com.zalrotia.xadv4.bean.AdConfig
import com.zalrotia.xadv4.bean.AdInitConfigResponseData
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadConfigByReward
import com.zalrotia.xadv4.bean.AdLoadResult
import com.zalrotia.xadv4.bean.AdPreloadByActivity
import com.zalrotia.xadv4.bean.AdPreloadListByActivity
import com.zalrotia.xadv4.bean.AdSceneConfigByFeed
import com.zalrotia.xadv4.bean.AdSceneConfigByReward
import com.zalrotia.xadv4.bean.AdSceneConfigBySplash
import com.zalrotia.xadv4.cache.XAdCacheManager
import com.zalrotia.xadv4.listener.IAdLoadListener
import com.zalrotia.xadv4.listener.XAdInitCallback
import com.zalrotia.xadv4.manage.AdDataUploadManager
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.zalrotia.xadv4.manage.XAdManager
import com.zalrotia.xadv4.net.AdRequestApiResult
import com.zalrotia.xadv4.ui.AdTestActivity
import com.zalrotia.xadv4.utils.AdFieldValuesUtils
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.AppServer
import stub.server.ServerRedirect

@RunWith(RobolectricTestRunner::class)
class XAdLayerTest {

    companion object {
        /** The device the app's start (MyApplication.preInit) set the ad client up for. */
        val DEVICE: String get() = DeviceInfo.deviceId
    }

    private lateinit var app: Application
    private lateinit var server: AppServer

    /** What an ad call reported to the business listener. */
    private class Calls : IAdLoadListener {
        var load: AdLoadResult? = null
        var show: AdLoadResult? = null
        var showResult: AdLoadResult? = null
        var closed: AdLoadResult? = null
        override fun onLoad(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) { load = adResult }
        override fun onShow(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) { show = adResult }
        override fun onShowResult(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) { showResult = adResult }
        override fun onAdClosed(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) { closed = adResult }
    }

    /** Runs the main looper (its clock moving by stepMs each round) until what holds. */
    private fun until(stepMs: Long = 100, what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            Thread.sleep(10)
        }
        assertTrue("timed out", what())
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        XBaseApplication.application = app
        CacheStore.init(app)
        XBaseConfig.application = app
        ActivityManager.init(app)
        server = AppServer.start()
        ServerRedirect.to(server)
        XAdLoadManager.businessPipeList.clear()
        XAdLoadManager.preLoadPipeList.clear()
        // the app's start: the ad SDK starts once the ad setup (deviceStartV2) and the channel tracking are in
        XAdManager.initJuLiangSDK(app, "juliang-app", "test")
        XAdManager.initTrackInstall = true
        XAdManager.deviceStart = false
        var initCode: Int? = null
        XAdManager.requestAdInit(AdConfig().apply { appAdId = "5001121"; userId = "10001" },
            xAdInitCallback = object : XAdInitCallback {
                override suspend fun xAdInitCallback(code: Int, msg: String) { initCode = code }
            })
        until { XAdManager.deviceStart && TTAdSdk.isSdkReady() }
        if (initCode != null) assertEquals(0, initCode)
    }

    @After
    fun tearDown() {
        ServerRedirect.to(null)
        server.stop()
    }

    private fun activity() = Robolectric.buildActivity(AdTestActivity::class.java).setup().get()

    @Test
    fun aRewardAdIsOrderedPlayedAndRewarded() {
        val calls = Calls()
        XAdManager.startShowAd(activity(), AdSceneConfigByReward().apply {
            bizAdType = "rewardVideoAd"; bizParams = "bizSceneCode=119"; adName = "解锁剧集"
        }, calls)
        until(0) { server.adOrders().isNotEmpty() } // the order is in before the video ends
        assertTrue(calls.show!!.result)
        until { calls.closed != null }
        assertEquals("100", calls.closed!!.rewardResult!!.quantity)
        assertEquals(150, server.user(DEVICE).coins)
        assertEquals(1L, server.user(DEVICE).adShows["rewardVideoAd"])
        assertTrue(server.adOrders().isEmpty())
        assertEquals(listOf("10", "20", "30", "40"), server.adEvents().map { it.getString("tnode") }.sorted())
    }

    @Test
    fun aSplashAdIsShownAndClosedInItsContainer() {
        val activity = activity()
        val container = activity.findViewById<FrameLayout>(R.id.splashContainer)
        val calls = Calls()
        XAdManager.startShowAd(activity, AdSceneConfigBySplash().apply {
            adName = "开屏"; this.container = container
        }, calls)
        until { calls.closed != null }
        assertTrue(calls.show!!.result)
        assertEquals("887001", calls.show!!.adCodeId)
        assertEquals(1, container.childCount)
    }

    @Test
    fun aFeedAdIsRenderedIntoItsContainer() {
        val activity = activity()
        val container = FrameLayout(activity)
        val calls = Calls()
        XAdManager.startShowAd(activity, AdSceneConfigByFeed().apply {
            adName = "首页信息流"; this.container = container; withDp = 300; heightDp = 150
        }, calls)
        until { container.childCount == 1 }
        assertTrue(calls.load!!.result)
    }

    @Test
    fun reviewModeFromDeviceStartIsStored() {
        for (flag in listOf("1", "0")) {
            server.setExaminePackageFlag(flag)
            var answer: AdInitConfigResponseData? = null
            AdRequestApiResult.requestAdInitData { answer = it }
            until { answer != null }
            assertEquals(flag, XAdDataStoreManager.examinePackageFlag)
            assertEquals("887002", XAdDataStoreManager.bizAdTypeKeyIdMap["rewardVideoAd"])
        }
    }

    @Test
    fun aPreloadedAdIsShownFromTheCache() {
        XAdDataStoreManager.adPreloadByActivity = mutableListOf(AdPreloadByActivity().apply {
            curPlaceCode = "dramaDetail"
            adPrimePreloadList = listOf(AdPreloadListByActivity().apply { bizAdType = "rewardVideoAd"; removeFlag = "1" })
        })
        XAdManager.getAdPreloadMapByActivity().clear()
        XAdManager.adPageCode = "dramaDetail"
        val activity = activity()
        XAdLoadManager.preloadAd()
        until { XAdCacheManager.getCacheAd("887002", "rewardVideoAd")?.isValid() == true }
        val calls = Calls()
        XAdManager.startShowAd(activity, AdSceneConfigByReward().apply { bizAdType = "rewardVideoAd" }, calls)
        assertTrue(calls.load!!.result) // answered from the cache before anything loads
        until(0) { server.adOrders().isNotEmpty() }
        until { calls.closed != null }
        assertEquals("100", calls.closed!!.rewardResult!!.quantity)
    }

    @Test
    fun noAdIsShownWithoutASlotOrWhenAdsAreOff() {
        val activity = activity()
        val unknown = Calls()
        XAdManager.startShowAd(activity, AdSceneConfigByReward().apply { bizAdType = "noSuchType" }, unknown)
        assertFalse(unknown.showResult!!.result)
        assertEquals(null, unknown.load)

        XAdManager.updateAdConfig("10001", noShowAllAd = true)
        val off = Calls()
        XAdManager.startShowAd(activity, AdSceneConfigByReward().apply { bizAdType = "rewardVideoAd" }, off)
        XAdManager.updateAdConfig("10001", noShowAllAd = false)
        assertEquals("700000", off.showResult!!.errorCode)
        assertEquals(null, off.load)
    }

    @Test
    fun theDailyRewardLimitTipIsKept() {
        server.data().getJSONObject("adLayer").put("rewardDailyLimit", 0)
        XAdDataStoreManager.adRewardAdEveryDayTopLimitTip = ""
        AdRequestApiResult.orderPreV2(AdLoadConfigByReward().apply { adId = "887002"; serviceData = "orderNo=o1@appKey=k" })
        until { XAdDataStoreManager.adRewardAdEveryDayTopLimitTip.isNotEmpty() }
        assertEquals(server.data().getJSONObject("adLayer").getString("rewardLimitTip"), XAdDataStoreManager.adRewardAdEveryDayTopLimitTip)
    }

    @Test
    fun theReportRuleOfAnAdIsFetchedAndMatched() {
        XAdDataStoreManager.adRuleConfig = mutableListOf()
        AdDataUploadManager.requestAdDataUploadRule()
        until { XAdDataStoreManager.adRuleConfig.isNotEmpty() }
        val rule = XAdDataStoreManager.adRuleConfig.single { it.adType == "rewardVideoAd" && it.adSceneType == "show" }
        var ad: TTRewardVideoAd? = null
        TTAdSdk.getAdManager().createAdNative(app).loadRewardVideoAd(AdSlot.Builder().setCodeId("887002").build(),
            object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String?) {}
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {}
                @Deprecated("Deprecated in Java")
                override fun onRewardVideoCached() {}
                override fun onRewardVideoCached(loaded: TTRewardVideoAd?) { ad = loaded }
            })
        until { ad != null }
        val values = AdFieldValuesUtils().getRuleValue(ad!!, rule.extractConfigList!!)
        assertEquals("manager.ecpm", values["iaa_anal_rules"])
        assertEquals("887002", values["slot_id"])
        assertNotNull(values["ecpm"])
    }
}
