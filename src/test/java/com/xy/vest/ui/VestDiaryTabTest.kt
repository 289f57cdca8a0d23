package com.xy.vest.ui

import android.view.View
import android.widget.TextView
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.ui.activity.VestCreateDiaryActivity
import com.xy.vest.ui.activity.VestDiaryAddActivity
import com.xy.vest.ui.activity.VestDiaryDetailActivity
import com.xy.vest.ui.dialog.VestAdTipsDialog
import com.xy.vest.ui.tab.VestDiaryTabFragment
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ui.main.MainActivity
import com.zalrotia.vest.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The review-mode diary tab (issue 14): a book asked for by the ad, its entries. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class VestDiaryTabTest {

    @get:Rule
    val start = AppStart()

    /** A first start in review mode, then a tap on the tab bar's diary item. */
    private fun diaryTab() = VestStart.tab<VestDiaryTabFragment>(start, 1)

    private fun shown(id: Int, row: View) = row.findViewById<View>(id).takeIf { it.visibility == View.VISIBLE }

    /** Taps the list's "add book" item and agrees to the ad. */
    private fun openCreateBook(main: MainActivity, tab: VestDiaryTabFragment): VestCreateDiaryActivity {
        val add = VestStart.rows(tab.binding.rvDiaryList).firstNotNullOf { shown(R.id.addNewLayout, it) }
        AppStart.click(add) { main.supportFragmentManager.fragments.any { it is VestAdTipsDialog } }
        val ad = main.supportFragmentManager.fragments.filterIsInstance<VestAdTipsDialog>().single()
        assertEquals("观看3秒广告，解锁5次功能", ad.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
        AppStart.click(ad.requireView().findViewById(R.id.btnOpen)) { ActivityManager.getCurrentActivity() is VestCreateDiaryActivity }
        return ActivityManager.getCurrentActivity() as VestCreateDiaryActivity
    }

    @Test
    fun addBookWithNoFreeUsesAsksForTheAdThenOpensTheCreatePage() {
        val (main, tab) = diaryTab()
        assertEquals("免费使用次数：0", tab.binding.tvSubtitle.text.toString())

        val create = openCreateBook(main, tab)

        assertEquals("添加日记本", create.binding.tvEditDiary.text.toString())
        assertEquals(5, VestDataStoreManager.diaryBookReduceTime)
        assertEquals("免费使用次数：5", tab.binding.tvSubtitle.text.toString())
    }

    @Test
    fun aNewBookAndItsEntryShowInTheLists() {
        val (main, tab) = diaryTab()
        val create = openCreateBook(main, tab)
        create.binding.etDiaryName.setText("旅行")
        AppStart.click(create.binding.tvSaveDairy) { create.isFinishing }
        AppStart.settle { tab.binding.rvDiaryList.adapter!!.itemCount == 2 }
        val book = VestStart.rows(tab.binding.rvDiaryList).firstNotNullOf { shown(R.id.diaryAlbumLayout, it) }
        assertEquals("旅行", (book.parent as View).findViewById<TextView>(R.id.diaryTitleText).text.toString())
        assertEquals(4, VestDataStoreManager.diaryBookReduceTime)

        AppStart.click(book) { ActivityManager.getCurrentActivity() is VestDiaryDetailActivity }
        val detail = ActivityManager.getCurrentActivity() as VestDiaryDetailActivity
        assertEquals("旅行", detail.binding.l.text.toString())
        AppStart.click(detail.binding.n) { ActivityManager.getCurrentActivity() is VestDiaryAddActivity }
        val entry = ActivityManager.getCurrentActivity() as VestDiaryAddActivity
        entry.binding.d.setText("今天去了海边")
        AppStart.click(entry.binding.p) { entry.isFinishing }

        AppStart.settle { (detail.binding.k.adapter?.itemCount ?: 0) == 1 }
        val shownEntries = VestStart.rows(detail.binding.k).map { it.findViewById<TextView>(R.id.f).text.toString() }
        assertEquals(listOf("今天去了海边"), shownEntries)
    }
}
