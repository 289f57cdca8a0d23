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
            continueMonitor("request TabList success", "requestTabList")
            CoroutineScope(Dispatchers.Default).launch(block = XThemePreLoadManagerRequestTabListClosure2x1(list))

            continueMonitor("start preload TabList", "requestTabList")
            // 预加载资源
            CoroutineScope(Dispatchers.Default).launch {

                val taskList = mutableListOf<Deferred<*>>()
                val preloadBlock = XThemePreLoadManagerRequestTabListBlockClosure2x2x1

                list.forEachIndexed { index, tab ->
                    if (index == 0) {
                        if (tab.darkTheme == 1) {

                            if (tab.chooseImgDark.isNullOrBlank().not()) {

                                continueMonitor(
                                    "request TabList chooseImgDark = " + tab.chooseImgDark,
                                    "requestTabList"
                                )

                                if (!fileIsExists(XThemeManger.imgCacheFilePath[tab.chooseImgDark])) {
                                    val job = CoroutineScope(Dispatchers.IO).async(
                                        block = XThemePreLoadManagerRequestTabListClosure2x2x1x1(preloadBlock, tab)
                                    )
                                    taskList.add(job)
                                }
                            }
                        } else {

                            if (tab.chooseImg.isNullOrBlank().not() && !fileIsExists(
                                    XThemeManger.imgCacheFilePath[tab.chooseImg]
                                )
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
                                continueMonitor(
                                    "request TabList unChooseImgDark = " + tab.unChooseImgDark,
                                    "requestTabList"
                                )
                                if (!fileIsExists(XThemeManger.imgCacheFilePath[tab.unChooseImgDark])) {
                                    val job = CoroutineScope(Dispatchers.IO).async(
                                        block = XThemePreLoadManagerRequestTabListClosure2x2x1x3(preloadBlock, tab)
                                    )
                                    taskList.add(job)
                                }
                            }
                        } else {

                            if (tab.unChooseImg.isNullOrBlank().not() && !fileIsExists(XThemeManger.imgCacheFilePath[tab.unChooseImg])) {
                                val job = CoroutineScope(Dispatchers.IO).async(
                                    block = XThemePreLoadManagerRequestTabListClosure2x2x1x4(preloadBlock, tab)
                                )
                                taskList.add(job)
                            }

                        }
                    }
                }
                taskList.forEach { it.await() }
                continueMonitor("request TabList resource taskList finish", "requestTabList")
                callback?.invoke(true, list)
            }
            continueMonitor("preload TabList", "requestTabList")

        } else {
            continueMonitor("request TabList resource finish", "requestTabList")
            callback?.invoke(true, list)
        }
    }
}
