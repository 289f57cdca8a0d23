package com.cyvozo.component.dialog

import android.view.View
import com.cyvozo.ThemeTestActivity
import com.cyvozo.settle
import com.xy.xframework.extensions.mLastClickMills
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XThemeCommonDialogTest {

    @org.junit.Before
    fun setUp() = com.cyvozo.themeApp()

    private fun showDialog(clicks: MutableList<String>): XThemeCommonDialog {
        val activity = Robolectric.buildActivity(ThemeTestActivity::class.java).setup().get()
        val dialog = XThemeCommonDialog().setTitle("提示").setContent("确定退出吗？")
            .setTextInLeftOrUp("取消").setTextInRightOrDown("退出")
            .setShowCloseInRightTop(true)
            .setBtnBlock { clicks.add(it) }
        dialog.show(activity)
        settle { dialog.isAdded && dialog.dialog?.isShowing == true }
        mLastClickMills = 0
        return dialog
    }

    @Test
    fun eachButtonReportsItsSideAndClosesTheDialog() {
        val clicks = mutableListOf<String>()
        val dialog = showDialog(clicks)
        assertEquals("提示", dialog.binding.tvTitle.text.toString())
        assertEquals("退出", dialog.binding.textBtnRight.text.toString())

        dialog.binding.textBtnRight.performClick()
        settle { !dialog.isAdded }
        assertEquals(listOf("rightOrDown"), clicks)
        assertFalse(dialog.isAdded)

        val other = showDialog(clicks)
        other.binding.textBtnLeft.performClick()
        val closing = showDialog(clicks)
        closing.binding.imgCloseTop.performClick()
        settle { !other.isAdded && !closing.isAdded }
        assertEquals(listOf("rightOrDown", "leftOrUp", "close"), clicks)
        assertTrue(!other.isAdded && !closing.isAdded)
    }

    @Test
    fun theSingleButtonOfAnUpDownDialogReportsUpAndClosesTheDialog() {
        val clicks = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ThemeTestActivity::class.java).setup().get()
        val dialog = XThemeCommonDialog().setTitle("提示").setContent("已领取奖励")
            .setTextInLeftOrUp("知道了").setUiStyle(XThemeCommonDialog.UI_STYLE_UP_DOWN)
            .setBtnBlock { clicks.add(it) }
        dialog.show(activity)
        settle { dialog.isAdded && dialog.dialog?.isShowing == true }
        mLastClickMills = 0
        assertEquals(View.VISIBLE, dialog.binding.textBtnUpSingle.visibility)
        assertEquals("知道了", dialog.binding.textBtnUpSingle.text.toString())

        dialog.binding.textBtnUpSingle.performClick()
        settle { !dialog.isAdded }
        assertEquals(listOf("leftOrUp"), clicks)
        assertFalse(dialog.isAdded)
    }
}
