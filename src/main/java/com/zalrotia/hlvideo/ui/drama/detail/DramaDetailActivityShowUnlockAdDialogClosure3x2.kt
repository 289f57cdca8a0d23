/*
 * Clears the showingDialog flag set by the 3x1 closure and drops the activity's unLockAdDialog
 * reference.
 */
package com.zalrotia.hlvideo.ui.drama.detail

class DramaDetailActivityShowUnlockAdDialogClosure3x2(private val activity: DramaDetailActivity) :
    () -> Unit {

    override fun invoke() {
        activity.showingDialog = false
        activity.unLockAdDialog = null
    }

}
