/*
 * Builds the member-unlock dialog from the drama's memberUnlockDialog config and stores it in
 * unLockVipDialog. It then pauses the circle task and queues the dialog by priority.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.hlvideo.ui.dialog.UnLockVipDialog

internal class DramaDetailActivityShowUnlockVipDialogClosure(
    private val dramaActivity: DramaDetailActivity,
    private val isRetention: Boolean,
) : () -> Unit {

    override fun invoke() {
        dramaActivity.unLockVipDialog =
            UnLockVipDialog(dramaActivity.mDramaBean?.memberUnlockDialog)
        dramaActivity.unLockVipDialog?.addShowCallback(
            UnlockVipShowCallback(dramaActivity)
        )
        // The dismiss block forwards the url the dialog reports, together with isRetention, to
        // unlockVipCallBack through UnlockVipDismissCallback.
        dramaActivity.unLockVipDialog?.setDismissBlock(
            UnlockVipDismissCallback(dramaActivity, isRetention)
        )
        dramaActivity.pauseCircleTask()
        dramaActivity.addPriorityDialog(
            dramaActivity.unLockVipDialog,
            showStart = true
        )
    }
}
