package com.cyvozo.routing

import com.alibaba.android.arouter.facade.service.AutowiredService
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvozo.ThemeTestActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RouteTablesTest {

    @org.junit.Before
    fun setUp() = com.cyvozo.themeApp()

    @Test
    fun initTakesTheRouteTablesTheBuildRegistered() {
        ARouter.init(RuntimeEnvironment.getApplication())
        // ARouter's own service group is reachable only through the registered root tables
        assertTrue(ARouter.getInstance().build("/arouter/service/autowired").navigation() is AutowiredService)
        // a theme page injects through the same tables (the autowired service)
        ARouter.getInstance().inject(Robolectric.buildActivity(ThemeTestActivity::class.java).setup().get())
    }
}
