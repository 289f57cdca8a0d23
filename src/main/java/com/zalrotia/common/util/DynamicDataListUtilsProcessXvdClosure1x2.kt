/*
 * Dismiss callback for the virtual dialog. It clears hasAnimationDialogWillShow and drops the
 * stored missBlock, so a pending main-thread call finds nothing to run.
 */
package com.zalrotia.common.util

import com.xy.common.ext.debugLog
import java.util.concurrent.atomic.AtomicReference

class DynamicDataListUtilsProcessXvdClosure1x2(
    private val missBlock: AtomicReference<(() -> Unit)?>,
) : () -> Unit {
    override fun invoke() {
        DynamicDataListUtils.hasAnimationDialogWillShow = false
        missBlock.set(null)
        debugLog("anim XThemeVirtualDialog dismiss", "@dynamicDataList")
    }
}
