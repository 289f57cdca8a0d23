/*
 * Quit path: calls quitDramaDetailInsertAd with the start time, then finishes the activity.
 */
package com.zalrotia.hlvideo.ui.drama.detail

class OnBackPressedQuitCallback(private val activity: DramaDetailActivity) : Function0<Unit> {
    override fun invoke() {
        activity.quitDramaDetailInsertAd(activity.startTime)
        activity.finish()
    }
}
