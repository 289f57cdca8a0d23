package com.zalrotia.hlvideo.ui.shortvideo

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ui.main.MainActivity
import com.zalrotia.hlvideo.ui.dialog.RedPackRewardDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ShortVideoJobsTest {

    @get:Rule
    val start = AppStart()

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** A first start, the content SDK serving its own videos; the user puts off the start's update offer, then taps the short-video tab. */
    private fun shortVideoTab(): Pair<MainActivity, ShortVideoFragment> {
        val main = AppStart.toMain()
        AppStart.putOffUpdate(main)
        AppStart.tab(main, "短视频")
        return main to main.supportFragmentManager.fragments.filterIsInstance<ShortVideoFragment>().single()
    }

    /** Plays until the circle is full and its red packet opens by itself (after the server's circleAutoSecondNum). */
    private fun toRedPacket(main: MainActivity, page: ShortVideoFragment): RedPackRewardDialog {
        AppStart.settle { page.videoPlaying }
        assertEquals(View.VISIBLE, page.binding.circleRoot.visibility)
        AppStart.settle { page.binding.crpProgressBar.progressValue == 100 }
        val findDialog = { fragments(main.supportFragmentManager).filterIsInstance<RedPackRewardDialog>().firstOrNull { it.isResumed } }
        AppStart.settle { findDialog() != null }
        return findDialog()!!
    }

    @Test
    fun whileAVideoPlaysTheCircleFillsAndItsRedPacketsAdRewardReachesTheServer() {
        val (main, page) = shortVideoTab()
        val dialog = toRedPacket(main, page)
        val user = start.server.user("")
        val coins = user.coins
        AppStart.click(dialog.binding.tvButton) { user.adShows.isNotEmpty() }
        assertEquals(mapOf("rewardVideoAd" to 1L), user.adShows)
        assertEquals(coins + 100, user.coins)
        assertEquals(1, start.server.circleRounds("", "shortVideoPage")) // the red packet's ad ended a round
        // the coins result dialog; taken, the coin bar counts up to the server's coins and the circle starts over
        AppStart.takeCoinsResult(main) { page.binding.tvCoinNum.text.toString() == user.coins.toString() }
        assertEquals(user.coins.toString(), page.binding.tvCoinNum.text.toString())
        AppStart.settle { page.binding.crpProgressBar.progressValue < 100 }
        assertTrue(page.binding.crpProgressBar.progressValue < 100)
        assertEquals(View.VISIBLE, page.binding.circleRoot.visibility)
    }

    @Test
    fun noNewCircleRunsOnceTheServerCountsTheDaysRoundsDone() {
        val (main, page) = shortVideoTab()
        val dialog = toRedPacket(main, page)
        repeat(10) { start.server.completeCircleRound("", "shortVideoPage") }
        AppStart.click(dialog.binding.vBottom) { page.binding.circleRoot.visibility == View.GONE }
        assertEquals(View.GONE, page.binding.circleRoot.visibility)
        assertEquals(0, page.binding.crpProgressBar.progressValue)
    }

    @Test
    fun theCoinBarShowsTheUsersCoins() {
        val (_, page) = shortVideoTab()
        AppStart.settle { AppStart.seen(page.binding.tvCoinTotal) && page.binding.tvCoinTotal.text.isNotBlank() }
        assertTrue(AppStart.seen(page.binding.llWithdrawal))
        assertEquals(start.server.user("").coins.toString(), page.binding.tvCoinTotal.text.toString())
    }
}
