/*
 * Coroutine block that stores the fetched home tab list in XThemeDataStoreManager.mainTabList,
 * then reports success under the requestTabList monitor key.
 */
package com.cyvozo.manager

import com.cyvozo.bean.XThemeTabBean
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.common.ext.continueMonitor
import kotlinx.coroutines.CoroutineScope

/**
 * 保存首页tab数据
 * @param list 主页tab数据列表
 */
class XThemePreLoadManagerRequestTabListClosure2x1(private val list: List<XThemeTabBean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is unused.
        XThemeDataStoreManager.mainTabList = list
        ("save mainTabList success").continueMonitor("requestTabList")
    }
}
