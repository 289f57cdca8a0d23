/*
 * Shows the ad-unlock dialog for one episode. It sets the member-track source and logs an exposure
 * event, then builds UnLockDramaDialog3 into unLockAdDialog. It attaches show, dismiss and button
 * callbacks to that dialog and queues it by priority.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.common.util.TrackUtil
import com.zalrotia.hlvideo.ui.dialog.UnLockDramaDialog3

internal class DramaDetailActivityShowUnlockAdDialogClosure3(
    private val dramaActivity: DramaDetailActivity,
    private val unlockIndex: Int?,
    private val isRetention: Boolean,
) : () -> Unit {

    override fun invoke() {
        // Exposure source "5" gives track code "1" and event type "1"; any other value, null
        // included, gives "4" and "2".
        dramaActivity.h5MemberTrackFrom =
            if (dramaActivity.exposedTypeFrom == "5") "1" else "4"
        TrackUtil.dramaUnlockPopDialogShow(
            if (dramaActivity.exposedTypeFrom == "5") "1" else "2",
            dramaActivity.mDramaBean?.id.toString(), dramaActivity.mDramaBean?.title,
            unlockIndex.toString(), dramaActivity.mDramaBean?.sourceType,
            dramaActivity.mDramaBean?.adUnlockBeforeDialog?.dialogType
        )
        // If unlockIndex or the bean is null, toString produces the text "null", and the episode
        // lookup falls back to index 0.
        dramaActivity.unLockAdDialog = UnLockDramaDialog3.newInstance(
            dramaActivity.mDramaBean?.adUnlockBeforeDialog,
            unlockIndex.toString(),
            dramaActivity.mDramaBean?.id.toString(),
            dramaActivity.mDramaBean?.title,
            dramaActivity.sourceType,
            dramaActivity.mDramaBean?.getEpisodeNum(unlockIndex ?: 0)?.toString()
        )
        dramaActivity.unLockAdDialog?.addShowCallback(
            DramaDetailActivityShowUnlockAdDialogClosure3x1(dramaActivity)
        )
        dramaActivity.unLockAdDialog?.addDismissCallback(
            DramaDetailActivityShowUnlockAdDialogClosure3x2(dramaActivity)
        )
        dramaActivity.unLockAdDialog?.setBtnCallBack(
            DramaDetailActivityShowUnlockAdDialogClosure3x3(dramaActivity, isRetention)
        )
        // The circle task is paused, and removeSameUnLockDramaDialog3 runs before this dialog is
        // queued with showStart set.
        dramaActivity.pauseCircleTask()
        dramaActivity.removeSameUnLockDramaDialog3()
        dramaActivity.addPriorityDialog(
            dramaActivity.unLockAdDialog,
            showStart = true
        )
    }
}
