package com.xy.vest.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.xy.vest.bean.VestMemoBean
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.ui.activity.VestAnswerBookDetailActivity
import com.xy.vest.ui.activity.VestCountdownDetailActivity
import com.xy.vest.ui.activity.VestCountdownEditActivity
import com.xy.vest.ui.activity.VestMemoActivity
import com.xy.vest.ui.activity.VestTurnTableAddActivity
import com.xy.vest.ui.activity.VestTurnTableMainActivity
import com.xy.vest.ui.dialog.VestDataPickerDialog
import com.xy.vest.ui.dialog.VestTurnTableResultDialog
import com.xy.vest.ui.tab.VestAnswerBookFragment
import com.xy.vest.ui.tab.VestCountdownTabFragment
import com.xy.vest.ui.tab.VestDayWordFragment
import com.xy.vest.ui.tab.VestFragmentTurnTable
import com.xy.vest.ui.tab.VestMemoFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** The review-mode tool tabs the server may give: memo, countdown, turn table, answer book, day word. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class VestToolTabsTest {

    @get:Rule
    val start = AppStart()

    @Test
    fun memoAddShowsInTheList() {
        val (main, tab) = VestStart.toolTab<VestMemoFragment>(start, "vestMemo")
        val memo = VestStart.afterTheAd<VestMemoActivity>(main, tab.binding.addButton)
        assertEquals("添加备忘录", memo.binding.tvTitle.text.toString())
        memo.binding.etTitle.setText("买菜")
        memo.binding.etContent.setText("鸡蛋 牛奶")
        AppStart.click(memo.binding.tvSave) { memo.isFinishing }
        AppStart.settle()

        assertEquals(4, VestDataStoreManager.memoReduceTime)
        assertEquals(listOf("买菜"), VestStart.rows(tab.binding.recyclerView).map { it.findViewById<TextView>(R.id.titleText).text.toString() })
        assertEquals(View.GONE, tab.binding.clEmpty.visibility)
    }

    @Test
    fun memoEditedShowsOnceInTheList() {
        val (main, tab) = VestStart.toolTab<VestMemoFragment>(start, "vestMemo")
        val add = VestStart.afterTheAd<VestMemoActivity>(main, tab.binding.addButton)
        add.binding.etTitle.setText("买菜")
        AppStart.click(add.binding.tvSave) { add.isFinishing }
        val titles = { VestStart.rows(tab.binding.recyclerView).map { it.findViewById<TextView>(R.id.titleText).text.toString() } }
        AppStart.settle { titles().isNotEmpty() } // the list refreshes when the tab shows again
        assertEquals(listOf("买菜"), titles())

        AppStart.click(VestStart.rows(tab.binding.recyclerView).single().findViewById(R.id.itemRootLayout)) {
            ActivityManager.getCurrentActivity().let { it is VestMemoActivity && it !== add }
        }
        val edit = ActivityManager.getCurrentActivity() as VestMemoActivity
        assertEquals("备忘录", edit.binding.tvTitle.text.toString())
        assertEquals("买菜", edit.binding.etTitle.text.toString())
        edit.binding.etTitle.setText("买水果")
        AppStart.click(edit.binding.ivBack) { edit.isFinishing }
        AppStart.settle()

        assertEquals(listOf("买水果"), titles())
    }

    @Test
    fun aTaggedMemoOpenedFromTheTagTabKeepsTheUntaggedOnes() {
        RuntimeEnvironment.getApplication() // the app's stores open with its process
        VestDataStoreManager.vestMemoList = mutableListOf(VestMemoBean().apply { title = "A" }, VestMemoBean().apply { title = "B"; tag = 1 })
        val tab = VestStart.toolTab<VestMemoFragment>(start, "vestMemo").tab
        AppStart.click(tab.binding.tagTabText)
        val row = VestStart.rows(tab.binding.recyclerView, any = true).single()
        assertEquals("B", row.findViewById<TextView>(R.id.titleText).text.toString())

        AppStart.click(row.findViewById(R.id.itemRootLayout)) { ActivityManager.getCurrentActivity() is VestMemoActivity }
        val detail = ActivityManager.getCurrentActivity() as VestMemoActivity
        assertEquals("B", detail.binding.etTitle.text.toString())
        assertEquals(listOf("B", "A"), VestDataStoreManager.vestMemoList.map { it.title }) // the shown rows first, so row 0 is still "B"
    }

    @Test
    fun countdownAddShowsTheDaysLeftInItsDetail() {
        val (main, tab) = VestStart.toolTab<VestCountdownTabFragment>(start, "vestCountdown")
        val edit = VestStart.afterTheAd<VestCountdownEditActivity>(main, tab.binding.llAddDjs)
        assertEquals("添加倒计时", edit.binding.txCdTitle.text.toString())
        edit.binding.etDes.setText("考试")
        AppStart.click(edit.binding.tvSelectDay) { edit.supportFragmentManager.fragments.any { it is VestDataPickerDialog } }
        val picker = edit.supportFragmentManager.fragments.filterIsInstance<VestDataPickerDialog>().single()
        val year = picker.binding.wheelLayout.getChildAt(0) as WheelView
        year.scrollTo(year.currentPosition + 1)
        AppStart.click(picker.binding.tvConfirm)
        AppStart.click(edit.binding.tvSaveCountdown) { edit.isFinishing }

        AppStart.settle { tab.binding.rvCountdown.adapter!!.itemCount == 3 }
        val row = VestStart.rows(tab.binding.rvCountdown).single { it.findViewById<TextView>(R.id.countdownTitleText).text.toString() == "考试" }
        AppStart.click(row) { ActivityManager.getCurrentActivity() is VestCountdownDetailActivity }
        val detail = ActivityManager.getCurrentActivity() as VestCountdownDetailActivity
        val today = LocalDate.now()
        assertEquals("考试", detail.binding.tvDetailTe.text.toString())
        assertEquals("还有", detail.binding.tvDayD.text.toString())
        assertEquals(ChronoUnit.DAYS.between(today, today.plusYears(1)).toString(), detail.binding.tvEditDay.text.toString())
    }

    @Test
    fun countdownEditShowsTheNewDaysLeftInItsDetail() {
        val (main, tab) = VestStart.toolTab<VestCountdownTabFragment>(start, "vestCountdown")
        val add = VestStart.afterTheAd<VestCountdownEditActivity>(main, tab.binding.llAddDjs)
        add.binding.etDes.setText("考试")
        AppStart.click(add.binding.tvSelectDay) { add.supportFragmentManager.fragments.any { it is VestDataPickerDialog } }
        AppStart.click(add.supportFragmentManager.fragments.filterIsInstance<VestDataPickerDialog>().single().binding.tvConfirm)
        AppStart.click(add.binding.tvSaveCountdown) { add.isFinishing }
        AppStart.settle { tab.binding.rvCountdown.adapter!!.itemCount == 3 }
        val title = "考试"
        val row = VestStart.rows(tab.binding.rvCountdown).single { it.findViewById<TextView>(R.id.countdownTitleText).text.toString() == title }
        AppStart.click(row) { ActivityManager.getCurrentActivity() is VestCountdownDetailActivity }
        val detail = ActivityManager.getCurrentActivity() as VestCountdownDetailActivity
        AppStart.click(detail.binding.tvEditDay) { ActivityManager.getCurrentActivity() is VestCountdownEditActivity }
        val edit = ActivityManager.getCurrentActivity() as VestCountdownEditActivity
        assertEquals("编辑倒计时", edit.binding.txCdTitle.text.toString())
        assertEquals(title, edit.binding.etDes.text.toString())
        AppStart.click(edit.binding.tvSelectDay) { edit.supportFragmentManager.fragments.any { it is VestDataPickerDialog } }
        val picker = edit.supportFragmentManager.fragments.filterIsInstance<VestDataPickerDialog>().single()
        val year = picker.binding.wheelLayout.getChildAt(0) as WheelView
        year.scrollTo(year.currentPosition + 2)
        AppStart.click(picker.binding.tvConfirm)
        AppStart.click(edit.binding.tvSaveCountdown) { edit.isFinishing }

        AppStart.settle { ActivityManager.getCurrentActivity() is MainActivity }
        val edited = VestStart.rows(tab.binding.rvCountdown).single { it.findViewById<TextView>(R.id.countdownTitleText).text.toString() == title }
        AppStart.click(edited) { ActivityManager.getCurrentActivity().let { it is VestCountdownDetailActivity && it !== detail } }
        val shown = ActivityManager.getCurrentActivity() as VestCountdownDetailActivity
        val today = LocalDate.now()
        assertEquals("还有", shown.binding.tvDayD.text.toString())
        assertEquals(ChronoUnit.DAYS.between(today, today.plusYears(2)).toString(), shown.binding.tvEditDay.text.toString())
    }

    @Test
    fun aFirstStartCountdownOpensItsOwnDetailAndIsEditedInPlace() {
        val tab = VestStart.toolTab<VestCountdownTabFragment>(start, "vestCountdown").tab
        val titles = { VestStart.rows(tab.binding.rvCountdown).map { it.findViewById<TextView>(R.id.countdownTitleText).text.toString() } }
        val newYear = (LocalDate.now().year + 1).toString()
        assertEquals(listOf("周末", newYear), titles())

        val row = VestStart.rows(tab.binding.rvCountdown).single { it.findViewById<TextView>(R.id.countdownTitleText).text.toString() == newYear }
        AppStart.click(row) { ActivityManager.getCurrentActivity() is VestCountdownDetailActivity }
        val detail = ActivityManager.getCurrentActivity() as VestCountdownDetailActivity
        assertEquals(newYear, detail.binding.tvDetailTe.text.toString())
        AppStart.click(detail.binding.tvEditDay) { ActivityManager.getCurrentActivity() is VestCountdownEditActivity }
        val edit = ActivityManager.getCurrentActivity() as VestCountdownEditActivity
        assertEquals(newYear, edit.binding.etDes.text.toString())
        edit.binding.etDes.setText("元旦")
        AppStart.click(edit.binding.tvSaveCountdown) { edit.isFinishing }

        AppStart.settle { ActivityManager.getCurrentActivity() is MainActivity }
        AppStart.settle { tab.binding.rvCountdown.adapter!!.itemCount != 2 || titles().first() == "元旦" }
        assertEquals(listOf("元旦", "周末"), titles())
    }

    @Test
    fun turnTableSpinShowsItsResult() {
        val (main, tab) = VestStart.toolTab<VestFragmentTurnTable>(start, "vestTurnTable")
        val add = VestStart.afterTheAd<VestTurnTableAddActivity>(main, tab.binding.ivAdd)
        add.binding.etTitle.setText("午饭")
        listOf(add.binding.etValue1, add.binding.etValue2, add.binding.etValue3).zip(listOf("面条", "米饭", "饺子")).forEach { (field, text) -> field.setText(text) }
        AppStart.click(add.binding.tvTitleRight) { add.isFinishing }
        AppStart.settle { VestStart.rows(tab.binding.recyclerView).isNotEmpty() } // the list refreshes when the tab shows again

        val row = VestStart.rows(tab.binding.recyclerView).single()
        assertEquals("午饭", row.findViewById<TextView>(R.id.tvTitle).text.toString())
        AppStart.click(row) { ActivityManager.getCurrentActivity() is VestTurnTableMainActivity }
        val wheel = (ActivityManager.getCurrentActivity() as VestTurnTableMainActivity).binding.luckyWheel
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, it, wheel.width / 2f, wheel.height / 2f, 0))
        }
        val page = ActivityManager.getCurrentActivity() as VestTurnTableMainActivity
        AppStart.settle { page.supportFragmentManager.fragments.any { it is VestTurnTableResultDialog } }
        val result = page.supportFragmentManager.fragments.filterIsInstance<VestTurnTableResultDialog>().single()
        assertTrue(result.binding.titleView.text.toString() in listOf("面条", "米饭", "饺子"))
        assertEquals(4, VestDataStoreManager.turnTableReduceTime)
    }

    @Test
    fun answerBookGivesAnAnswer() {
        val tab = VestStart.toolTab<VestAnswerBookFragment>(start, "vestAnswerBook").tab
        AppStart.click(tab.binding.tvStart) { ActivityManager.getCurrentActivity() is VestAnswerBookDetailActivity }
        val book = ActivityManager.getCurrentActivity() as VestAnswerBookDetailActivity
        AppStart.click(book.binding.tvLookAnswer)
        assertTrue(book.binding.tvAnswerTip.text.toString() in book.viewModel.answerList)
        assertEquals(View.VISIBLE, book.binding.group2.visibility)
    }

    @Test
    fun dayWordShowsTheDaysPicture() {
        val tab = VestStart.toolTab<VestDayWordFragment>(start, "vestDayWord").tab
        assertEquals(1, VestDataStoreManager.dayWordIndex)
        assertEquals(R.drawable.vest_dayword2, shadowOf(tab.binding.imageView.drawable).createdFromResId)
    }
}
