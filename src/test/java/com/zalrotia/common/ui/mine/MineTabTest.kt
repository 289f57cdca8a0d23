package com.zalrotia.common.ui.mine

import com.alibaba.fastjson.JSONObject
import com.xy.vest.ui.VestStart
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.vest.R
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

    @Test
    fun theMineTabShowsTheServersFunctionsAndATapOpensItsRoute() {
        val page = VestStart.mineTab()
        val functions = start.server.data().getJSONArray("userCenterFunc").map { (it as JSONObject).getString("itemName") }
        assertEquals(functions, VestStart.functions(page))
        AppStart.click(AppStart.row(page.binding.rcvMineItem, R.id.tvName, "观看历史")) { ActivityManager.getCurrentActivity() is HistoryActivity }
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
