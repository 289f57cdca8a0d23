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

/** The review-mode toolbox tab: a tool used from the tab through its page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class VestToolboxTabTest {

    @get:Rule
    val start = AppStart()

    /** The result dialog's title on [page], once shown. */
    private fun result(page: VestToolboxDetailActivity): String {
        AppStart.settle { page.supportFragmentManager.fragments.any { it is VestSingleTipsDialog } }
        return page.supportFragmentManager.fragments.filterIsInstance<VestSingleTipsDialog>().single()
            .requireView().findViewById<TextView>(R.id.titleView).text.toString()
    }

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
        AppStart.click(page.binding.txCompute)
        assertEquals("您的BMI为22.86", result(page))
        assertEquals(4, VestDataStoreManager.toolboxFreeTime)
    }

    @Test
    fun bfpOfAManFromTypedInputAndAnEmptyAgeRefused() {
        val (main, tab) = VestStart.tab<VestToolboxTabFragment>(start, 2)
        val page = VestStart.afterTheAd<VestToolboxDetailActivity>(main, tab.binding.d)
        assertEquals("体脂率计算", page.binding.txBoxTitle.text.toString())

        page.binding.etBmi.setText("22")
        AppStart.click(page.binding.txComputeBfp)
        assertEquals("请输入年龄", ShadowToast.getTextOfLatestToast())
        assertTrue(page.supportFragmentManager.fragments.none { it is VestSingleTipsDialog })

        page.binding.etAge.setText("30")
        AppStart.click(page.binding.txSexBoy)
        AppStart.click(page.binding.txComputeBfp)
        assertEquals("您的体脂率为17.1%", result(page)) // 1.2 × 22 + 0.23 × 30 − 16.2
        assertEquals(4, VestDataStoreManager.toolboxFreeTime)
    }

    @Test
    fun whrFromTypedInputAndAnEmptyHipRefused() {
        val (main, tab) = VestStart.tab<VestToolboxTabFragment>(start, 2)
        val page = VestStart.afterTheAd<VestToolboxDetailActivity>(main, tab.binding.e)
        assertEquals("腰臀比计算", page.binding.txBoxTitle.text.toString())

        page.binding.etYw.setText("78")
        AppStart.click(page.binding.txComputeWhr)
        assertEquals("请输入臀围", ShadowToast.getTextOfLatestToast())
        assertTrue(page.supportFragmentManager.fragments.none { it is VestSingleTipsDialog })

        page.binding.etTw.setText("100")
        AppStart.click(page.binding.txComputeWhr)
        assertEquals("您的腰臀比为0.78", result(page))
        assertEquals(4, VestDataStoreManager.toolboxFreeTime)
    }
}
