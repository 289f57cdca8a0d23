package com.zalrotia.hlvideo.ui.drama.detail

import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ext.navigation
import com.zalrotia.hlvideo.ui.dialog.UnLockBuyDialog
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
class DramaDetailJobsTest {

    @get:Rule
    val start = AppStart()

    /** Opens the drama's detail at an episode, as a link into the app does. */
    private fun openDetail(dramaId: String, episode: Int, coins: Int? = null): DramaDetailActivity {
        AppStart.toMain()
        coins?.let { start.server.user("").coins = it }
        "/app/DramaDetailActivity?dramaId=$dramaId&sourceType=API&dramaIndex=$episode".navigation()
        AppStart.settle { (ActivityManager.getCurrentActivity() as? DramaDetailActivity)?.mDramaBean != null }
        return ActivityManager.getCurrentActivity() as DramaDetailActivity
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
    fun withTooFewCoinsTheDetailOffersARecharge() {
        val detail = openDetail("1002", 3)
        AppStart.settle { detail.webDialog?.isAdded == true }
        assertEquals(start.server.data().getJSONObject("dramaDetail").getJSONObject("buyPopupConfigDto").getString("rechargeUrl"), detail.webDialog!!.routerUrl)
        assertTrue(detail.supportFragmentManager.fragments.none { it is UnLockBuyDialog })
        assertTrue(!detail.canPlayDrama(3))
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
