package com.zalrotia.hlvideo.ui.drama.detail

import android.view.View
import android.widget.TextView
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ext.navigation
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
class DramaUnlockAdJobsTest {

    @get:Rule
    val start = AppStart()

    /** Opens the drama's detail at an episode, as a link into the app does. */
    private fun openDetail(dramaId: String, episode: Int): DramaDetailActivity {
        AppStart.toMain()
        "/app/DramaDetailActivity?dramaId=$dramaId&sourceType=API&dramaIndex=$episode".navigation()
        AppStart.settle { (ActivityManager.getCurrentActivity() as? DramaDetailActivity)?.mDramaBean != null }
        return ActivityManager.getCurrentActivity() as DramaDetailActivity
    }

    @Test
    fun aLockedEpisodeUnlocksByARewardAd() {
        val detail = openDetail("1001", 3)
        val user = start.server.user("")
        assertTrue(!detail.canPlayDrama(3))
        val findAdButton = {
            detail.unLockAdDialog?.takeIf { it.dialog?.isShowing == true }?.view?.let(AppStart::views).orEmpty()
                .firstOrNull { it is TextView && it.isShown && it.text.toString() == "看广告解锁" }
        }
        AppStart.settle { findAdButton() != null }
        val adButton = findAdButton()!!
        AppStart.click(generateSequence(adButton) { it.parent as? View }.first { it.isClickable }) { detail.canPlayDrama(3) }
        assertEquals(1L, user.adShows["rewardVideoAd"])
        assertEquals(setOf(3, 4), user.unlocked["1001"])
        assertTrue(detail.canPlayDrama(3) && detail.canPlayDrama(4) && !detail.canPlayDrama(5))
    }
}
