package com.zalrotia.common.ui.mine

import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.xy.vest.ui.tab.VestMineFragment
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ui.main.MainActivity
import com.zalrotia.hlvideo.ui.his.HistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MineTabTest {

    @get:Rule
    val start = AppStart()

    /** The mine tab (the last one) tapped in the bottom bar, its page laid out at phone size. */
    private fun mine(): Pair<MainActivity, View> {
        val main = AppStart.toMain()
        // the tab is chosen by its page: a tap on the bar would also mark the push jump as invoked for the rest of the process
        main.binding.viewPager.currentItem = main.binding.viewPager.adapter!!.itemCount - 1
        AppStart.settle()
        val page = main.supportFragmentManager.fragments.filterIsInstance<VestMineFragment>().single().requireView()
        AppStart.settle { names(page).isNotEmpty() }
        return main to page
    }

    private fun layout(page: View) {
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 1080, 2340)
    }

    private fun names(page: View): List<String> {
        layout(page)
        return AppStart.views(page).filter { it.id == com.zalrotia.vest.R.id.tvName && it.parent !== page }.map { (it as TextView).text.toString() }
    }

    @Test
    fun theMineTabShowsTheServersFunctionsAndATapOpensItsRoute() {
        val (_, page) = mine()
        val functions = start.server.data().getJSONArray("userCenterFunc").map { (it as JSONObject).getString("itemName") }
        assertEquals(functions, names(page))
        val history = AppStart.views(page).first { it is TextView && it.text == "观看历史" }.parent as View
        AppStart.click(history) { ActivityManager.getCurrentActivity() is HistoryActivity }
        assertTrue(ActivityManager.getCurrentActivity() is HistoryActivity)
    }

    @Test
    fun backFromAPageOpenedFromTheMineTabShowsTheMineTabAgainWithTheAppsVersion() {
        val main = AppStart.toMain()
        AppStart.tab(main, "我的")
        AppStart.tap(main, "观看历史") { ActivityManager.getCurrentActivity() is HistoryActivity }
        ActivityManager.getCurrentActivity()!!.onBackPressed()
        AppStart.settle { ActivityManager.getCurrentActivity() === main }
        assertSame(main, ActivityManager.getCurrentActivity())
        assertTrue(AppStart.texts(main).containsAll(listOf("观看历史", "v1.0.0")))
    }
}
