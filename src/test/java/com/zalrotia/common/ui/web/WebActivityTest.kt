package com.zalrotia.common.ui.web

import android.webkit.WebView
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.web.WebViewJS
import com.zalrotia.common.AppStart
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ui.setting.SettingActivity
import android.Manifest
import com.alibaba.fastjson.JSON
import com.zalrotia.common.MyApplication
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.manager.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class WebActivityTest {

    @get:Rule
    val start = AppStart()

    /** The web page's JS bridge ("jsObj"), the page opened through the app's router. */
    private fun bridge(): WebViewJS {
        AppStart.toMain()
        "/app/WebActivity?url=${URLEncoder.encode(start.server.baseUrl + "/h5/page.html", "UTF-8")}".navigation()
        AppStart.settle { (ActivityManager.getCurrentActivity() as? WebActivity)?.webFragment?.webView != null }
        val page = ActivityManager.getCurrentActivity() as WebActivity
        val system = AppStart.views(page.webFragment!!.webView!!).filterIsInstance<WebView>().single()
        return shadowOf(system).getJavascriptInterface("jsObj") as WebViewJS
    }

    @Test
    fun aToastEventShowsTheToast() {
        bridge().postMessage("toast", "领取成功")
        AppStart.settle { ShadowToast.getTextOfLatestToast() == "领取成功" }
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRouterPathEventOpensThePage() {
        bridge().postMessage("routerPath", "/app/SettingActivity")
        AppStart.settle { ActivityManager.getCurrentActivity() is SettingActivity }
        assertTrue(ActivityManager.getCurrentActivity() is SettingActivity)
    }

    @Test
    fun aCloseActivityEventClosesTheWebPage() {
        val bridge = bridge()
        val page = ActivityManager.getCurrentActivity() as WebActivity
        bridge.postMessage("closeActivity", "")
        assertTrue(page.isFinishing)
    }

    @Test
    fun aRefreshUserInfoEventFetchesTheUserAnew() {
        val bridge = bridge()
        start.server.user("").name = "新名字"
        bridge.postMessage("refreshUserInfo", "")
        AppStart.settle { UserManager.getUserInfo().userName == "新名字" }
        assertEquals("新名字", UserManager.getUserInfo().userName)
    }

    @Test
    fun anAppInfoEventAnswersWithTheAppAndItsUser() {
        val info = JSON.parseObject(bridge().postMessage("appInfo", ""))
        val user = start.server.user("")
        assertEquals("android", info.getString("platform"))
        assertEquals(MyApplication.instance.packageName, info.getString("appPackage"))
        assertEquals(user.id.toString(), info.getString("uaUserId"))
        assertEquals(user.token, info.getString("uaToken"))
    }

    @Test
    fun aCalendarReminderEventTurnsTheSignInReminderOn() {
        val bridge = bridge()
        shadowOf(MyApplication.instance).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        bridge.postMessage("calendarReminder", "")
        AppStart.settle { DataStoreManager.signCalendarRemind }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        assertTrue(DataStoreManager.signCalendarRemind)
    }
}
