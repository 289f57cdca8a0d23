package com.xy.push

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import com.bumptech.glide.Glide
import com.heytap.msp.push.mode.DataMessage
import com.huawei.hms.push.RemoteMessage
import com.vivo.push.model.UnvarnishedMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xy.awake.rcdc.click.AfterClickUrlListener
import com.xy.awake.recall.ReCallManager
import com.xy.awake.recall.base.OnNotifyReceiver
import com.xy.awake.recall.consts.KeyConst
import com.xy.awake.xypush.notification.ClickDataActivity
import com.xy.awake.xypush.notification.WebViewActivity
import com.xy.awake.xypush.notification.bean.DialogNFViewActivity
import com.xy.common.base.XBaseConfig
import com.xy.common.dataStore.CacheStore
import com.xy.network.RetrofitClient
import com.xy.network.RetrofitCreateListener
import com.xy.network.XNetwork
import com.xy.push.consts.SDK_TYPE
import com.xy.push.interfaces.OnRegisterListener
import com.xy.push.interfaces.OnXYPushMessageReceiver
import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.rcdc.model.XYMessage
import com.xy.rcdc.model.XYNotificationMessage
import com.xy.recall.R
import java.io.File
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import stub.push.VendorPush
import stub.server.AppServer

@RunWith(RobolectricTestRunner::class)
class PushAndRecallTest {

    companion object {
        // one server for the class: the recall network clients are singletons built once
        val server: AppServer by lazy { AppServer.start() }
        const val LINK = "https://h5.example/drama/7"
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        CacheStore.init(app)
        XBaseConfig.application = app
        val stand = server.baseUrl.toHttpUrl()
        XNetwork.addRetrofitCreateListener(object : RetrofitCreateListener {
            override fun onCreate(client: RetrofitClient): Boolean {
                client.addInterceptor { chain ->
                    val url = chain.request().url.newBuilder().scheme(stand.scheme).host(stand.host).port(stand.port).build()
                    chain.proceed(chain.request().newBuilder().url(url).build())
                }
                return false
            }
        })
    }

    @After
    fun tearDown() {
        XNetwork.clear()
        ReCallManager.afterClickUrlListener = null
        Glide.tearDown()
    }

    private fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return done()
    }

    private fun init(deviceId: String, listener: OnRegisterListener? = null) =
        XYPushSDK.initSdk(app, KeyConst().apply { DEVICE_ID = deviceId }, listener)

    /** A JPush pass-through message as the push server sends it: a one-image notification linking to LINK. */
    private fun jpushMessage(style: Int = 1): CustomMessage {
        val image = File(app.cacheDir, "push.png")
        image.writeBytes(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0))
        return CustomMessage().apply {
            messageId = "m-1"
            title = "新剧上线"
            message = "第7集已更新"
            extra = """{"content":{"title":"新剧上线","content":"第7集已更新","image":"${image.path}"},
                "sign":{"sn":"sn-7","style":$style},"landing":{"type":2,"rule":{"android_url":"$LINK"}}}"""
        }
    }

    private fun showNotification(deviceId: String): android.app.Notification {
        init(deviceId)
        VendorPush.jpush(app, jpushMessage())
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(idleUntil { manager.allNotifications.isNotEmpty() })
        return manager.allNotifications.single()
    }

    private fun click(notification: android.app.Notification, appRunning: Boolean = true) {
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ClickDataActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(ClickDataActivity::class.java, intent)
        shadowOf(controller.get()).setIsTaskRoot(!appRunning)
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theDeviceTokenIsUploadedToThePushServer() {
        var registered: Pair<SDK_TYPE, String>? = null
        init("push-dev-1", object : OnRegisterListener {
            override fun onRegister(sdkType: SDK_TYPE, token: String) {
                registered = sdkType to token
            }
        })
        val token = JPushInterface.getRegistrationID(app)
        assertEquals(SDK_TYPE.JPUSH to token, registered)
        assertTrue(idleUntil { server.pushDevice("push-dev-1") != null })
        val saved = server.pushDevice("push-dev-1")
        assertEquals(token, saved.getString("jiguang_token"))
        assertEquals(6, saved.getIntValue("channel_type"))
        assertEquals("freehappy", saved.getString("app_key"))
        assertEquals(app.packageName, saved.getString("app_package"))
    }

    @Test
    fun aPhoneVendorsTokenGoesUpAsItsChannelToken() {
        init("push-dev-6")
        assertTrue(idleUntil { server.pushDevice("push-dev-6") != null }) // the JPush token first
        ShadowBuild.setManufacturer("OPPO")
        var registered: Pair<SDK_TYPE, String>? = null
        val oppo = XYPushSDK.getPushSDK(SDK_TYPE.OPPO)!!
        oppo.init(app, object : OnRegisterListener {
            override fun onRegister(sdkType: SDK_TYPE, token: String) {
                registered = sdkType to token
            }
        })
        assertEquals(SDK_TYPE.OPPO to oppo.getToken(), registered)
        assertTrue(idleUntil { server.pushDevice("push-dev-6").getString("channel_token") == oppo.getToken() })
        assertEquals(4, server.pushDevice("push-dev-6").getIntValue("channel_type"))
    }

    @Test
    fun anIncomingMessageIsShownAsANotification() {
        val notification = showNotification("push-dev-show")
        assertEquals("新剧上线", notification.extras.getString("android.title"))
        assertEquals("第7集已更新", notification.extras.getString("android.text"))
        assertEquals("recall_message", notification.channelId)
        assertTrue(idleUntil { server.recallEvents("touch_arrive", "push-dev-show").any { it.getJSONObject("data_info").getString("sn") == "sn-7" } })
    }

    @Test
    fun aClickOpensTheLinkThroughClickDataActivity() {
        click(showNotification("push-dev-click"))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component?.className)
        assertEquals(LINK, opened.getStringExtra(Intent.EXTRA_ORIGINATING_URI))
        assertTrue(idleUntil { server.recallEvents("touch_click", "push-dev-click").any { it.getJSONObject("data_info").getString("sn") == "sn-7" } })
    }

    @Test
    fun aClickGoesToTheAppsUrlAndNotifyListenersWhenRegistered() {
        val urls = mutableListOf<String>()
        val opened = mutableListOf<XYNotificationMessage?>()
        val notification = showNotification("push-dev-listeners")
        XYPushSDK.registerAfterClickURL(object : AfterClickUrlListener {
            override fun afterClick(url: String) {
                urls += url
            }
        })
        XYPushSDK.registerOnNotifyReceiver(object : OnNotifyReceiver {
            override fun onNotifyMessageOpen(context: Context?, message: XYNotificationMessage?) {
                opened += message
            }
        })
        click(notification)
        assertEquals(listOf(LINK), urls)
        assertEquals("sn-7", opened.single()?.sn)
    }

    @Test
    fun aClickWhileTheAppIsNotRunningOpensItAndTheLinkWaitsForJumpInvoke() {
        val launcher = ComponentName(app, "com.zalrotia.common.ui.splash.SplashActivity")
        val urls = mutableListOf<String>()
        val notification = showNotification("push-dev-cold")
        XYPushSDK.registerAfterClickURL(object : AfterClickUrlListener {
            override fun afterClick(url: String) {
                urls += url
            }
        })
        click(notification, appRunning = false)
        assertEquals(launcher, shadowOf(app).nextStartedActivity.component)
        assertEquals(listOf<String>(), urls)
        XYPushSDK.jumpInvoke()
        assertEquals(listOf(LINK), urls)
    }

    @Test
    fun aDialogStyleMessageOpensTheDialogPageWhoseImageClickGoesToClickDataActivity() {
        init("push-dev-3")
        VendorPush.jpush(app, jpushMessage(style = 3))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = shadowOf(app).nextStartedActivity
        assertEquals(DialogNFViewActivity::class.java.name, dialog.component?.className)
        val page = Robolectric.buildActivity(DialogNFViewActivity::class.java, dialog).setup().get()
        page.findViewById<View>(R.id.iv_content).performClick()
        val click = shadowOf(app).nextStartedActivity
        assertEquals(ClickDataActivity::class.java.name, click.component?.className)
        assertEquals(dialog.getStringExtra(Intent.EXTRA_TEXT), click.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(page.isFinishing)
    }

    @Test
    fun eachVendorsMessageReachesTheAppConverted() {
        init("push-dev-4")
        val got = mutableListOf<XYMessage?>()
        XYPushSDK.registerOnXYPushReceiver(object : OnXYPushMessageReceiver {
            override fun onMessage(context: Context?, message: XYMessage?) {
                got += message
            }
        })
        VendorPush.jpush(app, CustomMessage().apply { messageId = "j1"; title = "J"; message = "jc"; extra = "{}" })
        VendorPush.xiaomi(app, MiPushMessage().apply { messageId = "x1"; title = "X"; content = "xc" })
        VendorPush.huawei(app, RemoteMessage("h1", "hms", "{}", RemoteMessage.Notification("H", "hc")))
        VendorPush.oppo(app, DataMessage().apply { messageID = "o1"; title = "O"; content = "oc"; description = "{}" })
        VendorPush.vivo(app, UnvarnishedMessage().apply { msgId = 5; message = "V"; tragetContent = "vc" })
        assertEquals(
            listOf(MESSAGE_TYPE.JPUSH, MESSAGE_TYPE.XIAOMI, MESSAGE_TYPE.HUAWEI, MESSAGE_TYPE.OPPO, MESSAGE_TYPE.VIVO),
            got.map { it?.platformType })
        assertEquals(listOf("j1", "x1", "h1", "o1", "5"), got.map { it?.messageId })
        assertEquals(listOf("jc", "xc", "hc", "oc", "vc"), got.map { it?.content })
    }
}
