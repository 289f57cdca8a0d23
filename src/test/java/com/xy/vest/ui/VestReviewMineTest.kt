package com.xy.vest.ui

import android.view.View
import android.widget.CompoundButton
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseBinderAdapter
import com.xy.vest.bean.UserCenterFuncBean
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

/** The review-mode mine tab: the server's functions and what a tap on one does. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class VestReviewMineTest {

    @get:Rule
    val start = AppStart()

    /** A first start in review mode, the mine tab (the last one) tapped, once the server's functions show in its two lists. */
    private fun mine(): VestMineFragment {
        val last = start.server.data().getJSONArray("reviewTabs").size - 1
        val page = VestStart.tab<VestMineFragment>(start, last).tab
        val functions = start.server.data().getJSONArray("userCenterFunc").map { (it as JSONObject).getString("itemName") }
        var seen = emptyList<String>()
        AppStart.settle { VestStart.functions(page).also { seen = it } == functions }
        assertEquals(functions, seen)
        return page
    }

    /** The function row named [name], scrolled into sight. */
    private fun VestMineFragment.named(name: String) = listOf(binding.rcvMineItem, binding.rcvOther)
        .first { list -> (list.adapter as BaseBinderAdapter).data.any { (it as? UserCenterFuncBean)?.itemName == name } }
        .let { AppStart.row(it, R.id.tvName, name) }

    @Test
    fun messageNotifySwitchIsSavedToTheServer() {
        val notify = mine().named("系统消息通知").findViewById<CompoundButton>(R.id.swBtn)
        assertEquals(View.VISIBLE, notify.visibility)
        val saved = { start.server.privacySwitches(start.server.user("").id)?.getInteger("messageNotifyFlag") }
        val turned = if (notify.isChecked) 0 else 1
        VestStart.aSecondPasses()
        AppStart.click(notify) { saved() == turned }
        assertEquals(turned, saved())
    }

    @Test
    fun settingsRowOpensTheSettings() {
        val settings = mine().named("设置")
        VestStart.aSecondPasses()
        AppStart.click(settings) { ActivityManager.getCurrentActivity() is SettingActivity }
        assertEquals(SettingActivity::class.java, ActivityManager.getCurrentActivity()!!.javaClass)
    }
}
