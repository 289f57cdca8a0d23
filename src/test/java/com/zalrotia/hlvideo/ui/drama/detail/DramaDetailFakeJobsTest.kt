package com.zalrotia.hlvideo.ui.drama.detail

import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ext.navigation
import com.zalrotia.hlvideo.ui.dialog.WaitingSpeedDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DramaDetailFakeJobsTest {

    @get:Rule
    val start = AppStart()

    @Test
    fun theFakeDetailCountsDownThenGoesToItsNextRoute() {
        AppStart.toMain()
        val next = URLEncoder.encode("/app/DramaDetailActivity?dramaId=1002&sourceType=API&dramaIndex=1", "UTF-8")
        "/app/DramaDetailFakeActivity?dramaTitle=${URLEncoder.encode("长安月下", "UTF-8")}&countdownTime=2&nextStepJumpUrl=$next".navigation()
        AppStart.settle { ActivityManager.getCurrentActivity() is DramaDetailFakeActivity }
        val fake = ActivityManager.getCurrentActivity() as DramaDetailFakeActivity
        assertEquals("长安月下", fake.binding.tvTitle.text.toString())
        val waiting = { fake.supportFragmentManager.fragments.any { it is WaitingSpeedDialog } }
        AppStart.settle(waiting)
        assertTrue(waiting())
        AppStart.settle { ActivityManager.getCurrentActivity() is DramaDetailActivity }
        val detail = ActivityManager.getCurrentActivity() as DramaDetailActivity
        assertEquals("1002", detail.dramaId)
        assertTrue(fake.isFinishing)
    }
}
