package com.xy.vest.ui

import android.view.View
import com.alibaba.fastjson.JSONObject
import com.xy.vest.ui.activity.VestDramaDetailPageActivity
import com.xy.vest.ui.fragment.VestReviewDramaHomeListFragment
import com.xy.vest.ui.tab.VestReviewDramaHomeFragment
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.vest.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The review-mode drama home: its list of the server's dramas and a drama's detail page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class VestReviewDramaTest {

    @get:Rule
    val start = AppStart()

    private val first: JSONObject get() = start.server.data().getJSONArray("dramas").getJSONObject(0)

    /** A first start in review mode; the first drama of the drama home's list tapped. */
    private fun detail(): VestDramaDetailPageActivity {
        val main = VestStart.reviewMain(start)
        val home = main.supportFragmentManager.fragments.filterIsInstance<VestReviewDramaHomeFragment>().single()
        val list = { home.childFragmentManager.fragments.filterIsInstance<VestReviewDramaHomeListFragment>().firstOrNull()?.binding?.rvDramaList }
        var titles = emptyList<String>()
        AppStart.settle { list()?.let { AppStart.scrolledThrough(it, R.id.tvTitle) }.orEmpty().also { titles = it }.isNotEmpty() }
        val title = first.getString("videoTitle")
        assertEquals(title, titles.first())
        VestStart.aSecondPasses()
        val shown = AppStart.row(list()!!, R.id.tvTitle, title).findViewById<View>(R.id.tvTitle)
        AppStart.tapOn(shown) {
            (ActivityManager.getCurrentActivity() as? VestDramaDetailPageActivity)?.binding?.o?.text?.isNotEmpty() == true
        }
        return ActivityManager.getCurrentActivity() as VestDramaDetailPageActivity
    }

    @Test
    fun aDramaOfTheListOpensItsDetail() {
        val detail = detail()
        assertEquals(first.getString("videoTitle"), detail.binding.o.text.toString())
        assertEquals("共${first.getIntValue("videoTotal")}集", detail.binding.m.text.toString())
        assertEquals(first.getString("videoType"), detail.binding.t.text.toString())
        assertEquals("    ${first.getString("introduce")}", detail.binding.n.text.toString())
        assertEquals((first.getString("star").toDouble() * 2).toString(), detail.binding.r.text.toString())
    }

    @Test
    fun wantToWatchIsSavedToTheServerAndUndone() {
        val detail = detail()
        assertEquals("我想看", detail.binding.l.text.toString())
        VestStart.aSecondPasses()
        val favourites = { start.server.user("").favourites.map { it.getString("videoId") } }
        AppStart.click(detail.binding.l) { favourites().isNotEmpty() }
        assertEquals("已想看", detail.binding.l.text.toString())
        assertEquals(listOf(first.getString("videoId")), favourites())

        VestStart.aSecondPasses()
        AppStart.click(detail.binding.l) { favourites().isEmpty() }
        assertEquals("我想看", detail.binding.l.text.toString())
        assertTrue(favourites().isEmpty())
    }
}
