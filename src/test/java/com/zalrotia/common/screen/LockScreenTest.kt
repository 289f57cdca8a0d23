package com.zalrotia.common.screen

import android.app.Notification
import android.content.Intent
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class LockScreenTest {

    @get:Rule
    val start = AppStart()

    /** The lock screen's page state is the process's: a new phone starts without the last test's. */
    @Before
    fun newProcess() {
        LockScreenActivity.hasCreated = false
    }

    @Test
    fun withTheServersLockScreenSwitchTheServiceRunsAndTheScreenTurnedOnShowsTheLockScreen() {
        AppStart.toMain()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val intent = generateSequence { app.nextStartedService }.first { it.component?.className == LockScreenService::class.java.name }
        val service = Robolectric.buildService(LockScreenService::class.java, intent).create().startCommand(0, 1).get()
        val notice = shadowOf(service).lastForegroundNotification
        assertEquals(LockScreenService.NOTICE_ID, shadowOf(service).lastForegroundNotificationId)
        assertEquals("服务运行中...", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        AppStart.home()
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        AppStart.settle { ActivityManager.getCurrentActivity() is LockScreenActivity }
        assertTrue(ActivityManager.getCurrentActivity() is LockScreenActivity)
    }
}
