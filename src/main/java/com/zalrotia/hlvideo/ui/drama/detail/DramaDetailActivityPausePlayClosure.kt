/*
 * Waits one second, then pauses the drama player if it is still playing. For the pause call only,
 * it hides the unlock panel and enables touch. Afterwards it puts both back to their earlier
 * values.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import androidx.core.view.isVisible
import com.cyvozo.ext.performClick
import com.xy.common.ext.debugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DramaDetailActivityPausePlayClosure(private val activity: DramaDetailActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1_000)
        // Remember touch and unlock panel state so they can be restored after pausing
        val tempCanTouch = activity.baseCanTouch
        val tempVisible = activity.binding.clBuyUnlock.isVisible
        // When nothing is playing, no state is touched, and the restore below writes back the same
        // values.
        if (activity.mDramaWidget?.isPlaying() == true) {
            activity.binding.clBuyUnlock.isVisible = false
            activity.baseCanTouch = true
            // The "KS" source pauses through the activity's performClick instead of pausePlay.
            if (activity.sourceType == "KS") activity.performClick()
            else activity.mDramaWidget?.pausePlay()
            debugLog("pausePlay2 tempCanTouch = $tempCanTouch, tempVisible = $tempVisible", activity.TAG)
        }
        // The restore runs on both branches, so the hide and enable only last for the pause call.
        activity.binding.clBuyUnlock.isVisible = tempVisible
        activity.baseCanTouch = tempCanTouch
    }
}
