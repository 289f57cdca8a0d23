package com.zalrotia.common.ui.router

import android.content.Intent
import android.net.Uri
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ui.dialog.PrivacyPolicyDialog
import com.zalrotia.common.ui.splash.SplashActivity
import com.zalrotia.common.ui.setting.SettingActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RouterActivityTest {

    @get:Rule
    val start = AppStart()

    /** A link into the app, opened from a browser or another app: the app's link page gets it as a VIEW intent. */
    private fun openLink(page: String, opened: () -> Boolean = { ActivityManager.getCurrentActivity() is SettingActivity }): RouterActivity {
        val link = "freehappy://router?url=" + URLEncoder.encode(page, "UTF-8")
        val router = Robolectric.buildActivity(RouterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        AppStart.settle(opened)
        return router
    }

    private fun privacy() = (ActivityManager.getCurrentActivity() as? SplashActivity)
        ?.supportFragmentManager?.fragments?.filterIsInstance<PrivacyPolicyDialog>()?.singleOrNull()

    @Test
    fun aLinkOpensThePageItNamesOverTheRunningApp() {
        AppStart.toMain()
        val router = openLink("freehappy://app/SettingActivity")
        assertTrue(ActivityManager.getCurrentActivity() is SettingActivity)
        assertTrue(router.isFinishing)
    }

    @Test
    fun aLinkStartsTheAppThroughTheSplashIntoThePageItNames() {
        openLink("freehappy://app/SettingActivity") { privacy() != null }
        val privacy = privacy()!!
        AppStart.click(privacy.binding.btnAgree) { ActivityManager.getCurrentActivity() is SettingActivity }
        assertTrue(ActivityManager.getCurrentActivity() is SettingActivity)
    }
}
