package com.zalrotia.common.ui.setting

import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.manager.UserManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SettingActivityTest {

    @get:Rule
    val start = AppStart()

    private fun settings(): SettingActivity {
        AppStart.toMain()
        "/app/SettingActivity".navigation()
        AppStart.settle { ActivityManager.getCurrentActivity() is SettingActivity }
        return ActivityManager.getCurrentActivity() as SettingActivity
    }

    private fun saved(flag: String) = start.server.privacySwitches(start.server.user("").id)?.getInteger(flag)

    @Test
    fun turningASwitchIsSavedToTheServer() {
        val page = settings()
        val message = page.binding.sbSystemMsg.isChecked
        val recommend = page.binding.sbPersonalRecommendation.isChecked
        AppStart.click(page.binding.layoutSystemMag) { saved("messageNotifyFlag") != null }
        assertEquals(if (message) 0 else 1, saved("messageNotifyFlag"))
        assertEquals(if (recommend) 1 else 0, saved("personalRecommendationFlag"))
        AppStart.click(page.binding.layoutPersonalRecommentdation) { saved("personalRecommendationFlag") == (if (recommend) 0 else 1) }
        assertEquals(if (recommend) 0 else 1, saved("personalRecommendationFlag"))
        assertEquals(if (message) 0 else 1, UserManager.getUserInfo().messageNotifyFlag)
    }
}
