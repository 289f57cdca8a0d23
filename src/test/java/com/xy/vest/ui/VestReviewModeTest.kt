package com.xy.vest.ui

import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xy.vest.ui.fragment.VestReviewDramaHomeListFragment
import com.xy.vest.ui.tab.VestDiaryTabFragment
import com.xy.vest.ui.tab.VestMineFragment
import com.xy.vest.ui.tab.VestReviewDramaHomeFragment
import com.xy.vest.ui.tab.VestToolboxTabFragment
import com.zalrotia.common.AppStart
import com.zalrotia.common.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Review mode: the app started with the server's examine flag set, its vest tabs. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class VestReviewModeTest {

    @get:Rule
    val start = AppStart()

    @Test
    fun reviewModeGivesTheVestTabs() {
        val main = VestStart.reviewMain(start)
        val tabs = MainActivity.mainTabList!!.map { it.name }
        assertEquals(start.server.data().getJSONArray("reviewTabs").map { (it as JSONObject).getString("name") }, tabs)
        assertEquals(tabs.size, main.binding.viewPager.adapter!!.itemCount)
        AppStart.settle()
        val pages = main.supportFragmentManager.fragments
        assertTrue(pages.any { it is VestReviewDramaHomeFragment } && pages.any { it is VestDiaryTabFragment } && pages.any { it is VestToolboxTabFragment } && pages.any { it is VestMineFragment })
        val home = main.supportFragmentManager.fragments.filterIsInstance<VestReviewDramaHomeFragment>().single()
        val dramas = { home.childFragmentManager.fragments.filterIsInstance<VestReviewDramaHomeListFragment>().flatMap { (it.binding.rvDramaList.adapter as BaseQuickAdapter<*, *>).data } }
        AppStart.settle { dramas().isNotEmpty() }
        assertTrue("the review drama home lists the server's dramas", dramas().isNotEmpty())
    }
}
