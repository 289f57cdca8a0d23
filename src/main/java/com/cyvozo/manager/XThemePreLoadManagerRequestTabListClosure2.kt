/*
 * Handles the result of a tab-list request. A null or empty list reports success to the callback
 * at once. A non-empty list is passed to a handler on the Default dispatcher, and a second Default
 * coroutine preloads the tab icons. That coroutine picks one image per tab, starts an IO async job
 * for each image whose cache file is missing, waits for all jobs and only then calls back with
 * true and the list. invoke returns before any preload finishes, so in the non-empty case the
 * callback runs later on a background thread.
 */
package com.cyvozo.manager

import com.cyvozo.bean.XThemeTabBean
import com.xy.common.ext.continueMonitor
import com.xy.xframework.extensions.fileIsExists
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class XThemePreLoadManagerRequestTabListClosure2(
    private val callback: ((Boolean, Any?) -> Unit)?
) : suspend (MutableList<XThemeTabBean>?) -> Unit {

    override suspend fun invoke(list: MutableList<XThemeTabBean>?) {
        if (!list.isNullOrEmpty()) {
            ("request TabList success").continueMonitor("requestTabList")
            CoroutineScope(Dispatchers.Default).launch(block = XThemePreLoadManagerRequestTabListClosure2x1(list))

            ("start preload TabList").continueMonitor("requestTabList")
            // 预加载资源
            CoroutineScope(Dispatchers.Default).launch {

                val taskList = mutableListOf<Deferred<*>>()
                val preloadBlock = XThemePreLoadManagerRequestTabListBlockClosure2x2x1

                // The first tab needs its selected image and every other tab its unselected one. A
                // darkTheme of 1 picks the dark variant, and any other value picks the light one.
                // For example, three tabs with darkTheme 0, 1, 1 check chooseImg, unChooseImgDark
                // and unChooseImgDark, which gives up to three jobs.
                list.forEachIndexed { index, tab ->
                    if (index == 0) {
                        if (tab.darkTheme == 1) {

                            // With darkTheme 1 only the dark URL is checked, so a blank dark URL
                            // queues nothing even if chooseImg is set.
                            if (tab.chooseImgDark.isNullOrBlank().not()) {

                                ("request TabList chooseImgDark = " + tab.chooseImgDark).continueMonitor("requestTabList")

                                // Images already in the cache are skipped, so a request whose
                                // files are all present calls back without downloading anything.
                                if (!XThemeManger.imgCacheFilePath[tab.chooseImgDark].fileIsExists()) {
                                    val job = CoroutineScope(Dispatchers.IO).async(
                                        block = XThemePreLoadManagerRequestTabListClosure2x2x1x1(preloadBlock, tab)
                                    )
                                    taskList.add(job)
                                }
                            }
                        } else {

                            if (tab.chooseImg.isNullOrBlank().not() && !XThemeManger.imgCacheFilePath[tab.chooseImg].fileIsExists()
                            ) {
                                val job = CoroutineScope(Dispatchers.IO).async(
                                    block = XThemePreLoadManagerRequestTabListClosure2x2x1x2(preloadBlock, tab)
                                )
                                taskList.add(job)
                            }

                        }
                    } else {
                        if (tab.darkTheme == 1) {
                            if (tab.unChooseImgDark.isNullOrBlank().not()) {
                                ("request TabList unChooseImgDark = " + tab.unChooseImgDark).continueMonitor("requestTabList")
                                if (!XThemeManger.imgCacheFilePath[tab.unChooseImgDark].fileIsExists()) {
                                    val job = CoroutineScope(Dispatchers.IO).async(
                                        block = XThemePreLoadManagerRequestTabListClosure2x2x1x3(preloadBlock, tab)
                                    )
                                    taskList.add(job)
                                }
                            }
                        } else {

                            if (tab.unChooseImg.isNullOrBlank().not() && !XThemeManger.imgCacheFilePath[tab.unChooseImg].fileIsExists()) {
                                val job = CoroutineScope(Dispatchers.IO).async(
                                    block = XThemePreLoadManagerRequestTabListClosure2x2x1x4(preloadBlock, tab)
                                )
                                taskList.add(job)
                            }

                        }
                    }
                }
                // Awaiting the jobs in order still waits for all of them. If one job failed, await
                // rethrows its exception and the callback below is not reached.
                taskList.forEach { it.await() }
                ("request TabList resource taskList finish").continueMonitor("requestTabList")
                callback?.invoke(true, list)
            }
            ("preload TabList").continueMonitor("requestTabList")

        } else {
            ("request TabList resource finish").continueMonitor("requestTabList")
            callback?.invoke(true, list)
        }
    }
}
