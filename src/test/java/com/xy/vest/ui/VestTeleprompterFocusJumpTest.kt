package com.xy.vest.ui

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.ui.activity.VestFocusListActivity
import com.xy.vest.ui.activity.VestFocusStartActivity
import com.xy.vest.ui.activity.VestShowHintContentActivity
import com.xy.vest.ui.activity.VestTeleprompterActivity
import com.xy.vest.ui.dialog.VestFocusAddRecodeDialog
import com.xy.vest.ui.tab.VestContentHintFragment
import com.xy.vest.ui.tab.VestFocusFragment
import com.xy.vest.ui.tab.VestJumpAppFragment
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.vest.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** More review-mode tool tabs the server may give: teleprompter, focus, jump app. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class VestTeleprompterFocusJumpTest {

    @get:Rule
    val start = AppStart()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun teleprompterTextAddedIsListedAndShown() {
        val (main, tab) = VestStart.toolTab<VestContentHintFragment>(start, "contentHint")
        val edit = VestStart.afterTheAd<VestTeleprompterActivity>(main, tab.binding.btnCreateHint)
        edit.binding.editTitle.setText("开场白")
        edit.binding.editContent.setText("大家好，欢迎收看")
        VestStart.aSecondPasses()
        AppStart.click(edit.binding.tvHintSure) { edit.isFinishing }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertEquals(4, VestDataStoreManager.contentHintReduceTime)

        val row = VestStart.rows(tab.binding.rvHintList, any = true).single()
        assertEquals(listOf("开场白", "大家好，欢迎收看"), listOf(row.text(R.id.titleText), row.text(R.id.contentText)))
        VestStart.aSecondPasses()
        row.findViewById<View>(R.id.verticalLayout).performClick()
        // the show page scrolls the text endlessly: it is created from the tap's intent, not run
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val show = Robolectric.buildActivity(VestShowHintContentActivity::class.java, intent).create()
        assertEquals("开场白\n大家好，欢迎收看", show.get().binding.tvHintShowCt.text.toString())
        show.destroy()
    }

    @Test
    fun focusStoppedAfterFiveMinutesIsRecordedAndListed() {
        val (main, tab) = VestStart.toolTab<VestFocusFragment>(start, "vestFocus")
        tab.binding.etInput.setText("读书")
        val focus = VestStart.afterTheAd<VestFocusStartActivity>(main, tab.binding.tvStart)
        assertEquals("读书", focus.binding.tvTitle.text.toString())
        assertEquals(4, VestDataStoreManager.focusReduceTime)

        focus.startTime -= 6 * 60 * 1000L // six minutes of focus pass on the phone's clock
        VestStart.aSecondPasses()
        AppStart.click(focus.binding.tvLabelSecondary) { focus.binding.tvResultTips.text.isNotEmpty() }
        assertEquals("本次专注时长超过5分钟，你已经很棒啦，下次加油哦~", focus.binding.tvResultTips.text.toString())
        assertEquals(1, VestDataStoreManager.vestFocusTimes)

        VestStart.aSecondPasses()
        AppStart.click(focus.binding.tvLabelPrimary) { focus.supportFragmentManager.fragments.any { it is VestFocusAddRecodeDialog } }
        val record = focus.supportFragmentManager.fragments.filterIsInstance<VestFocusAddRecodeDialog>().single()
        VestStart.aSecondPasses()
        AppStart.click(record.requireView().findViewById(R.id.tvConfirm)) { ActivityManager.getCurrentActivity() is VestFocusListActivity }
        val list = ActivityManager.getCurrentActivity() as VestFocusListActivity
        val row = VestStart.rows(list.binding.rvFocusList, any = true).single()
        assertEquals("读书", row.text(R.id.contentText))
        assertEquals("6min", row.text(R.id.titleText))
    }

    @Test
    fun jumpAppToAnAppNotInstalledAsksToInstallIt() {
        val tab = VestStart.toolTab<VestJumpAppFragment>(start, "jumpApp").tab
        val douyin = VestStart.rows(tab.binding.rvFirst, any = true).first()
        VestStart.aSecondPasses()
        AppStart.click(douyin)
        assertEquals("请先安装抖音！", ShadowToast.getTextOfLatestToast())
        VestStart.aSecondPasses()
        AppStart.click(VestStart.rows(tab.binding.rvSecond, any = true).first())
        assertEquals("请先安装快手！", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun jumpAppToAnInstalledAppOpensItsLink() {
        val tab = VestStart.toolTab<VestJumpAppFragment>(start, "jumpApp").tab
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.ss.android.ugc.aweme" })
        val douyin = VestStart.rows(tab.binding.rvFirst, any = true).first()
        VestStart.aSecondPasses()
        douyin.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("snssdk1128:///"), opened.data)
    }
}
