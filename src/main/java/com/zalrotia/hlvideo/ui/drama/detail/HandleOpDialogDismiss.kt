/*
 * Dismiss callback that reruns whatever block the shared reference holds, and does nothing when it
 * is null.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import java.util.concurrent.atomic.AtomicReference

class HandleOpDialogDismiss(
    private val playBlock: AtomicReference<(() -> Unit)?>
) : () -> Unit {
    override fun invoke() {
        playBlock.get()?.invoke()
    }
}
