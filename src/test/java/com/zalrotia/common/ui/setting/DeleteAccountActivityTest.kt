package com.zalrotia.common.ui.setting

import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.manager.UserManager
import com.zalrotia.common.ui.dialog.DeleteConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.security.Permission
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DeleteAccountActivityTest {

    @get:Rule
    val start = AppStart()

    /** The app ends its process after a cancel: the test's JVM refuses the exit and counts it. */
    private val exits = AtomicInteger()

    @Suppress("DEPRECATION", "removal")
    private fun refusingExit(block: () -> Unit) {
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(status: Int) {
                exits.incrementAndGet()
                throw SecurityException("exit $status")
            }
        })
        try {
            block()
        } finally {
            System.setSecurityManager(null)
        }
    }

    @Test
    fun aConfirmedDeleteCancelsTheAccountOnTheServer() = refusingExit {
        AppStart.toMain()
        val user = start.server.user("")
        "/app/SettingActivity".navigation()
        AppStart.settle { ActivityManager.getCurrentActivity() is SettingActivity }
        val settings = ActivityManager.getCurrentActivity() as SettingActivity
        AppStart.click(settings.binding.clDelete) { ActivityManager.getCurrentActivity() is DeleteAccountActivity }
        val page = ActivityManager.getCurrentActivity() as DeleteAccountActivity
        AppStart.click(page.binding.continueText)
        assertTrue(page.supportFragmentManager.fragments.none { it is DeleteConfirmDialog })
        AppStart.click(page.binding.checkImage)
        AppStart.click(page.binding.continueText) { page.supportFragmentManager.fragments.any { it is DeleteConfirmDialog } }
        val confirm = page.supportFragmentManager.fragments.filterIsInstance<DeleteConfirmDialog>().single()
        assertFalse(start.server.isCancelled(user.id))
        AppStart.click(confirm.binding.btnLeft) { exits.get() > 0 }
        assertTrue(start.server.isCancelled(user.id))
        assertEquals(0L, UserManager.getUserInfo().id)
        assertEquals(1, exits.get())
    }
}
