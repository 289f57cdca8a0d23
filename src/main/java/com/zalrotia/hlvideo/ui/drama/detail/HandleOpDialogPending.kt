/*
 * Decides when the unlocked episode may play. It plays at once when no base dialog is tracked.
 * Otherwise it attaches a dismiss callback to the current dialog, and that callback reruns this
 * same check through the shared reference. Each dismissal therefore re-checks the dialog map
 * before playback starts.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.xy.common.ext.debugLog
import java.util.concurrent.atomic.AtomicReference

class HandleOpDialogPending(
    private val activity: DramaDetailActivity,
    private val playBlock: AtomicReference<(() -> Unit)?>
) : () -> Unit {
    override fun invoke() {
        debugLog("handleOpDialog baseDialogMap = ${activity.baseDialogMap}", "baseDialogMap")
        // An empty baseDialogMap means nothing can block playback.
        if (activity.baseDialogMap.isEmpty()) {
            activity.playUnlockDramaIndex()
        } else {
            val it = activity.getCurrentDialog()
            debugLog("handleOpDialog currentDialog = ${it?.javaClass?.simpleName}", "baseDialogMap")
            it?.addDismissCallback(HandleOpDialogDismiss(playBlock))
            // The map is non-empty but there is no current dialog, so no dismiss callback was
            // attached and playback must start here.
            if (it == null) {
                activity.playUnlockDramaIndex()
            }
        }
    }
}
