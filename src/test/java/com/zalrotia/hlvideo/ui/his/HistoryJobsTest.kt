package com.zalrotia.hlvideo.ui.his

import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ext.navigation
import com.zalrotia.hlvideo.bean.RecentlyBrowserDramaBean
import com.zalrotia.hlvideo.ui.drama.detail.DramaDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class HistoryJobsTest {

    @get:Rule
    val start = AppStart()

    private fun openDetail(dramaId: String): DramaDetailActivity {
        AppStart.toMain()
        return AppStart.openDetail(dramaId)
    }

    private fun openHistory(): HistoryActivity {
        "/app/HistoryActivity".navigation()
        AppStart.settle { ActivityManager.getCurrentActivity() is HistoryActivity }
        AppStart.settle()
        return ActivityManager.getCurrentActivity() as HistoryActivity
    }

    private fun list(history: HistoryActivity, tab: String = "最近观看") = history.supportFragmentManager.fragments
        .filterIsInstance<HistoryListFragment>().single { it.arguments?.getString("title") == tab }.mHistoryItemAdapter

    private fun shown(history: HistoryActivity, tab: String) =
        list(history, tab).data.filterIsInstance<RecentlyBrowserDramaBean>().map { it.videoTitle }

    @Test
    fun theHistoryShowsTheWatchedDramaFirst() {
        AppStart.toMain() // a first start lands on the theater (剧场), playing the content SDK's first drama
        AppStart.settle { start.server.user("").history.isNotEmpty() }
        AppStart.openDetail("1001") // its first episode plays
        AppStart.settle { start.server.user("").history.any { it.getString("videoId") == "1001" } }
        val twoDaysAgo = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis() - 2 * 86_400_000L))
        start.server.user("").history.last().put("updatedAt", twoDaysAgo) // the first drama watched on an earlier day
        val history = openHistory()
        assertEquals(listOf("重生之都市赘婿", "逆袭人生"), shown(history, "最近观看")) // the last watched first
        assertEquals(1, list(history).data.indexOf("更早")) // "earlier" parts today's drama from the earlier day's
        val bonus = start.server.data().getJSONObject("dramaDetail").getString("videoBonus")
        assertTrue(AppStart.texts(history).contains("最多赚${bonus}元"))
    }

    @Test
    fun theTabsShowTheirTitles() {
        AppStart.toMain()
        val history = openHistory()
        assertEquals(listOf("最近观看", "我的追剧"), AppStart.texts(history).filter { it == "最近观看" || it == "我的追剧" })
    }

    @Test
    fun aFollowedDramaIsDeletedFromMyList() {
        val detail = openDetail("1001")
        val user = start.server.user("")
        AppStart.click(detail.binding.ivCollect) { user.favourites.isNotEmpty() }
        val history = openHistory()
        history.binding.viewPager.currentItem = 1 // a swipe to the second page
        AppStart.settle { shown(history, "我的追剧").isNotEmpty() }
        assertEquals(listOf("重生之都市赘婿"), shown(history, "我的追剧"))
        val bonus = start.server.data().getJSONObject("dramaDetail").getString("videoBonus")
        AppStart.settle { AppStart.texts(history).contains("最多赚${bonus}元") }
        assertTrue(AppStart.texts(history).contains("最多赚${bonus}元"))
        AppStart.click(history.binding.lyEdit)
        AppStart.click(history.binding.allButton)
        AppStart.click(history.binding.deleteButton) { user.favourites.isEmpty() }
        assertTrue(user.favourites.isEmpty())
        AppStart.settle { shown(history, "我的追剧").isEmpty() }
        assertTrue(shown(history, "我的追剧").isEmpty())
    }
}
