package com.xy.vest.ui

import android.widget.TextView
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.ui.activity.VestToolboxDetailActivity
import com.xy.vest.ui.dialog.VestSingleTipsDialog
import com.xy.vest.ui.tab.VestToolboxTabFragment
import com.zalrotia.common.AppStart
import com.zalrotia.vest.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast

/** The review-mode toolbox tab (issue 14): a tool used from the tab through its page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class VestToolboxTabTest {

    @get:Rule
    val start = AppStart()

    @Test
    fun bmiFromTypedInputAndAnEmptyWeightRefused() {
        val (main, tab) = VestStart.tab<VestToolboxTabFragment>(start, 2)
        val page = VestStart.afterTheAd<VestToolboxDetailActivity>(main, tab.binding.c)
        assertEquals("BMI计算", page.binding.txBoxTitle.text.toString())

        page.binding.etHeight.setText("175")
        AppStart.click(page.binding.txCompute)
        assertEquals("请输入体重", ShadowToast.getTextOfLatestToast())
        assertTrue(page.supportFragmentManager.fragments.none { it is VestSingleTipsDialog })
        assertEquals(5, VestDataStoreManager.toolboxFreeTime)

        page.binding.etWeight.setText("70")
        AppStart.click(page.binding.txCompute) { page.supportFragmentManager.fragments.any { it is VestSingleTipsDialog } }
        val result = page.supportFragmentManager.fragments.filterIsInstance<VestSingleTipsDialog>().single()
        assertEquals("您的BMI为22.86", result.requireView().findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals(4, VestDataStoreManager.toolboxFreeTime)
    }
}
