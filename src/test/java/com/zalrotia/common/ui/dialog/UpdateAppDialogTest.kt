package com.zalrotia.common.ui.dialog

import android.Manifest
import android.content.Intent
import android.os.Looper
import com.zalrotia.common.AppStart
import com.zalrotia.common.bean.AppUpdateBean
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import update.DownloadAppUtils
import util.GlobalContextProvider
import util.SPUtil
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class UpdateAppDialogTest {

    @get:Rule
    val start = AppStart()

    /**
     * The update library's context is the process's: a new phone starts without the last test's. The app
     * counts the update's shows in the store's default map while the store is empty; a store
     * that holds an empty count keeps other starts' shows out of this test's counts and this test's out of theirs.
     */
    @Before
    fun newProcess() {
        GlobalContextProvider.mContext = null
        RuntimeEnvironment.getApplication() // the app's stores open with its process
        DataStoreManager.updateDialogShowMap = hashMapOf()
    }

    @After
    fun endProcess() {
        GlobalContextProvider.mContext = null
    }

    private val update get() = start.server.data().getJSONObject("appUpdate")

    private fun dialog(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<UpdateAppDialog>().singleOrNull()

    private fun updateDialog(): Pair<MainActivity, UpdateAppDialog> {
        val main = AppStart.toMain()
        AppStart.settle { dialog(main)?.isResumed == true }
        val dialog = dialog(main)!!
        assertTrue(AppStart.texts(main).contains(update.getString("upgradeTitle")))
        return main to dialog
    }

    @Test
    fun theStartShowsTheServersUpdateAndCancelClosesIt() {
        val (main, dialog) = updateDialog()
        AppStart.click(dialog.binding.btnUpdateCancel) { dialog(main) == null }
        assertEquals(null, dialog(main))
        assertFalse(main.isFinishing)
        assertFalse(DownloadAppUtils.isDownloading)
        assertEquals(1, DataStoreManager.updateDialogShowMap[update.getIntValue("id")])
    }

    @Test
    fun theDialogRecreatedBySystemKeepsTheUpdateItWasGiven() {
        val (_, dialog) = updateDialog()
        val bean = AppStart.parcelled(dialog.requireArguments()).getParcelable<AppUpdateBean>("data")!!
        assertEquals(update.getString("upgradeTitle"), bean.upgradeTitle)
        assertEquals(update.getIntValue("upgradeMode"), bean.upgradeMode)
        assertEquals(update.getIntValue("id"), bean.id)
    }

    @Test
    fun anUpdateShownItsTotalNumberOfTimesIsShownNoMore() {
        DataStoreManager.updateDialogShowMap = hashMapOf(update.getIntValue("id") to update.getIntValue("totalPopupNums"))
        val main = AppStart.toMain()
        AppStart.settle()
        assertNull(dialog(main))
    }

    @Test
    fun updateDownloadsTheNewApkAndOpensTheInstaller() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (_, dialog) = updateDialog()
        Thread.sleep(450)
        dialog.binding.btnUpdateSure.performClick()
        // the installer is a page outside the app (no component), so the looper is run here rather than by settle
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 30_000
        var install: Intent? = null
        while (install == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            install = generateSequence { app.nextStartedActivity }.firstOrNull { it.type == "application/vnd.android.package-archive" }
        }
        val apk = File(SPUtil.getString("KEY_OF_SP_APK_PATH", ""))
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals(apk.path, install.data!!.path)
        assertEquals(update.getLongValue("apkBytes"), apk.length())
        assertEquals("立即安装", dialog.binding.btnUpdateSure.text.toString())
    }
}
