package com.zalrotia.pay

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.common.base.XBaseConfig
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.bean.WebEvent
import com.xy.xframework.base.XBaseViewModel
import com.xy.xframework.bean.AuthResult
import com.xy.xframework.bean.AuthState
import com.xy.xframework.bean.PayMsg
import com.xy.xframework.bean.PayState
import com.xy.xframework.databinding.BaseWebViewNativeLayoutBinding
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.web.WebBaseFragment
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import stub.server.AppServer

/** One server for the class: PayManager makes its api service once, on the first initPay. */
private val server: AppServer by lazy { AppServer.start() }
private const val DEVICE = "pay-device"

@RunWith(RobolectricTestRunner::class)
@Config(application = PayManagerTest.PayApp::class)
class PayManagerTest {

    class PayApp : XBaseApplication() {
        override fun webEvent(webEvent: WebEvent): String? = null
        override fun initBaseConfig(config: XBaseConfig) {
            config.appKey = "test"
        }
    }

    class PayPage : XBaseActivity<BaseWebViewNativeLayoutBinding, XBaseViewModel>() {
        override fun initParams() = setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        override fun getLayoutId() = com.xy.xframework.R.layout.base_web_view_native_layout
        override fun initVariableId() = 0
        override fun initView() {}
        override fun showTitleBar() = false
    }

    private val events = mutableListOf<PayMsg>()
    private lateinit var page: ActivityController<PayPage>

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        XBaseConfig.application = app
        ActivityManager.init(app)
        // the device reports first, as the app does on start, so the server knows its user
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "/api/appDevice/deviceReportV2")
            .header("deviceId", DEVICE).post("{}".toRequestBody()).build()).execute().close()
        PayManager.initPay(server.baseUrl, Interceptor { it.proceed(it.request().newBuilder().header("deviceId", DEVICE).build()) })
        PayManager.delayTime = 1
        LiveEventBus.get("PayStateLiveData", PayMsg::class.java).observeForever { events.add(it) }
        page = Robolectric.buildActivity(PayPage::class.java).setup()
    }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(what())
    }

    private fun event(state: PayState): JSONObject {
        waitFor { events.any { it.payState == state } }
        return JSON.parseObject(events.first { it.payState == state }.msg as String)
    }

    private fun params(product: String, price: String, type: Int = 1) = PayParams().apply { payType = type; productId = product; amount = price }

    @Test
    fun startPayIsUnpaidWithoutWechatAndPaidOnceTheServerSaysSo() {
        PayManager.startPay(params("vip_month", "19.90"), "web-1")
        val fail = event(PayState.PAY_FAIL)
        assertEquals(PayState.PAYING, events.first().payState)
        assertEquals(ErrorCode.CODE_1009.CODE, fail.getString("errCode"))
        val tradeNo = fail.getString("tradeNo")
        assertFalse(server.order(tradeNo).getBooleanValue("paid"))
        waitFor { server.payErrors().any { it.getString("tradeNo") == tradeNo } }

        server.setPaid(tradeNo)
        events.clear()
        PayManager.startPay(params("vip_month", "19.90"), "web-1")
        val result = event(PayState.PAY_RESULT)
        assertEquals(tradeNo, result.getString("tradeNo"))
        assertTrue(result.getBooleanValue("result"))
    }

    @Test
    fun aPrePayTheServerRefusesIsAPayError() {
        PayManager.startPay(params("coins_600", "0.01"))
        assertEquals(ErrorCode.CODE_1004.CODE, event(PayState.PAY_ERROR).getString("errCode"))
    }

    @Test
    fun pollingAsksThePayerAfterFiveUnpaidAnswersAndEndsWhenPaid() {
        PayManager.startPay(params("coins_600", "6.00"))
        val tradeNo = event(PayState.PAY_FAIL).getString("tradeNo")
        events.clear()
        PayManager.count = 0
        PayManager.retryTime = 1
        PayManager.checkPayResult(null, tradeNo, PayManagerStartPayPayListenerClosure(ActivityManager.getCurrentActivity() as PayPage))

        waitFor { PayManager.errorPayDialog?.isShowing == true }
        val dialog = PayManager.errorPayDialog!!
        assertEquals("平台未收到您的支付订单,请您确实是否支付？", dialog.findViewById<TextView>(R.id.tvTitle).text)
        server.setPaid(tradeNo)
        dialog.findViewById<TextView>(R.id.btnRight).performClick()
        val result = event(PayState.PAY_RESULT)
        assertEquals(tradeNo, result.getString("tradeNo"))
        assertEquals(2, PayManager.retryTime)
    }

    @Test
    fun anH5PayOpensTheCashierPageAndChecksTheOrderWhenThePayerComesBack() {
        // a phone with Alipay: something answers alipays:// links
        val alipay = ComponentName("com.eg.android.AlipayGphone", "com.alipay.mobile.quinox.SchemeLauncherActivity")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(alipay)
            addIntentFilterForActivity(alipay, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("alipays") })
        }
        PayManager.startPay(params("coins_600", "6.00", type = 2), "web-2")
        waitFor { page.get().supportFragmentManager.fragments.any { it is WebBaseFragment } }
        val web = (page.get().supportFragmentManager.fragments.single { it is WebBaseFragment } as WebBaseFragment).webView!!
        val shadow = shadowOf(web.view as android.webkit.WebView)
        val cashier = Uri.parse(shadow.lastLoadedUrl)
        assertEquals(server.baseUrl + "/h5pay/cashier", cashier.toString().substringBefore('?'))
        assertEquals("https://pay.example/", shadow.lastAdditionalHttpHeaders["Referer"])

        // the payer pays in Alipay and comes back to the app
        server.setPaid(cashier.getQueryParameter("outTradeNo")!!)
        page.pause().resume()
        val result = event(PayState.PAY_RESULT)
        assertEquals(cashier.getQueryParameter("outTradeNo"), result.getString("tradeNo"))
        assertTrue(result.getBooleanValue("result"))
    }

    @Test
    fun wechatUserAuthBindsTheAccountOnTheServer() {
        val heard = mutableListOf<AuthResult>()
        val listener = object : IAuthListener() {
            override fun authSuccess(authResult: AuthResult) = super.authSuccess(authResult).also { heard.add(authResult) }
            override fun authFail(authResult: AuthResult) = super.authFail(authResult).also { heard.add(authResult) }
        }
        PayManager.wechatUserAuth(AuthResult().apply { result = "wx-code-1"; trackData = "withdrawal" }, listener)
        waitFor { heard.size == 1 }
        assertEquals(AuthState.AUTH_SUCCESS, heard[0].authState)
        assertEquals("withdrawal", server.payBindings(DEVICE).getJSONObject("wechat").getString("bindSource"))

        // without a code the server refuses the binding
        PayManager.wechatUserAuth(AuthResult(), listener)
        waitFor { heard.size == 2 }
        assertEquals(AuthState.AUTH_FAIL, heard[1].authState)
        assertEquals("wechat code missing", heard[1].authMsg)

        // the authorisation in WeChat itself fails on a phone without WeChat
        PayManager.startWxSimpleAuth("wx0standin0app", "withdrawal", object : ISimpleAuthListener() {
            override fun authFail(authResult: AuthResult) { heard.add(authResult) }
        })
        assertEquals("未安装微信或者微信版本过低", heard[2].authMsg)
    }
}
