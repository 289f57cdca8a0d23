package com.zalrotia.hlvideo.ui.vip

import android.view.View
import android.widget.TextView
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ui.main.MainActivity
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.UserVideoPremiumPackList
import com.zalrotia.hlvideo.ui.drama.detail.DramaDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SuperVipDramaJobsTest {

    @get:Rule
    val start = AppStart()

    /** A first start; the user taps the VIP tab (dramaVip) and its packs show. */
    private fun vipTab(): Pair<MainActivity, SuperVipDramaFragment> {
        val main = AppStart.toMain()
        AppStart.tab(main, "会员")
        val vip = main.supportFragmentManager.fragments.filterIsInstance<SuperVipDramaFragment>().single()
        AppStart.settle { packs(vip).isNotEmpty() }
        return main to vip
    }

    private fun packs(vip: SuperVipDramaFragment) = vip.viewModel.mPackList.value.orEmpty().filterIsInstance<UserVideoPremiumPackList>()

    /** The row of pack [index] scrolled into sight: the views of [id] a person sees in it. */
    private fun shown(vip: SuperVipDramaFragment, index: Int, id: Int): List<View> {
        val adapter = vip.binding.recyclerView.adapter as com.zalrotia.common.base.BinderAdapter
        val row = AppStart.row(vip.binding.recyclerView, adapter.data.indexOf(packs(vip)[index]) + adapter.headerLayoutCount)
        return AppStart.views(row).filter { it.id == id && AppStart.seen(it) }
    }

    @Test
    fun theVipTabShowsTheServersPacks() {
        val (_, vip) = vipTab()
        assertEquals(listOf("都市尊享包 (0/2)", "古装尊享包 (0/2)", "甜宠尊享包 (0/1)"), AppStart.scrolledThrough(vip.binding.recyclerView, R.id.tvPackName))
        assertEquals(listOf("重生之都市赘婿", "外卖小哥是首富"), packs(vip)[0].videoList!!.map { it.videoTitle })
    }

    @Test
    fun aLockedPacksDramaOnlyTellsItsPack() {
        val (main, vip) = vipTab()
        val drama = shown(vip, 0, R.id.tvTitle).first()
        AppStart.tapOn(drama)
        assertEquals("都市尊享包", ShadowToast.getTextOfLatestToast())
        assertTrue(ActivityManager.getCurrentActivity() === main)
    }

    @Test
    fun anUnlockedPacksDramaOpensTheDrama() {
        val (_, vip) = vipTab()
        val user = start.server.user("")
        packs(vip).last().videoList!!.forEach { user.unlocked[it.videoId.toString()] = mutableSetOf(1) }
        vip.binding.refreshLayout.autoRefresh()
        AppStart.settle { packs(vip).lastOrNull()?.unlockFlag == 1 }
        assertEquals("甜宠尊享包 (1/1)", (shown(vip, packs(vip).lastIndex, R.id.tvPackName).single() as TextView).text.toString())
        val drama = shown(vip, packs(vip).lastIndex, R.id.tvTitle).last()
        AppStart.tapOn(drama) { ActivityManager.getCurrentActivity() is DramaDetailActivity }
        val detail = ActivityManager.getCurrentActivity() as DramaDetailActivity
        assertEquals(packs(vip).last().videoList!!.single().videoId.toString(), detail.dramaId)
    }

    @Test
    fun aPacksAdButtonPlaysARewardAdThatUnlocksThePacksNextDrama() {
        val (main, vip) = vipTab()
        AppStart.putOffUpdate(main) // the page's reload after the ad waits behind it in the dialog queue
        val user = start.server.user("")
        val coins = user.coins
        AppStart.settle() // the page looked at: the button takes no tap within a second of the last
        val button = shown(vip, 0, R.id.ivUnlockBtn).single()
        AppStart.click(button) { user.adShows.isNotEmpty() }
        assertEquals(mapOf("rewardVideoAd" to 1L), user.adShows)
        assertEquals(coins + 100, user.coins)
        AppStart.takeCoinsResult(main) { packs(vip).firstOrNull()?.userCompletedTaskNum == 1 }
        assertEquals("都市尊享包 (1/2)", (shown(vip, 0, R.id.tvPackName).single() as TextView).text.toString())
        assertEquals((1..6).toSet(), user.unlocked["1001"])
    }
}
