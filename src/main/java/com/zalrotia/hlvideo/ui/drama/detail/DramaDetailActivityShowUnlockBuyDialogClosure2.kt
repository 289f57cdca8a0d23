/*
 * Shows the coin purchase dialog for one episode. It logs, sends a coin-unlock exposure event,
 * builds UnLockBuyDialog from the drama's buyUnlockDialog texts and queues it by priority. The
 * show callback re-enables touch. The block callback either restores the unlock overlay or
 * requests the purchase, depending on the value the dialog reports.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.common.util.TrackUtil
import com.zalrotia.hlvideo.ui.dialog.UnLockBuyDialog
import com.xy.common.ext.debugLog

internal class DramaDetailActivityShowUnlockBuyDialogClosure2(
    private val dramaActivity: DramaDetailActivity,
    private val unlockIndex: Int?,
) : () -> Unit {

    override fun invoke() {
        debugLog(
            "showUnlockBuyDialog showingNewDialog moneyEnoughFlag =1",
            dramaActivity.TAG
        )
        // Null bean fields reach the event as null, except id and unLockSet, whose toString on a
        // null bean yields the text "null".
        TrackUtil.coinUnlockShow(
            unlockIndex.toString(), dramaActivity.mDramaBean?.id.toString(),
            dramaActivity.mDramaBean?.title,
            dramaActivity.mDramaBean?.sourceType,
            dramaActivity.mDramaBean?.buyUnlockDialog?.totalPrice,
            dramaActivity.mDramaBean?.unLockSet.toString()
        )
        dramaActivity.unLockBuyDialog =
            UnLockBuyDialog.newInstance(
                dramaActivity.mDramaBean?.buyUnlockDialog?.centerTitle,
                dramaActivity.mDramaBean?.buyUnlockDialog?.descContent,
                dramaActivity.mDramaBean?.buyUnlockDialog?.topContent
            )
        dramaActivity.unLockBuyDialog?.addShowCallback(
            UnlockBuyShowCallback(dramaActivity)
        )
        // UnlockBuyBlockCallback keeps unlockIndex, so a confirmed purchase targets the episode
        // this dialog was built for.
        dramaActivity.unLockBuyDialog?.setBlock(
            UnlockBuyBlockCallback(dramaActivity, unlockIndex)
        )
        // The circle task is paused before the dialog is queued with showStart set.
        dramaActivity.pauseCircleTask()
        dramaActivity.addPriorityDialog(
            dramaActivity.unLockBuyDialog,
            showStart = true
        )
    }
}
