/*
 * Handles an episode chosen in the episode-selection dialog. It sets the tracking sources, clamps
 * the choice when episodes unlock by ad, and plays the resulting index.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.xy.common.ext.debugLog

class DramaDetailActivityShowSelectDramasDialogClosure(
    private val activity: DramaDetailActivity
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        with(activity) {
            h5MemberTrackFrom = "1"
            exposedTypeFrom = "5"
            val minUnlockIndex = mDramaBean?.getMinUnlockIndex() ?: 1
            val dialogType = mDramaBean?.unlockDialogType
            val isAdDialog = mDramaBean != null && dialogType != null && dialogType == 1
            // With dialog type 1 and getMinUnlockIndex() returning 4, picking episode 7 plays 4,
            // while picking 2 plays 2. Without a bean, the index is never clamped.
            val currentDramaIndex = if (isAdDialog && index > minUnlockIndex) {
                minUnlockIndex
            } else {
                index
            }
            // This value is only logged and does not affect which episode plays.
            val isFreeUnlock = mDramaBean?.isFreeUnlock(currentDramaIndex)
            debugLog("selectDramasDialog isFreeUnlock=${isFreeUnlock}, currentDramaIndex=${currentDramaIndex}, mDramaWidget?.getCurrentDramaIndex()=${mDramaWidget?.getCurrentDramaIndex()}", TAG)

            playCurrentDramaIndex(currentDramaIndex)
        }
    }
}
