package com.xy.vest.ui

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.xy.vest.ui.tab.VestMineFragment
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ui.setting.SettingActivity
import com.zalrotia.vest.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The review-mode mine tab (issue 14): the server's functions and what a tap on one does. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class VestReviewMineTest {

    @get:Rule
    val start = AppStart()

    /** A first start in review mode, the mine tab (the last one) tapped, its function rows once shown. */
    private fun rows(): List<View> {
        val last = start.server.data().getJSONArray("reviewTabs").size - 1
        val page = VestStart.tab<VestMineFragment>(start, last).tab.requireView()
        val find = {
            VestStart.layOut(page)
            AppStart.views(page).filter { it.id == R.id.tvName && it.parent !== page }.map { it.parent as View }
        }
        val functions = start.server.data().getJSONArray("userCenterFunc").map { (it as JSONObject).getString("itemName") }
        AppStart.settle { find().size == functions.size }
        assertEquals(functions, find().map { it.findViewById<TextView>(R.id.tvName).text.toString() })
        return find()
    }

    private fun List<View>.named(name: String) = single { it.findViewById<TextView>(R.id.tvName).text.toString() == name }

    @Test
    fun messageNotifySwitchIsSavedToTheServer() {
        val notify = rows().named("系统消息通知").findViewById<CompoundButton>(R.id.swBtn)
        assertEquals(View.VISIBLE, notify.visibility)
        val saved = { start.server.privacySwitches(start.server.user("").id)?.getInteger("messageNotifyFlag") }
        val turned = if (notify.isChecked) 0 else 1
        VestStart.aSecondPasses()
        AppStart.click(notify) { saved() == turned }
        assertEquals(turned, saved())
    }

    @Test
    fun settingsRowOpensTheSettings() {
        val settings = rows().named("设置")
        VestStart.aSecondPasses()
        AppStart.click(settings) { ActivityManager.getCurrentActivity() is SettingActivity }
        assertEquals(SettingActivity::class.java, ActivityManager.getCurrentActivity()!!.javaClass)
    }
}
