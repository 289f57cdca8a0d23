package com.xy.vest

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvozo.manager.XThemeManger
import com.cyvozo.themeApp
import com.xy.common.dataStore.CacheStore
import com.xy.network.NetworkManager
import com.xy.vest.ad.VestSplashAdParam
import com.xy.vest.bean.VestCountdownItemBean
import com.xy.vest.bean.VestDiaryListBean
import com.xy.vest.bean.VestMemoBean
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.manager.VestManager
import com.xy.vest.ui.activity.VestDiaryAddActivity
import com.xy.vest.ui.activity.VestToolboxDetailActivity
import com.xy.vest.ui.dialog.VestAdTipsDialog
import com.xy.vest.ui.dialog.VestDiaryEmoteDialog
import com.xy.vest.ui.dialog.VestSingleTipsDialog
import com.xy.xframework.extensions.mLastClickMills
import com.zalrotia.vest.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.AppServer
import java.text.SimpleDateFormat
import java.util.Date
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VestToolsTest {

    private var server: AppServer? = null

    @Before
    fun setUp() {
        themeApp()
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    /** Opens a tools page through its route (the vest route table and the page's Autowired injector). */
    private inline fun <reified A : AppCompatActivity> launch(path: String, vararg extras: Pair<String, String>): A {
        val postcard = ARouter.getInstance().build(path)
        extras.forEach { postcard.withString(it.first, it.second) }
        postcard.navigation(RuntimeEnvironment.getApplication())
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    private inline fun <reified D> AppCompatActivity.shown(): D? =
        supportFragmentManager.fragments.filterIsInstance<D>().lastOrNull()

    private fun AppCompatActivity.tipsTitle(): String? =
        shown<VestSingleTipsDialog>()?.view?.findViewById<TextView>(R.id.titleView)?.text?.toString()

    private fun AppCompatActivity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    /** Lets the main looper run for a moment (dialogs commit, clicks pass the single-click guard). */
    private fun idle() = repeat(3) { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) }

    /** Taps a view of the page or of a dialog over it, after a pause longer than the single-click guard. */
    private fun tap(activity: AppCompatActivity, id: Int) {
        mLastClickMills = 0L
        val view = activity.findViewById<View>(id)
            ?: activity.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<View>(id) }.last()
        view.performClick()
        idle()
    }

    @Test
    fun storesKeepTheToolsDataAcrossANewInstance() {
        VestDataStoreManager.vestMemoList = mutableListOf(VestMemoBean().apply { title = "买菜"; tag = 1 })
        VestDataStoreManager.vestCountdownList = mutableListOf(VestCountdownItemBean().apply { title = "周末"; data = "2026-12-12"; topFlag = "1" })
        VestDataStoreManager.vestDiaryList = mutableListOf(VestDiaryListBean().apply { title = "旅行"; dataId = "d1" })
        VestDataStoreManager.toolboxFreeTime = 3

        CacheStore.getCacheStoreWithKey("VestCommonStore").clearMemoryCache()
        CacheStore.getCacheStoreWithKey("VestJsonStore").clearMemoryCache()

        assertEquals(listOf("买菜" to 1), VestDataStoreManager.vestMemoList.map { it.title to it.tag })
        assertEquals(listOf("2026-12-12"), VestDataStoreManager.vestCountdownList.map { it.data })
        assertEquals("旅行", VestDataStoreManager.vestDiaryList.single().title)
        assertEquals(3, VestDataStoreManager.toolboxFreeTime)
    }

    @Test
    fun toolboxComputesBmiBfpAndWhr() {
        VestDataStoreManager.toolboxFreeTime = 5

        val bmi = launch<VestToolboxDetailActivity>("/vest/VestToolboxDetailActivity", "toolBoxType" to "BMI")
        bmi.type(R.id.etHeight, "175")
        bmi.type(R.id.etWeight, "70")
        tap(bmi, R.id.txCompute)
        assertEquals("您的BMI为22.86", bmi.tipsTitle())

        val bfp = launch<VestToolboxDetailActivity>("/vest/VestToolboxDetailActivity", "toolBoxType" to "BFP")
        bfp.type(R.id.etBMI, "22")
        bfp.type(R.id.etAge, "30")
        tap(bfp, R.id.txComputeBfp)
        assertEquals("您的体脂率为27.9%", bfp.tipsTitle())
        tap(bfp, R.id.txSexBoy)
        tap(bfp, R.id.txComputeBfp)
        assertEquals("您的体脂率为17.1%", bfp.tipsTitle())

        val whr = launch<VestToolboxDetailActivity>("/vest/VestToolboxDetailActivity", "toolBoxType" to "WHR")
        whr.type(R.id.etYw, "80")
        whr.type(R.id.etTw, "100")
        tap(whr, R.id.txComputeWhr)
        assertEquals("您的腰臀比为0.8", whr.tipsTitle())
        assertEquals(1, VestDataStoreManager.toolboxFreeTime)
    }

    @Test
    fun usedUpFreeCounterAsksForTheAdWhichResetsIt() {
        server = AppServer.start()
        XThemeManger.retrofitClient = NetworkManager.buildWithBaseUrl(server!!.baseUrl, "XTheme")
        val splashAds = mutableListOf<VestSplashAdParam>()
        VestManager.initVest(initSplashAd = { splashAds.add(it) })
        VestDataStoreManager.toolboxFreeTime = 1

        val page = launch<VestToolboxDetailActivity>("/vest/VestToolboxDetailActivity", "toolBoxType" to "WHR")
        page.type(R.id.etYw, "80")
        page.type(R.id.etTw, "100")
        tap(page, R.id.txComputeWhr)
        assertEquals(0, VestDataStoreManager.toolboxFreeTime)
        page.shown<VestSingleTipsDialog>()!!.dismissAllowingStateLoss()
        idle()

        tap(page, R.id.txComputeWhr)
        val adTips = page.shown<VestAdTipsDialog>()!!
        assertNull(page.shown<VestSingleTipsDialog>())
        assertEquals("观看3秒广告，解锁5次功能", adTips.view!!.findViewById<TextView>(R.id.tvTitle).text.toString())

        tap(page, R.id.btnOpen)
        assertEquals(listOf("过审包-功能解锁-开屏"), splashAds.map { it.adName })
        assertEquals("您的腰臀比为0.8", page.tipsTitle())
        assertEquals(4, VestDataStoreManager.toolboxFreeTime)
    }

    @Test
    fun diaryEntryKeepsItsMoodWeatherDateAndTime() {
        VestDataStoreManager.vestDiaryList = mutableListOf(VestDiaryListBean().apply { title = "旅行"; dataId = "d1" })
        val page = launch<VestDiaryAddActivity>("/vest/VestDiaryAddActivity", "diaryDataId" to "d1")
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        val time = page.findViewById<TextView>(R.id.m).text.toString()
        assertEquals(today, page.findViewById<TextView>(R.id.n).text.toString())

        tap(page, R.id.f)
        page.shown<VestDiaryEmoteDialog>()!!
        tap(page, R.id.imgMood3)
        tap(page, R.id.imgWeather2)
        tap(page, R.id.confirmButton)
        page.type(R.id.d, "今天去了海边")
        tap(page, R.id.p)

        val entry = VestDataStoreManager.vestDiaryList.single { it.dataId == "d1" }.detailList!!.single()
        assertEquals("今天去了海边", entry.dairyContent)
        assertEquals("mood3" to "weather2", entry.mood to entry.weather)
        assertEquals(today to time, entry.yearDay to entry.editTime)
        assertTrue(entry.weekDay!!.startsWith("星期"))
        assertEquals("0", VestDataStoreManager.vestDiaryList.single().addTag)

        val reopened = launch<VestDiaryAddActivity>("/vest/VestDiaryAddActivity", "diaryDataId" to "d1", "diaryDetailDataId" to entry.dairyId!!)
        assertEquals(listOf(today, entry.weekDay, time), listOf(R.id.n, R.id.o, R.id.m).map { reopened.findViewById<TextView>(it).text.toString() })
    }
}
