package com.xy.vest.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.ui.activity.VestCreateDiaryActivity
import com.xy.vest.ui.activity.VestDiaryAddActivity
import com.xy.vest.ui.activity.VestDiaryDetailActivity
import com.xy.vest.ui.dialog.VestAdTipsDialog
import com.xy.vest.ui.dialog.VestDataPickerDialog
import com.xy.vest.ui.dialog.VestDataTimePickerDialog
import com.xy.vest.ui.dialog.VestDiaryEmoteDialog
import com.xy.vest.ui.tab.VestDiaryTabFragment
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ui.main.MainActivity
import com.zalrotia.vest.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.time.LocalDate

/** The review-mode diary tab: a book asked for by the ad, its entries. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class VestDiaryTabTest {

    @get:Rule
    val start = AppStart()

    /** A first start in review mode, then a tap on the tab bar's diary item. */
    private fun diaryTab() = VestStart.tab<VestDiaryTabFragment>(start, 1)

    private fun shown(id: Int, row: View) = row.findViewById<View>(id).takeIf(AppStart::seen)

    /** Taps the list's "add book" item and agrees to the ad. */
    private fun openCreateBook(main: MainActivity, tab: VestDiaryTabFragment): VestCreateDiaryActivity {
        val add = VestStart.rows(tab.binding.rvDiaryList).firstNotNullOf { shown(R.id.addNewLayout, it) }
        AppStart.click(add) { main.supportFragmentManager.fragments.any { it is VestAdTipsDialog } }
        val ad = main.supportFragmentManager.fragments.filterIsInstance<VestAdTipsDialog>().single()
        assertEquals("观看3秒广告，解锁5次功能", ad.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
        AppStart.click(ad.requireView().findViewById(R.id.btnOpen)) { ActivityManager.getCurrentActivity() is VestCreateDiaryActivity }
        return ActivityManager.getCurrentActivity() as VestCreateDiaryActivity
    }

    /** A book named 旅行 made through the create page: its item in the tab's list. */
    private fun newBook(main: MainActivity, tab: VestDiaryTabFragment): View {
        val create = openCreateBook(main, tab)
        create.binding.etDiaryName.setText("旅行")
        AppStart.click(create.binding.tvSaveDairy) { create.isFinishing }
        AppStart.settle { tab.binding.rvDiaryList.adapter!!.itemCount == 2 }
        return VestStart.rows(tab.binding.rvDiaryList).firstNotNullOf { shown(R.id.diaryAlbumLayout, it) }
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
        val book = newBook(main, tab)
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

    /** The dialog of type [D] shown on [page], once shown. */
    private inline fun <reified D : Fragment> dialog(page: FragmentActivity): D {
        AppStart.settle { page.supportFragmentManager.fragments.any { it is D } }
        return page.supportFragmentManager.fragments.filterIsInstance<D>().single()
    }

    @Test
    fun anEntryOpenedFromTheListShowsWhatWasEntered() {
        val (main, tab) = diaryTab()
        val book = newBook(main, tab)
        AppStart.click(book) { ActivityManager.getCurrentActivity() is VestDiaryDetailActivity }
        val detail = ActivityManager.getCurrentActivity() as VestDiaryDetailActivity
        AppStart.click(detail.binding.n) { ActivityManager.getCurrentActivity() is VestDiaryAddActivity }
        val entry = ActivityManager.getCurrentActivity() as VestDiaryAddActivity

        entry.binding.d.setText("今天去了海边")
        AppStart.click(entry.binding.f)
        val emote = dialog<VestDiaryEmoteDialog>(entry)
        emote.binding.imgMood3.performClick()
        emote.binding.imgWeather4.performClick()
        AppStart.click(emote.binding.confirmButton) { !emote.isAdded }
        AppStart.click(entry.binding.i)
        val date = dialog<VestDataPickerDialog>(entry)
        val year = date.binding.wheelLayout.getChildAt(0) as WheelView
        year.scrollTo(year.currentPosition + 1)
        AppStart.click(date.binding.tvConfirm) { !date.isAdded }
        AppStart.click(entry.binding.h)
        val time = dialog<VestDataTimePickerDialog>(entry)
        (time.binding.timeWheel.getChildAt(0) as WheelView).scrollTo(5)
        AppStart.click(time.binding.confirmButton) { !time.isAdded }
        val entered = listOf(entry.binding.n, entry.binding.o, entry.binding.m).map { it.text.toString() }
        val day = LocalDate.parse(entered[0])
        assertEquals(LocalDate.now().year + 1, day.year)
        assertEquals(listOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")[day.dayOfWeek.value - 1], entered[1])
        assertTrue(entered[2], entered[2].startsWith("05:"))
        AppStart.click(entry.binding.p) { entry.isFinishing }

        AppStart.settle { (detail.binding.k.adapter?.itemCount ?: 0) == 1 }
        val row = VestStart.rows(detail.binding.k).single()
        assertEquals("${entered[0]} ${entered[2]}", row.findViewById<TextView>(R.id.h).text.toString())
        AppStart.click(row.findViewById(R.id.a)) { ActivityManager.getCurrentActivity().let { it is VestDiaryAddActivity && it !== entry } }
        val opened = ActivityManager.getCurrentActivity() as VestDiaryAddActivity
        assertEquals(entered, listOf(opened.binding.n, opened.binding.o, opened.binding.m).map { it.text.toString() })
        assertEquals("今天去了海边", opened.binding.d.text.toString())
        assertEquals(R.drawable.vest_diary_mood_3, shadowOf(opened.binding.f.drawable).createdFromResId)
        assertEquals(R.drawable.vest_diary_weather_4, shadowOf(opened.binding.g.drawable).createdFromResId)
    }
}
