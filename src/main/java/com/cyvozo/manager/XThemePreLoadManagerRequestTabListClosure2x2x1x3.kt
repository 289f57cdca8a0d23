/*
 * Coroutine block that passes the tab's unselected dark icon URL, unChooseImgDark, to block;
 * exceptions from block are printed and swallowed, and it always returns 0.
 */
package com.cyvozo.manager

import com.cyvozo.bean.XThemeTabBean
import kotlinx.coroutines.CoroutineScope

/**
 * 调用 (未选中态黑化图标)
 * @param block 执行的回调
 */
class XThemePreLoadManagerRequestTabListClosure2x2x1x3(
    private val block: (logoUrl: String?) -> Unit,
    private val tabBean: XThemeTabBean
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        try {
            block(tabBean.unChooseImgDark)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }
}
