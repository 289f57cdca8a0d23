package com.cyvozo.base

import com.cyvozo.ThemeTestActivity
import com.cyvozo.component.dialog.XThemeCommonDialog
import com.cyvozo.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XThemeBaseActivityDialogQueueTest {

    @org.junit.Before
    fun setUp() = com.cyvozo.themeApp()

    @Test
    fun queuedDialogsShowOneAtATimeHighestLevelFirst() {
        val activity = Robolectric.buildActivity(ThemeTestActivity::class.java).setup().get()
        val low = XThemeCommonDialog().setTitle("低").setTextInRightOrDown("好")
        val high = XThemeCommonDialog().setTitle("高").setTextInRightOrDown("好")
        activity.addPriorityDialog(low, 1)
        activity.addPriorityDialog(high, 9)
        activity.showPriorityDialog(0)
        settle { high.isShown }

        assertTrue(high.isShown)
        assertFalse(low.isShown)
        assertSame(high, activity.getCurrentDialog())

        high.dismissAllowingStateLoss()
        settle { low.isShown }
        assertTrue(low.isShown)
        assertEquals(listOf(false, true), listOf(high.isShown, low.isShown))
    }
}
