/*
 * Marks a dialog as showing and turns touch on for the activity.
 */
package com.zalrotia.hlvideo.ui.drama.detail

class DramaDetailActivityUnlockAdSuccessClosure1x1x1(
    private val activity: DramaDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.showingDialog = true
        activity.baseCanTouch = true
    }
}
