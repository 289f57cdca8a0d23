package com.cyvozo.component.floatView

import android.view.View
import com.cyvozo.ThemeTestActivity
import com.cyvozo.settle
import com.cyvozo.startThemeServer
import com.xy.xframework.extensions.mLastClickMills
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.server.AppServer

@RunWith(RobolectricTestRunner::class)
class XThemeFloatViewTest {

    private lateinit var server: AppServer

    @Before
    fun setUp() {
        server = startThemeServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun thePagesFloatIsShownAndStaysClosedOnceClosed() {
        val activity = Robolectric.buildActivity(ThemeTestActivity::class.java).setup().get()
        activity.viewModel.getPageFloatList("dramaHomePage")
        settle { activity.baseFloatView.floatList != null }

        val floatView = activity.baseFloatView
        assertSame(activity.binding.root, floatView.parent)
        val item = floatView.binding.floatView1
        assertEquals(View.VISIBLE, item.visibility)
        assertEquals("f-sign", item.floatBean?.id)

        mLastClickMills = 0
        item.binding!!.ivClose.performClick()
        assertEquals(View.GONE, item.visibility)

        floatView.floatList = null
        activity.viewModel.getPageFloatList("dramaHomePage")
        settle { floatView.floatList != null }
        assertEquals(View.GONE, item.visibility)
    }
}
