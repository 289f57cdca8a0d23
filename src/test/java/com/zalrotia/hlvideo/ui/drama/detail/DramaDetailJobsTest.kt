package com.zalrotia.hlvideo.ui.drama.detail

import android.widget.TextView
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.hlvideo.ui.dialog.RedPackRewardDialog
import com.zalrotia.hlvideo.ui.dialog.UnLockBuyDialog
import com.zalrotia.hlvideo.ui.dialog.UnLockVipDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class DramaDetailJobsTest {

    @get:Rule
    val start = AppStart()

    /** Opens the drama's detail at an episode after a first start, the user holding [coins]. */
    private fun openDetail(dramaId: String, episode: Int, coins: Int? = null): DramaDetailActivity {
        AppStart.toMain()
        coins?.let { start.server.user("").coins = it }
        return AppStart.openDetail(dramaId, episode)
    }

    @Test
    fun theTheatersNextEpisodeOpensItsDrama() {
        val main = AppStart.toMain() // a first start lands on the theater (剧场), playing the content SDK's first drama
        AppStart.settle { start.server.user("").history.isNotEmpty() }
        AppStart.tap(main, "看下一集") { (ActivityManager.getCurrentActivity() as? DramaDetailActivity)?.mDramaBean?.title != null }
        val detail = ActivityManager.getCurrentActivity() as DramaDetailActivity
        AppStart.settle { detail.mDramaWidget?.getCurrentDramaIndex() == 2 }
        assertEquals("逆袭人生", detail.binding.tvTitle.text.toString())
        assertEquals(2, detail.mDramaWidget!!.getCurrentDramaIndex())
    }

    @Test
    fun aLockedEpisodeUnlocksByCoinsAndPlays() {
        val detail = openDetail("1002", 3, coins = 500)
        val user = start.server.user("")
        assertEquals(3, detail.mDramaBean!!.index)
        assertTrue(!detail.canPlayDrama(3))
        AppStart.settle { detail.unLockBuyDialog?.isAdded == true }
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<UnLockBuyDialog>().single()
        AppStart.click(dialog.binding.btnConfirm) { detail.canPlayDrama(3) }
        assertEquals(420, user.coins)
        assertEquals(setOf(3), user.unlocked["1002"])
        assertTrue(detail.canPlayDrama(3))
        assertEquals(3, detail.mDramaWidget!!.getCurrentDramaIndex())
    }

    @Test
    fun aLockedEpisodeUnlocksByARewardAd() {
        val detail = openDetail("1001", 3)
        val user = start.server.user("")
        assertTrue(!detail.canPlayDrama(3))
        val shown = {
            detail.unLockAdDialog?.takeIf { it.dialog?.isShowing == true }?.view?.let(AppStart::views).orEmpty()
                .filter { it is TextView && AppStart.seen(it) }.associateBy { (it as TextView).text.toString() }
        }
        AppStart.settle { "看广告解锁" in shown() }
        AppStart.tapOn(shown()["看广告解锁"]!!) { detail.canPlayDrama(3) }
        assertEquals(1L, user.adShows["rewardVideoAd"])
        assertEquals(setOf(3, 4), user.unlocked["1001"])
        assertTrue(detail.canPlayDrama(3) && detail.canPlayDrama(4) && !detail.canPlayDrama(5))
        // the ad's coins result goes first; taken, the unlock success dialog shows, not a second 看广告解锁 prompt
        AppStart.takeCoinsResult(detail) { "解锁成功，继续观看" in shown() }
        assertFalse("看广告解锁" in shown())
        AppStart.click(detail.unLockAdDialog!!.binding.h) { detail.binding.tvEpisode.text == "第3集" } // plays on its close
        assertEquals(3, detail.mDramaWidget!!.getCurrentDramaIndex())
        assertFalse(ShadowToast.showedToast("网络异常，请稍后重试")) // the reward ad's report (aupec) is answered
    }

    @Test
    fun theCirclesRedPacketPaysItsAdsCoinsAndTheCircleStartsOver() {
        val detail = openDetail("1001", 1)
        val user = start.server.user("")
        val redPacket = { detail.supportFragmentManager.fragments.filterIsInstance<RedPackRewardDialog>().firstOrNull { it.isResumed } }
        AppStart.settle { redPacket() != null } // the circle fills while the episode plays, and its red packet opens
        val coins = user.coins
        AppStart.click(redPacket()!!.binding.tvButton) { user.adShows.isNotEmpty() }
        assertEquals(coins + 100, user.coins)
        assertEquals(1, start.server.circleRounds("", "videoDetailsPage"))
        AppStart.takeCoinsResult(detail) { detail.binding.tvCoin.text.toString() == user.coins.toString() }
        assertEquals(user.coins.toString(), detail.binding.tvCoin.text.toString())
        AppStart.settle { detail.binding.cpv.progressValue < 100 }
        assertTrue(detail.binding.cpv.progressValue < 100)
    }

    @Test
    fun withTooFewCoinsTheDetailOffersARecharge() {
        val detail = openDetail("1002", 3)
        AppStart.settle { detail.webDialog?.isAdded == true }
        assertEquals(start.server.data().getJSONObject("dramaDetail").getJSONObject("buyPopupConfigDto").getString("rechargeUrl"), detail.webDialog!!.routerUrl)
        assertTrue(detail.supportFragmentManager.fragments.none { it is UnLockBuyDialog })
        assertTrue(!detail.canPlayDrama(3))
    }

    @Test
    fun aLockedEpisodeOfAVipDramaOffersTheVipPage() {
        val detail = openDetail("1004", 2)
        assertEquals(2, detail.mDramaBean!!.unlockDialogType)
        AppStart.settle { detail.unLockVipDialog?.dialog?.isShowing == true }
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<UnLockVipDialog>().single()
        AppStart.click(dialog.binding.vBtn) { detail.webDialog?.isAdded == true }
        assertEquals(start.server.data().getJSONObject("dramaDetail").getJSONObject("memberUnlockPopupVo").getString("jumpUrl"), detail.webDialog!!.routerUrl)
        assertTrue(!detail.canPlayDrama(2))
    }

    @Test
    fun theFavouriteGoesOnAndOff() {
        val detail = openDetail("1001", 1)
        val user = start.server.user("")
        AppStart.click(detail.binding.ivCollect) { user.favourites.isNotEmpty() }
        assertEquals(listOf("1001"), user.favourites.map { it.getString("videoId") })
        AppStart.click(detail.binding.ivCollect) { user.favourites.isEmpty() }
        assertTrue(user.favourites.isEmpty())
    }
}
