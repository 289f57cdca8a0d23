package com.zalrotia.common.ui.aboutUs

import com.alibaba.fastjson.JSONObject
import com.xy.vest.ui.VestStart
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ui.web.WebActivity
import com.zalrotia.vest.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AboutUsActivityTest {

    @get:Rule
    val start = AppStart()

    /** The about page, opened from the server's 关于我们 row on the mine tab (the last one). */
    private fun aboutUs(): AboutUsActivity {
        val mine = VestStart.mineTab()
        AppStart.click(AppStart.row(mine.binding.rcvOther, R.id.tvName, "关于我们")) { ActivityManager.getCurrentActivity() is AboutUsActivity }
        return ActivityManager.getCurrentActivity() as AboutUsActivity
    }

    /** The web page on top, once it shows the agreement whose address the server lists under [code]. */
    private fun agreementShown(code: String): Boolean {
        val url = start.server.data().getJSONArray("agreements").map { it as JSONObject }
            .single { it.getString("code") == code }.getString("url")
        val page = ActivityManager.getCurrentActivity() as? WebActivity ?: return false
        return page.webUrl?.startsWith(url) == true
    }

    @Test
    fun aboutUsOpensTheUserAgreementAndThePrivacyPolicy() {
        val about = aboutUs()
        AppStart.click(about.binding.userPolicyLayout) { agreementShown("userAgreement") }
        assertTrue(agreementShown("userAgreement"))
        AppStart.click(about.binding.privacyAgreementLayout) { agreementShown("privacyPolicyAgreement") }
        assertTrue(agreementShown("privacyPolicyAgreement"))
    }
}
