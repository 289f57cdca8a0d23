package com.zalrotia.common.ui.web

import android.text.Spanned
import android.text.style.ClickableSpan
import com.alibaba.fastjson.JSON
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.web.WebViewJS
import com.zalrotia.common.AppConfig
import com.zalrotia.common.AppStart
import com.zalrotia.common.ui.dialog.PrivacyPolicyDialog
import com.zalrotia.common.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class WebNativeActivityTest {

    @get:Rule
    val start = AppStart()

    private lateinit var splash: SplashActivity

    /** On a first start, taps the privacy dialog's link 《[title]》: the app opens the agreement in its native web page. */
    private fun openAgreement(title: String): WebNativeActivity {
        splash = AppStart.launch()
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<PrivacyPolicyDialog>().single()
        val text = dialog.binding.tvContent.text as Spanned
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == "《$title》" }
        Thread.sleep(450)
        link.onClick(dialog.binding.tvContent)
        AppStart.settle { ActivityManager.getCurrentActivity() is WebNativeActivity }
        return ActivityManager.getCurrentActivity() as WebNativeActivity
    }

    private fun bridge(page: WebNativeActivity) = shadowOf(page.binding.mWebView).getJavascriptInterface("jsObj") as WebViewJS

    @Test
    fun thePrivacyLinkOpensThePolicyPageWhoseBridgeKnowsNothingOfTheDeviceYet() {
        val page = openAgreement("隐私政策")
        assertTrue(shadowOf(page.binding.mWebView).lastLoadedUrl.startsWith(AppConfig.PRIVACY_AGREEMENT + "?"))
        assertTrue(AppStart.texts(page).contains("隐私政策"))

        val info = JSON.parseObject(bridge(page).postMessage("appInfo", ""))
        assertEquals("android", info.getString("platform"))
        assertEquals("未通过隐私政策", info.getString("deviceId"))
        assertNull(info.getString("uaToken"))
    }

    @Test
    fun closingTheAgreementPageGoesBackToThePrivacyQuestion() {
        val page = openAgreement("用户协议")
        assertTrue(shadowOf(page.binding.mWebView).lastLoadedUrl.startsWith(AppConfig.SERVICE_AGREEMENT + "?"))
        bridge(page).closeWeb()
        AppStart.settle { page.isFinishing }
        assertTrue(page.isFinishing)
        assertTrue(splash.supportFragmentManager.fragments.filterIsInstance<PrivacyPolicyDialog>().single().isAdded)
    }
}
