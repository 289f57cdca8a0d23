package com.xy.xframework

import android.app.Activity
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.lifecycle.ActivityStateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityManagerTest {

    class HomeActivity : Activity()
    class DetailActivity : Activity()

    @Before
    fun setUp() = ActivityManager.init(RuntimeEnvironment.getApplication())

    @Test
    fun tracksTheStackAndTheForegroundAsActivitiesComeAndGo() {
        val states = mutableListOf<ActivityStateType>()
        ActivityManager.observeForever { states.add(it) }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val detail = Robolectric.buildActivity(DetailActivity::class.java).setup()

        assertSame(detail.get(), ActivityManager.currentActivity)
        assertSame(home.get(), ActivityManager.getLastTwo())
        assertSame(home.get(), ActivityManager.getActivity("HomeActivity"))
        assertTrue(ActivityManager.isApplicationInForeground())

        detail.pause().stop().destroy()
        assertSame(home.get(), ActivityManager.getCurrentActivity())
        assertNull(ActivityManager.lastTwo)

        home.pause().stop()
        assertFalse(ActivityManager.isApplicationInForeground())
        assertEquals(listOf(ActivityStateType.FOREGROUND, ActivityStateType.BACKGROUND), states.distinct())
        home.destroy()
        assertEquals(0, ActivityManager.getActivitySize())
    }

    @Test
    fun limitedPagesCloseTheirOldestInstance() {
        ActivityManager.limitActivityNum("DetailActivity")
        val first = Robolectric.buildActivity(DetailActivity::class.java).setup()
        val second = Robolectric.buildActivity(DetailActivity::class.java).setup()
        assertTrue(first.get().isFinishing)
        assertFalse(second.get().isFinishing)
    }

    @Test
    fun finishActivityExceptKeepsOnlyTheNamedPage() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val detail = Robolectric.buildActivity(DetailActivity::class.java).setup()
        ActivityManager.finishActivityExcept("HomeActivity")
        assertFalse(home.get().isFinishing)
        assertTrue(detail.get().isFinishing)
    }
}
