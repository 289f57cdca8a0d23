package com.xy.vest.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.ui.activity.VestFocusListActivity
import com.xy.vest.ui.activity.VestFocusStartActivity
import com.xy.vest.ui.activity.VestShowHintContentActivity
import com.xy.vest.ui.activity.VestTeleprompterActivity
import com.xy.vest.ui.dialog.VestAdTipsDialog
import com.xy.vest.ui.dialog.VestFocusAddRecodeDialog
import com.xy.vest.ui.tab.VestContentHintFragment
import com.xy.vest.ui.tab.VestFocusFragment
import com.xy.vest.ui.tab.VestJumpAppFragment
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ui.main.MainActivity
import com.zalrotia.vest.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import android.os.Looper
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast

/** More review-mode tool tabs the server may give (issue 14): teleprompter, focus, jump app. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class VestTeleprompterFocusJumpTest {

    @get:Rule
    val start = AppStart()

    private lateinit var main: MainActivity

    /** A first start in review mode whose second tab the server names [tabName]; that tab tapped. */
    private inline fun <reified F : Fragment> toolTab(tabName: String): F {
        start.server.setExaminePackageFlag("1")
        start.server.data().getJSONArray("reviewTabs").getJSONObject(1).put("linkUrl", "/app/MainActivity?tabName=$tabName")
        main = AppStart.toMain()
        val bar = main.binding.bottomView.binding.rvTabView
        AppStart.click(bar.findViewHolderForAdapterPosition(1)!!.itemView) { main.binding.viewPager.currentItem == 1 }
        return main.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** Taps a tool's button: no free uses yet, so its ad is asked for and agreed to. */
    private inline fun <reified A : Activity> afterTheAd(button: View): A {
        AppStart.click(button) { main.supportFragmentManager.fragments.any { it is VestAdTipsDialog } }
        val ad = main.supportFragmentManager.fragments.filterIsInstance<VestAdTipsDialog>().single()
        AppStart.click(ad.requireView().findViewById(R.id.btnOpen)) { ActivityManager.getCurrentActivity() is A }
        return ActivityManager.getCurrentActivity() as A
    }

    /** The rows of [list], its page laid out at phone size. */
    private fun rows(page: View, list: RecyclerView): List<View> {
        AppStart.settle {
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
            page.layout(0, 0, 1080, 2340)
            list.adapter!!.itemCount > 0 && list.childCount == list.adapter!!.itemCount
        }
        return (0 until list.childCount).map(list::getChildAt)
    }

    /** A second passes on the phone, by the wall clock and the main looper's (the app takes a tap only 0.4-1 s after the last one). */
    private fun aSecondPasses() {
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun teleprompterTextAddedIsListedAndShown() {
        val tab = toolTab<VestContentHintFragment>("contentHint")
        val edit = afterTheAd<VestTeleprompterActivity>(tab.binding.btnCreateHint)
        edit.binding.editTitle.setText("开场白")
        edit.binding.editContent.setText("大家好，欢迎收看")
        aSecondPasses()
        AppStart.click(edit.binding.tvHintSure) { edit.isFinishing }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertEquals(4, VestDataStoreManager.contentHintReduceTime)

        val row = rows(tab.requireView(), tab.binding.rvHintList).single()
        assertEquals(listOf("开场白", "大家好，欢迎收看"), listOf(row.text(R.id.titleText), row.text(R.id.contentText)))
        aSecondPasses()
        row.findViewById<View>(R.id.verticalLayout).performClick()
        // the show page scrolls the text endlessly: it is created from the tap's intent, not run
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val show = Robolectric.buildActivity(VestShowHintContentActivity::class.java, intent).create()
        assertEquals("开场白\n大家好，欢迎收看", show.get().binding.tvHintShowCt.text.toString())
        show.destroy()
    }

    @Test
    fun focusStoppedAfterFiveMinutesIsRecordedAndListed() {
        val tab = toolTab<VestFocusFragment>("vestFocus")
        tab.binding.etInput.setText("读书")
        val focus = afterTheAd<VestFocusStartActivity>(tab.binding.tvStart)
        assertEquals("读书", focus.binding.tvTitle.text.toString())
        assertEquals(4, VestDataStoreManager.focusReduceTime)

        focus.startTime -= 6 * 60 * 1000L // six minutes of focus pass on the phone's clock
        aSecondPasses()
        AppStart.click(focus.binding.tvLabelSecondary) { focus.binding.tvResultTips.text.isNotEmpty() }
        assertEquals("本次专注时长超过5分钟，你已经很棒啦，下次加油哦~", focus.binding.tvResultTips.text.toString())
        assertEquals(1, VestDataStoreManager.vestFocusTimes)

        aSecondPasses()
        AppStart.click(focus.binding.tvLabelPrimary) { focus.supportFragmentManager.fragments.any { it is VestFocusAddRecodeDialog } }
        val record = focus.supportFragmentManager.fragments.filterIsInstance<VestFocusAddRecodeDialog>().single()
        aSecondPasses()
        AppStart.click(record.requireView().findViewById(R.id.tvConfirm)) { ActivityManager.getCurrentActivity() is VestFocusListActivity }
        val list = ActivityManager.getCurrentActivity() as VestFocusListActivity
        val row = rows(list.window.decorView, list.binding.rvFocusList).single()
        assertEquals("读书", row.text(R.id.contentText))
        assertEquals("6min", row.text(R.id.titleText))
    }

    @Test
    fun jumpAppToAnAppNotInstalledAsksToInstallIt() {
        val tab = toolTab<VestJumpAppFragment>("jumpApp")
        val douyin = rows(tab.requireView(), tab.binding.rvFirst).first()
        aSecondPasses()
        AppStart.click(douyin)
        assertEquals("请先安装抖音！", ShadowToast.getTextOfLatestToast())
        aSecondPasses()
        AppStart.click(rows(tab.requireView(), tab.binding.rvSecond).first())
        assertEquals("请先安装快手！", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun jumpAppToAnInstalledAppOpensItsLink() {
        val tab = toolTab<VestJumpAppFragment>("jumpApp")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.ss.android.ugc.aweme" })
        val douyin = rows(tab.requireView(), tab.binding.rvFirst).first()
        aSecondPasses()
        douyin.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("snssdk1128:///"), opened.data)
    }
}
