/*
 * After one second, restarts playback only if the activity is not paused and the widget reports
 * not playing, forcing touch on during the restart.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.cyvozo.ext.performClick
import com.xy.common.ext.debugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DramaDetailActivityStartPlayClosure(
    private val activity: DramaDetailActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        with(activity) {
            if (baseActivityPause) return
            // The saved value is restored at the end, so the forced true lasts only for this
            // restart.
            val tempCanTouch = baseCanTouch
            if (mDramaWidget?.isPlaying() == false) {
                baseCanTouch = true
                // "KS" sources reapply the current index (1 if the widget is null) and simulate a
                // click instead of calling startPlay.
                if (sourceType == "KS") {
                    mDramaWidget?.setCurrentDramaIndex(mDramaWidget?.getCurrentDramaIndex() ?: 1)
                    performClick()
                } else {
                    mDramaWidget?.startPlay()
                }
                debugLog("startPlay2 tempCanTouch = ${tempCanTouch}",TAG)
            }
            baseCanTouch = tempCanTouch
        }
    }
}
