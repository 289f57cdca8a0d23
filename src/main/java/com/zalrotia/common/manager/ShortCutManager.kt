/*
 * Builds the app's dynamic launcher shortcuts, each opening SplashActivity with its label text in
 * a "shortCut" extra. createShortcut first clears the existing dynamic shortcuts. When
 * DataStoreManager.shortcutList is null or empty, it installs three fixed entries with resource
 * icons. Otherwise it loads remote images for the configured entries on a coroutine and publishes
 * them on the main thread. The two createShortcutInfo overloads differ only in where the icon and
 * label come from, and shortcutJob links one createShortcut call to the next.
 */
package com.zalrotia.common.manager

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Build
import com.bumptech.glide.Glide
import com.zalrotia.common.MyApplication
import com.zalrotia.common.bean.ShortcutBean
import com.zalrotia.common.ui.splash.SplashActivity
import com.zalrotia.freehappy.R
import com.cyvozo.ext.isNull
import com.cyvozo.ext.launchIOCatch
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * 快捷方式管理类
 */
object ShortCutManager {

    /**
     * Holds the coroutine of the latest remote-image load; the next createShortcut call cancels it
     * before starting another.
     */
    private var shortcutJob: Job? = null

    /**
     * Synchronized on the ShortCutManager object, so two callers cannot interleave clearing and
     * setting; the image-loading coroutine it launches keeps running after the lock is released.
     */
    @Synchronized
    fun createShortcut() {
        // Returns before touching the system service unless the switch equals exactly 1, so when
        // it is off the existing dynamic shortcuts stay as they were.
        if (DataStoreManager.functionSwitchBean.app_uninstall_component_switch != 1) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            try {
                val shortcutManager =
                    MyApplication.instance.getSystemService(ShortcutManager::class.java)
                // Clears before building, so none of the previous shortcuts remain while the new
                // list is prepared or loaded.
                shortcutManager.removeAllDynamicShortcuts()
                val shortcutList = DataStoreManager.shortcutList
                debugLog(shortcutList.toJsonString(), "ShortCutManager")
                // With no configured entries, falls back to three built-in shortcuts ranked 0, 1
                // and 2; the first label embeds cashTotal as read now, so it changes only when
                // createShortcut runs again.
                if (shortcutList.isNullOrEmpty()) {
                    val shortcutList = java.util.ArrayList<ShortcutInfo?>()
                    shortcutList.add(
                        createShortcutInfo(
                            "shortcutId0",
                            0,
                            R.drawable.ic_red_bag,
                            "账户还有${UserManager.getUserInfo().cashTotal}元未提现"
                        )
                    )
                    shortcutList.add(
                        createShortcutInfo(
                            "shortcutId1",
                            1,
                            R.drawable.ic_clean,
                            "清理缓存"
                        )
                    )
                    shortcutList.add(
                        createShortcutInfo(
                            "shortcutId2",
                            2,
                            R.drawable.ic_move,
                            "深度卸载"
                        )
                    )
                    shortcutManager.dynamicShortcuts = shortcutList
                } else {
                    // Cancels any earlier load, then launches a new one on a Default-dispatcher
                    // scope created for this call.
                    shortcutJob?.cancel()
                    shortcutJob = CoroutineScope(Dispatchers.Default).launchIOCatch {
                        val infoList = java.util.ArrayList<ShortcutInfo?>()
                        // Entries for which imgUrl.isNull() is true get no shortcut, but ids and
                        // ranks use the full-list index: entries 0 and 2 with images become
                        // shortcutId0 rank 0 and shortcutId2 rank 2.
                        shortcutList.forEachIndexed { index, it ->
                            if (!it.imgUrl.isNull()) {
                                // Glide's submit().get() blocks until the bitmap is decoded, so it
                                // runs on the IO dispatcher; if a load throws, the loop stops and
                                // the publishing step below is not reached.
                                val bitmap = withContext(Dispatchers.IO) {
                                    Glide.with(MyApplication.instance)
                                        .asBitmap()
                                        .load(it.imgUrl)
                                        .submit()
                                        .get()
                                }
                                infoList.add(
                                    createShortcutInfo(
                                        "shortcutId$index",
                                        index,
                                        bitmap,
                                        it
                                    )
                                )
                            }
                        }
                        // Publishes on the main thread; setting dynamicShortcuts replaces the
                        // whole dynamic set with only the entries that loaded.
                        withContext(Dispatchers.Main) {
                            shortcutManager.dynamicShortcuts = infoList
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @Synchronized
    fun removeAllDynamicShortcuts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            try {
                val shortcutManager =
                    MyApplication.instance.getSystemService(ShortcutManager::class.java)
                shortcutManager.removeAllDynamicShortcuts()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds a shortcut from a drawable resource, using typeName as both labels and as the
     * "shortCut" extra read by SplashActivity; returns null below API 25.
     */
    private fun createShortcutInfo(id: String, rankId: Int, twoId: Int, typeName: String): ShortcutInfo? {
        val shortcutIntent = Intent(
            MyApplication.instance,
            SplashActivity::class.java
        )
        shortcutIntent.action = Intent.ACTION_VIEW
        shortcutIntent.putExtra("shortCut", typeName)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutInfo.Builder(MyApplication.instance, id)
                .setShortLabel(typeName)
                .setLongLabel(typeName)
                .setRank(rankId)
                .setIcon(Icon.createWithResource(MyApplication.instance, twoId))
                .setIntent(shortcutIntent)
                .build()
        } else {
            null
        }
    }

    /**
     * Same as the resource overload, but the icon is a downloaded bitmap and the label comes from
     * the bean's content.
     */
    private fun createShortcutInfo(id: String, rankId: Int, icon: Bitmap, shortcutBean: ShortcutBean): ShortcutInfo? {
        val shortcutIntent = Intent(
            MyApplication.instance,
            SplashActivity::class.java
        )
        shortcutIntent.action = Intent.ACTION_VIEW
        // If content is null, Kotlin's toString() yields the text "null", which then becomes both
        // the label and the extra.
        val content = shortcutBean.content.toString()
        shortcutIntent.putExtra("shortCut", content)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutInfo.Builder(MyApplication.instance, id)
                .setShortLabel(content)
                .setLongLabel(content)
                .setRank(rankId)
                .setIcon(Icon.createWithBitmap(icon))
                .setIntent(shortcutIntent)
                .build()
        } else {
            null
        }
    }


}
