package com.zalrotia.common.manager

import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.network.MBResponse
import com.zalrotia.common.network.ResponseThrowable
import com.zalrotia.common.ui.login.LoginDialog
import com.zalrotia.common.ui.main.MainActivity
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
    fun theRequestEventsCallTheServerAndHandTheAnswerOn() {
        AppStart.toMain()
        var answer: Any? = null
        "/event/requestByGet?url=api/appUser/getUserInfo".navigation { _, content -> answer = content }
        AppStart.settle { answer != null }
        assertTrue((answer as MBResponse<*>).isSuccess())
        answer = null
        "/event/requestByPost?url=api/no/suchEndpoint".navigation { _, content -> answer = content }
        AppStart.settle { answer != null }
        assertTrue(answer is ResponseThrowable)
    }
}
