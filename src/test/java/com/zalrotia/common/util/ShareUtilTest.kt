package com.zalrotia.common.util

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import android.webkit.WebView
import com.alibaba.fastjson.JSONObject
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.web.WebViewJS
import com.zalrotia.common.AppStart
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ui.web.WebActivity
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ShareUtilTest {

    @get:Rule
    val start = AppStart()

    /** A phone with WeChat (a signed package), whose share page takes the text the app sends it. */
    private fun installWeChat() {
        val share = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = share.packageName
            applicationInfo = ApplicationInfo().apply { packageName = share.packageName }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("30820122"))
        })
        packages.addActivityIfNotPresent(share)
        packages.addIntentFilterForActivity(share, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
    }

    /** The web page's JS bridge ("jsObj"), the page opened through the app's router. */
    private fun bridge(): WebViewJS {
        AppStart.toMain()
        "/app/WebActivity?url=${URLEncoder.encode(start.server.baseUrl + "/h5/page.html", "UTF-8")}".navigation()
        AppStart.settle { (ActivityManager.getCurrentActivity() as? WebActivity)?.webFragment?.webView != null }
        val page = ActivityManager.getCurrentActivity() as WebActivity
        val system = AppStart.views(page.webFragment!!.webView!!).filterIsInstance<WebView>().single()
        return shadowOf(system).getJavascriptInterface("jsObj") as WebViewJS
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

    private fun share(styleType: String) = JSONObject().fluentPut("platformType", "1").fluentPut("shareType", "1").fluentPut("styleType", styleType)
        .fluentPut("webUrl", "https://h5.example/invite?u=1").fluentPut("title", "好剧免费看").fluentPut("description", "快来和我一起看短剧").toJSONString()

    @Test
    fun aWebShareSendsTheLinkToWeChat() {
        installWeChat()
        bridge().postMessage("share", share("1"))
        val sent = sentToWeChat()!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("好剧免费看\nhttps://h5.example/invite?u=1", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aTextShareSendsTheDescriptionToWeChat() {
        installWeChat()
        bridge().postMessage("share", share("3"))
        assertEquals("快来和我一起看短剧", sentToWeChat()!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
