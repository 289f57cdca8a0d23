package com.zalrotia.common.manager

import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ui.login.LoginDialog
import com.zalrotia.common.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RouterManagerTest {

    @get:Rule
    val start = AppStart()

    @Test
    fun aRouteThatNeedsAnAccountShowsAGuestTheLogin() {
        val main = AppStart.toMain()
        "/app/SettingActivity?requiredLogin=true".navigation()
        AppStart.settle { main.supportFragmentManager.fragments.any { it is LoginDialog } }
        assertTrue(main.supportFragmentManager.fragments.any { it is LoginDialog })
        assertTrue(ActivityManager.getCurrentActivity() is MainActivity)
    }

    @Test
    fun theRequestEventsCallTheServerAndAnswerTheCaller() {
        AppStart.toMain()
        var answer: Boolean? = null
        "/event/requestByGet?url=api/appUser/getUserInfo".navigation { success, _ -> answer = success }
        AppStart.settle { answer != null }
        assertEquals(true, answer)
        answer = null
        "/event/requestByPost?url=api/no/suchEndpoint".navigation { success, _ -> answer = success }
        AppStart.settle { answer != null }
        assertEquals(false, answer)
    }
}
