package com.zalrotia.common.ui.web

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.web.WebViewJS
import com.zalrotia.common.AppStart
import com.zalrotia.common.WeChatPhone
import com.zalrotia.common.ext.navigation
import com.zalrotia.pay.ErrorCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.net.URLEncoder
import java.time.Duration

/** The JS bridge's pay, share and reward ad events of a web page (WebEventManager). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class WebBridgeJobsTest {

    @get:Rule
    val start = AppStart()

    private lateinit var page: WebView

    /** The web page's JS bridge ("jsObj"), the page opened through the app's router. */
    private fun bridge(): WebViewJS {
        AppStart.toMain()
        "/app/WebActivity?url=${URLEncoder.encode(start.server.baseUrl + "/h5/page.html", "UTF-8")}".navigation()
        AppStart.settle { (ActivityManager.getCurrentActivity() as? WebActivity)?.webFragment?.webView != null }
        val activity = ActivityManager.getCurrentActivity() as WebActivity
        page = AppStart.views(activity.webFragment!!.webView!!).filterIsInstance<WebView>().single()
        return shadowOf(page).getJavascriptInterface("jsObj") as WebViewJS
    }

    /** The arguments of the page's function [name] the app called last. */
    private fun calledOnPage(name: String): List<String> {
        AppStart.settle { shadowOf(page).lastEvaluatedJavascript?.startsWith("javascript:$name(") == true }
        val js = shadowOf(page).lastEvaluatedJavascript
        assertTrue("the page was not called: $js", js.startsWith("javascript:$name("))
        return Regex("'((?:[^'\\\\]|\\\\.)*)'").findAll(js).map { it.groupValues[1].replace("\\'", "'").replace("\\\\", "\\") }.toList()
    }

    private fun pay(product: String, amount: String) =
        JSONObject().fluentPut("payType", 1).fluentPut("productId", product).fluentPut("amount", amount).toJSONString()

    @Test
    fun aPayFromThePageIsUnpaidOnAPhoneWithoutWechatAndPaidOnceTheServerSaysSo() {
        val bridge = bridge()
        bridge.postMessage("pay", pay("vip_month", "19.90"))
        val failed = calledOnPage("payResult")
        assertEquals("PayFail", failed[0])
        val fail = JSON.parseObject(failed[1])
        assertEquals(ErrorCode.CODE_1009.CODE, fail.getString("errCode"))
        val tradeNo = fail.getString("tradeNo")
        assertFalse(start.server.order(tradeNo).getBooleanValue("paid"))

        start.server.setPaid(tradeNo)
        bridge.postMessage("pay", pay("vip_month", "19.90"))
        AppStart.settle { shadowOf(page).lastEvaluatedJavascript.startsWith("javascript:payResult('PaySuccess'") }
        val paid = calledOnPage("payResult")
        assertEquals("PaySuccess", paid[0])
        assertEquals(tradeNo, JSON.parseObject(paid[1]).getString("tradeNo"))
    }

    @Test
    fun aPayTheServerRefusesIsAPayErrorOnThePage() {
        bridge().postMessage("pay", pay("coins_600", "0.01"))
        val failed = calledOnPage("payResult")
        assertEquals("PayFail", failed[0])
        assertEquals(ErrorCode.CODE_1004.CODE, JSON.parseObject(failed[1]).getString("errCode"))
    }

    /** A phone with WeChat (a signed package), whose share page takes the text the app sends it. */
    private fun installWeChat() {
        val share = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        WeChatPhone.install()
        packages.addActivityIfNotPresent(share)
        packages.addIntentFilterForActivity(share, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
    }

    /** What the app sent to WeChat (a page outside the app, so the looper is run here rather than by settle). */
    private fun sentToWeChat(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(25) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            generateSequence { app.nextStartedActivity }.firstOrNull { it.`package` == "com.tencent.mm" }?.let { return it }
        }
        return null
    }

    private fun picShare(platform: String) = JSONObject().fluentPut("platformType", platform).fluentPut("shareType", "2").fluentPut("styleType", "2")
        .fluentPut("image", "https://img.example/share/poster.png").toJSONString()

    @Test
    fun aPictureShareSendsThePagesImageToWeChat() {
        installWeChat()
        bridge().postMessage("share", picShare("1"))
        assertEquals("https://img.example/share/poster.png", sentToWeChat()!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aShareForAnotherPlatformSendsNothing() {
        installWeChat()
        bridge().postMessage("share", picShare("2"))
        assertNull(sentToWeChat())
    }

    @Test
    fun aRewardAdFromThePagePlaysAndTellsThePageItsResult() {
        bridge().postMessage("playRewardAd", JSONObject().fluentPut("bizAdType", "9").fluentPut("adName", "h5").toJSONString())
        val user = start.server.user("")
        val result = JSON.parseObject(calledOnPage("adVerifyResult")[0])
        assertEquals("the ads counted: ${user.adShows}", 1L, user.adShows.values.sum())
        assertTrue(result.toJSONString(), result.getJSONObject("result") != null)
    }

    @Test
    fun aRewardAdWithoutItsDataTellsThePageItFailed() {
        bridge().postMessage("playRewardAd", "")
        assertEquals("获取广告异常，请稍后再试", JSON.parseObject(calledOnPage("adVerifyResult")[0]).getString("msg"))
    }

    @Test
    fun aRewardAdFromThePageWithTheDialogLoadingTypeStillPlaysAndTellsThePageItsResult() {
        bridge().postMessage("playRewardAd", JSONObject().fluentPut("bizAdType", "9").fluentPut("adName", "h5").fluentPut("loadingType", "2").toJSONString())
        val user = start.server.user("")
        val result = JSON.parseObject(calledOnPage("adVerifyResult")[0])
        assertEquals("the ads counted: ${user.adShows}", 1L, user.adShows.values.sum())
        assertTrue(result.toJSONString(), result.getJSONObject("result") != null)
    }
}
