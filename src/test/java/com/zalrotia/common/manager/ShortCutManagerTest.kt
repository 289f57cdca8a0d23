package com.zalrotia.common.manager

import android.content.pm.ShortcutManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ShortCutManagerTest {

    @get:Rule
    val start = AppStart()

    private fun shortcuts() = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager::class.java).dynamicShortcuts

    private fun uninstallComponent(on: Int) =
        start.server.data().getJSONObject("functionSwitches").getJSONObject("default").put("app_uninstall_component_switch", on)

    @Test
    fun theStartRegistersTheShortcutsWhenTheServerTurnsThemOn() {
        uninstallComponent(1)
        AppStart.toMain()
        val shortcuts = shortcuts().sortedBy { it.rank }
        val cash = start.server.user("").cashCents.let { "%d.%02d".format(it / 100, it % 100) }
        assertEquals(listOf("账户还有${cash}元未提现", "清理缓存", "深度卸载"), shortcuts.map { it.shortLabel.toString() })
        assertEquals(SplashActivity::class.java.name, shortcuts.first().intent!!.component!!.className)
    }

    @Test
    fun theStartRegistersNoShortcutsWhenTheServerLeavesThemOff() {
        AppStart.toMain()
        assertEquals(emptyList<Any>(), shortcuts())
    }
}
