package com.zalrotia.hlvideo.ui.home

import android.view.View
import android.widget.TextView
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.hlvideo.ui.drama.detail.DramaDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DramaHomeJobsTest {

    @get:Rule
    val start = AppStart()

    @Test
    fun theHomeListsTheServersCategoriesAndDramasAndATapOpensTheDrama() {
        val main = AppStart.toMain()
        val findHome = { main.supportFragmentManager.fragments.filterIsInstance<DramaHomeFragment>().singleOrNull() }
        AppStart.settle { findHome()?.childFragmentManager?.fragments?.filterIsInstance<DramaHomeListFragment>()?.size == 4 }
        val home = findHome()!!
        AppStart.settle { home.childFragmentManager.fragments.filterIsInstance<DramaHomeListFragment>().all { it.viewModel.mDramaMultipleListData.value != null } }
        assertEquals(listOf("推荐", "都市", "古装", "甜宠"), home.mTabTitleList.map { it.title })
        val lists = home.childFragmentManager.fragments.filterIsInstance<DramaHomeListFragment>()
        assertEquals(listOf(5, 2, 2, 1), lists.map { shownTitles(it).size })
        assertEquals(setOf("重生之都市赘婿", "外卖小哥是首富"), shownTitles(lists[1]).map { it.text.toString() }.toSet())

        val title = shownTitles(lists[0]).first { it.text.toString() == "长安月下" }
        AppStart.click(generateSequence(title as View) { it.parent as? View }.first { it.isClickable }) {
            ActivityManager.getCurrentActivity() is DramaDetailActivity
        }
        val detail = ActivityManager.getCurrentActivity() as DramaDetailActivity
        assertEquals("1002", detail.dramaId)
        AppStart.settle { detail.mDramaBean != null }
        assertEquals("长安月下", detail.binding.tvTitle.text.toString())
    }

    /** The drama titles a list shows (its page laid out at the phone's size: the list sits in a pager the test doesn't scroll). */
    private fun shownTitles(list: DramaHomeListFragment): List<TextView> {
        val root = list.binding.root
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 320, 4000)
        return AppStart.views(root).filterIsInstance<TextView>().filter { it.id == com.zalrotia.freehappy.R.id.tvTitle }
    }
}
