/*
 * Dismiss hook for the web virtual dialog: it clears DynamicDataListUtils.addSignFlag and logs
 * under the shared tag.
 */
package com.zalrotia.common.util

import com.xy.common.ext.debugLog

/** web虚拟弹窗关闭回调 */
class DynamicDataListUtilsAddLikeSignDialogXvdClosure1x2(private val tag: String) : () -> Unit {
    override fun invoke() {
        DynamicDataListUtils.addSignFlag = false
        debugLog("$tag web VirtualDialog dismiss", TAG)
    }
}

private const val TAG: String = "@dynamicDataList"
