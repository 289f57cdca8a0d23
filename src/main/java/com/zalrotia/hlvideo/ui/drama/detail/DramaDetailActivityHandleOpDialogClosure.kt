/*
 * Runs the activity's operation-dialog handling for data. Its completion callback invokes a
 * HandleOpDialogPending that shares one AtomicReference.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.cyvozo.bean.XThemeOperationData
import java.util.concurrent.atomic.AtomicReference

class DramaDetailActivityHandleOpDialogClosure(
    private val activity: DramaDetailActivity,
    private val data: XThemeOperationData
) : () -> Unit {
    override fun invoke() {
        val playBlock = AtomicReference<(() -> Unit)?>()
        // The pending block gets its own reference, so HandleOpDialogDismiss can rerun it after a
        // dialog closes.
        playBlock.set(HandleOpDialogPending(activity, playBlock))
        activity.handleOperationDialogData(data) {
            playBlock.get()!!.invoke()
        }
    }
}
