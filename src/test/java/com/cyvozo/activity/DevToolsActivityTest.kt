package com.cyvozo.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvozo.themeApp
import com.zy.mocknet.server.LogFileHttpService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DevToolsActivityTest {

    @After
    fun tearDown() = LogFileHttpService.stop()

    @Test
    fun theDebugScreensSwitchStartsAndStopsTheLogFileServer() {
        themeApp()
        ARouter.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(DevToolsActivity::class.java).setup().get()
        assertEquals(View.GONE, activity.binding.groupHttp.visibility)

        activity.binding.cbHttp.performClick()
        assertTrue(LogFileHttpService.isStarted)
        assertEquals(View.VISIBLE, activity.binding.groupHttp.visibility)

        activity.binding.cbHttp.performClick()
        assertFalse(LogFileHttpService.isStarted)
        assertEquals(View.GONE, activity.binding.groupHttp.visibility)
    }
}
