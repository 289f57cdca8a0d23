package com.xy.vest.ui

import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.xy.vest.ui.activity.VestDramaDetailPageActivity
import com.xy.vest.ui.fragment.VestReviewDramaHomeListFragment
import com.xy.vest.ui.tab.VestReviewDramaHomeFragment
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.vest.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The review-mode drama home (issue 14): its list of the server's dramas and a drama's detail page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class VestReviewDramaTest {

    @get:Rule
    val start = AppStart()

    private val first: JSONObject get() = start.server.data().getJSONArray("dramas").getJSONObject(0)

    /** The drama titles shown on [page], laid out at phone size. */
    private fun titles(page: View): List<TextView> {
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 1080, 2340)
        return AppStart.views(page).filter { it.id == R.id.tvTitle && it.isShown }.map { it as TextView }
    }

    /** A second passes on the phone, by the wall clock and the main looper's (the app takes a tap only 0.4-1 s after the last one). */
    private fun aSecondPasses() {
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** A first start in review mode; the first drama of the drama home's list tapped. */
    private fun detail(): VestDramaDetailPageActivity {
        start.server.setExaminePackageFlag("1")
        val main = AppStart.toMain()
        val home = main.supportFragmentManager.fragments.filterIsInstance<VestReviewDramaHomeFragment>().single()
        val page = { home.childFragmentManager.fragments.filterIsInstance<VestReviewDramaHomeListFragment>().firstOrNull()?.view }
        AppStart.settle { page()?.let(::titles).orEmpty().isNotEmpty() }
        val shown = titles(page()!!)
        assertEquals(first.getString("videoTitle"), shown.first().text.toString())
        aSecondPasses()
        AppStart.click(shown.first().parent as View) { (ActivityManager.getCurrentActivity() as? VestDramaDetailPageActivity)?.binding?.o?.text?.isNotEmpty() == true }
        return ActivityManager.getCurrentActivity() as VestDramaDetailPageActivity
    }

    @Test
    fun aDramaOfTheListOpensItsDetail() {
        val detail = detail()
        assertEquals(first.getString("videoTitle"), detail.binding.o.text.toString())
        assertEquals("共${first.getIntValue("videoTotal")}集", detail.binding.m.text.toString())
        assertEquals(first.getString("videoType"), detail.binding.t.text.toString())
        assertEquals("    ${first.getString("introduce")}", detail.binding.n.text.toString())
    }

    @Test
    fun wantToWatchIsSavedToTheServerAndUndone() {
        val detail = detail()
        assertEquals("我想看", detail.binding.l.text.toString())
        aSecondPasses()
        val favourites = { start.server.user("").favourites.map { it.getString("videoId") } }
        AppStart.click(detail.binding.l) { favourites().isNotEmpty() }
        assertEquals("已想看", detail.binding.l.text.toString())
        assertEquals(listOf(first.getString("videoId")), favourites())

        aSecondPasses()
        AppStart.click(detail.binding.l) { favourites().isEmpty() }
        assertEquals("我想看", detail.binding.l.text.toString())
        assertTrue(favourites().isEmpty())
    }
}
