/*
 * Tick handler for a watch countdown: stores the remaining milliseconds on the drama bean, then
 * either hides the buy-unlock view and cancels the pause job when the episode can play, or pauses
 * playback on certain ticks.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.util.Log
import android.view.View
import com.xy.common.ext.debugLog

class DramaDetailActivityStartWatchCountClosure(
    private val activity: DramaDetailActivity
) : (Long) -> Unit {

    override fun invoke(millisUntilFinished: Long) {
        with(activity) {
            mDramaBean?.watchDuration(mDramaBean?.index, millisUntilFinished)
            mDramaBean?.currentDuration = millisUntilFinished
            Log.d(TAG, "startWatchCount1: onTick, currentDuration = ${mDramaBean?.currentDuration}")
            // A null index is checked as episode 1.
            if (canPlayDrama(mDramaBean?.index ?: 1)) {
                binding.clBuyUnlock.visibility = View.GONE
                playPauseJob?.cancel()
            } else {
                // Exact remainder test: 8000 pauses but 7999 does not, so pausing happens only on
                // ticks landing on 4000 ms multiples.
                if (millisUntilFinished % 4000 == 0L) {
                    debugLog("startWatchCount: pausePlay,currentIndex=${mDramaBean?.index}",TAG)
                    pausePlay()
                }
            }
        }
    }
}
