/*
 * Finish handler for the watch countdown: marks the current episode as watched, then resets its
 * recorded watch duration and current duration to zero.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.util.Log

class DramaDetailActivityStartWatchCountClosure2(
    private val activity: DramaDetailActivity
) : (Long) -> Unit {

    override fun invoke(overWatch: Long) {
        with(activity) {
            Log.d(TAG, "startWatchCount2: CountTimer onFinish overWatch: ${mDramaBean?.index}")
            mDramaBean?.overWatch(mDramaBean?.index)
            mDramaBean?.watchDuration(mDramaBean?.index, 0)
            mDramaBean?.currentDuration = 0
        }
    }
}
