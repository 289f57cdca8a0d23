package com.zalrotia.common.ui.test

import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ui.devtool.DevelopToolActivity
import com.zalrotia.xadv4.manage.XAdManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TestActivityTest {

    @get:Rule
    val start = AppStart()

    /** A first start, then the developer tools page, as a link into the app opens it. */
    private fun openTools(): DevelopToolActivity {
        AppStart.toMain()
        "/app/DevelopToolActivity".navigation()
        AppStart.settle { ActivityManager.getCurrentActivity() is DevelopToolActivity }
        return ActivityManager.getCurrentActivity() as DevelopToolActivity
    }

    @Test
    fun theDeveloperToolsOpenTheTestPageUnderItsOwnPageCode() {
        val tools = openTools()
        AppStart.click(tools.binding.btnOpenTest) { ActivityManager.getCurrentActivity() is TestActivity }
        assertEquals("TestActivity", XAdManager.adPageCode)
    }

    @Test
    fun theDeveloperToolsDramaSyncUploadsTheContentSdksDramas() {
        val tools = openTools()
        AppStart.click(tools.binding.btnSyncDrama) { start.server.syncedDramas().any { it.getString("videoSourceCode") == "CSJ" } }
        assertEquals(listOf("逆袭人生", "闪婚总裁", "神医归来"),
            start.server.syncedDramas().filter { it.getString("videoSourceCode") == "CSJ" }.map { it.getString("videoTitle") })
        assertEquals("开始同步短剧数据", ShadowToast.getTextOfLatestToast())
    }
}
