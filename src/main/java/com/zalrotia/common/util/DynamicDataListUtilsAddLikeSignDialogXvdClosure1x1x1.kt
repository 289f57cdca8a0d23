/*
 * Logs, then runs the action held in back at most once and clears it, so a later call only logs.
 */
package com.zalrotia.common.util

import com.xy.common.ext.debugLog
import java.util.concurrent.atomic.AtomicReference

class DynamicDataListUtilsAddLikeSignDialogXvdClosure1x1x1(
    private val tag: String,
    private val back: AtomicReference<(() -> Unit)?>
) : () -> Unit {
    override fun invoke() {
        debugLog("$tag webdialog dismiss", DynamicDataListUtils.tag)
        back.get()?.invoke()
        back.set(null)
    }

}
