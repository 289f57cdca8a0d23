package com.zalrotia.common.ui.main

import com.alibaba.fastjson.JSONObject
import com.zalrotia.common.AppStart
import com.zalrotia.common.util.AdIgnoreUtils
import com.zalrotia.hlvideo.ui.home.DramaHomeFragment
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import kotlin.math.abs

/** The ad-free check of the start: the home page's countdown float and the welfare dialogs of the back press. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AdFreeJobsTest {

    @get:Rule
    val start = AppStart()

    private val adFree get() = start.server.data().getJSONObject("adFree")

    /** The app's process starts without the last test's ad-free answer. */
    @Before
    fun newProcess() {
        AdIgnoreUtils.mCheckUserAdFreeBean.value = null
    }

    /** A first start of a user the server gives two ad-free hours, without the update prompt over the main page (the back press goes to the page); the home tab tapped. */
    private fun main(): MainActivity {
        adFree.put("newUserMinutes", 120)
        start.server.data().getJSONObject("appUpdate").put("upgradePopupFlag", 0)
        return AppStart.toMain().also { AppStart.tab(it, "首页") }
    }

    /** The seconds the home page's float counts down from ("hh:mm:ss"), or null while it shows none. */
    private fun floatSeconds(main: MainActivity): Long? {
        val home = main.supportFragmentManager.fragments.filterIsInstance<DramaHomeFragment>().single()
        if (!AppStart.seen(home.binding.f) || !AppStart.seen(home.binding.g)) return null
        val parts = home.binding.g.text.split(":").mapNotNull { it.toLongOrNull() }
        return if (parts.size == 3) parts[0] * 3600 + parts[1] * 60 + parts[2] else null
    }

    /** The ad-free seconds the server gives the user after [rewardAds] reward ads. */
    private fun serverSeconds(rewardAds: Long): Long {
        val minutes = adFree.getLongValue("newUserMinutes") + rewardAds * adFree.getLongValue("minutesPerRewardAd")
        return (start.server.user("").registerTime + minutes * 60_000 - System.currentTimeMillis()) / 1000
    }

    /** The float counts down the server's remaining ad-free time (a few seconds' leeway for the page's last tick). */
    private fun floatShowsServerTime(main: MainActivity, rewardAds: Long) {
        AppStart.settle { floatSeconds(main)?.let { abs(it - serverSeconds(rewardAds)) <= 5 } == true }
        val shown = floatSeconds(main)
        assertTrue("float $shown s, server ${serverSeconds(rewardAds)} s", shown != null && abs(shown - serverSeconds(rewardAds)) <= 5)
    }

    /** The user watched [ads] reward ads meanwhile and comes back to the app, which checks the ad-free state again. */
    private fun backAfterRewardAds(main: MainActivity, ads: Long) {
        floatShowsServerTime(main, 0)
        start.server.user("").adShows["reward"] = ads
        AppStart.home()
        AppStart.controller(main).restart().resume()
        floatShowsServerTime(main, ads)
    }

    private fun content(dialogType: Int) =
        adFree.getJSONArray("tipsDialogList").map { it as JSONObject }.first { it.getIntValue("dialogType") == dialogType }.getString("content")

    /** The back press on the main page shows the dialog holding [text]. */
    private fun backShows(main: MainActivity, text: String) {
        main.onBackPressed()
        AppStart.settle { text in AppStart.texts(main) }
        assertTrue("${AppStart.texts(main)}", text in AppStart.texts(main))
    }

    @Test
    fun theHomeFloatCountsDownTheServersAdFreeTime() {
        floatShowsServerTime(main(), 0)
    }

    @Test
    fun backBeforeTheFirstRewardShowsTheDoubleWelfareDialog() {
        val main = main()
        floatShowsServerTime(main, 0)
        backShows(main, content(6))
    }

    @Test
    fun backWithExtensionsLeftShowsTheExtendDialog() {
        val main = main()
        backAfterRewardAds(main, 1)
        backShows(main, content(4))
    }

    @Test
    fun backWithTheDaysExtensionsUsedShowsTheExitDialog() {
        val main = main()
        backAfterRewardAds(main, adFree.getLongValue("dailyDelays"))
        backShows(main, content(3))
    }

    @Test
    fun backWithoutTheAdFreeModuleAsksToQuit() {
        adFree.put("moduleFloatShowFlag", 0)
        val main = main()
        AppStart.settle { AdIgnoreUtils.mCheckUserAdFreeBean.value?.moduleFloatShowFlag == 0 }
        main.onBackPressed()
        AppStart.settle { com.zalrotia.common.ui.dialog.QuiteAppDialog::class.java.name in dialogs(main) }
        assertTrue(dialogs(main).toString(), com.zalrotia.common.ui.dialog.QuiteAppDialog::class.java.name in dialogs(main))
    }

    private fun dialogs(main: MainActivity) = main.supportFragmentManager.fragments.map { it.javaClass.name }
}
