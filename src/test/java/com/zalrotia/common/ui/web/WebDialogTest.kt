package com.zalrotia.common.ui.web

import android.view.KeyEvent
import android.webkit.WebView
import com.alibaba.fastjson.JSONObject
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.web.WebViewJS
import com.zalrotia.common.AppStart
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ui.dialog.WebDialog
import com.zalrotia.common.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class WebDialogTest {

    @get:Rule
    val start = AppStart()

    private lateinit var main: MainActivity

    /** The server data's VIP link (a WebDialog route), followed from the main page. */
    private fun vipLink(): String = start.server.data().getJSONObject("dramaDetail").getJSONObject("memberUnlockPopupVo").getString("jumpUrl")

    private fun openVipDialog(): WebDialog {
        main = AppStart.toMain()
        vipLink().navigation()
        AppStart.settle { dialog()?.webFragment?.webView != null }
        return dialog()!!
    }

    private fun dialog() = main.supportFragmentManager.fragments.filterIsInstance<WebDialog>().firstOrNull { it.isAdded }

    private fun system(dialog: WebDialog) = AppStart.views(dialog.webFragment!!.webView!!).filterIsInstance<WebView>().single()

    private fun bridge(dialog: WebDialog) = shadowOf(system(dialog)).getJavascriptInterface("jsObj") as WebViewJS

    @Test
    fun theVipLinkShowsItsPageInADialogOverTheCurrentPage() {
        val dialog = openVipDialog()
        assertTrue(dialog.dialog!!.isShowing)
        assertSame(main, ActivityManager.getCurrentActivity())
        val page = URLDecoder.decode(vipLink().substringAfter("url="), "UTF-8")
        assertTrue(shadowOf(system(dialog)).lastLoadedUrl, shadowOf(system(dialog)).lastLoadedUrl.startsWith("$page?"))
    }

    @Test
    fun thePagesCloseDismissesTheDialogOnly() {
        val dialog = openVipDialog()
        bridge(dialog).closeWeb()
        AppStart.settle { !dialog.isAdded }
        assertFalse(dialog.isAdded)
        assertFalse(main.isFinishing)
    }

    @Test
    fun theVipPageInTheDialogPaysAndIsToldTheResult() {
        val dialog = openVipDialog()
        bridge(dialog).postMessage("pay", JSONObject().fluentPut("payType", 1).fluentPut("productId", "vip_month").fluentPut("amount", "19.90").toJSONString())
        AppStart.settle { shadowOf(system(dialog)).lastEvaluatedJavascript?.startsWith("javascript:payResult(") == true }
        val js = shadowOf(system(dialog)).lastEvaluatedJavascript
        assertTrue(js, js.startsWith("javascript:payResult('PayFail','"))
        val tradeNo = JSONObject.parseObject(js.substringAfter("'PayFail','").substringBefore("','")).getString("tradeNo")
        assertEquals("vip_month", start.server.order(tradeNo).getString("productId"))
        assertTrue(dialog.isAdded)
    }

    @Test
    fun aPageThatHoldsTheBackKeyKeepsTheDialogAndIsToldOfTheBack() {
        val dialog = openVipDialog()
        bridge(dialog).interceptBack(1)
        AppStart.settle()
        dialog.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        AppStart.settle { shadowOf(system(dialog)).lastEvaluatedJavascript != null }
        assertEquals("javascript:receiveBack()", shadowOf(system(dialog)).lastEvaluatedJavascript)
        assertTrue(dialog.isAdded && dialog.dialog!!.isShowing)
    }
}
