package com.xy.xframework

import androidx.fragment.app.FragmentActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.common.base.XBaseConfig
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.bean.WebEvent
import com.xy.xframework.web.WebBridge
import com.xy.xframework.web.WebViewJS
import com.xy.xframework.web.WebViewUIChangeEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = WebViewJSTest.WebApp::class)
class WebViewJSTest {

    class WebApp : XBaseApplication() {
        val events = mutableListOf<WebEvent>()

        override fun webEvent(webEvent: WebEvent): String? {
            events.add(webEvent)
            return "handled:${webEvent.mEventId}"
        }

        override fun initBaseConfig(config: XBaseConfig) {
            config.appKey = "test"
        }
    }

    @Test
    fun aJsMessageBecomesAWebEventForTheApplication() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val js = WebViewJS(activity, null, "web-1", WebViewUIChangeEvent())

        assertEquals("handled:toast", js.postMessage("toast", "hello", "t1"))

        val event = (activity.application as WebApp).events.single()
        assertEquals(listOf("toast", "hello", "t1", "web-1"), listOf(event.mEventId, event.mData, event.trackData, event.webViewUuid))
        assertSame(activity, event.webActivity)
    }

    @Test
    fun aBridgeCallIsSentFromThisPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var sent: WebBridge? = null
        LiveEventBus.get("WebBridge", WebBridge::class.java).observe(activity) { sent = it }

        WebViewJS(activity, null, "web-1", WebViewUIChangeEvent())
            .webBridge("""{"toWebUUID":"web-2","toMethodName":"refresh","toMethodParam":"1","fromMethodName":"done"}""")
        org.robolectric.shadows.ShadowLooper.idleMainLooper()

        assertEquals(listOf("web-1", "done", "web-2", "refresh", "1"),
            listOf(sent!!.fromWebUUID, sent!!.fromMethodName, sent!!.toWebUUID, sent!!.toMethodName, sent!!.toMethodParam))
    }
}
