/*
 * Shows a web dialog for the url with the activity's tracking value added as item_id; its callback
 * clears webDialog and then plays the unlocked episode.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.common.manager.BusinessManager
import com.cyvozo.ext.addRouterParam
import com.xy.common.ext.debugLog

class DramaDetailActivityUnlockAdSuccessClosure1x1x3x1(
    private val activity: DramaDetailActivity,
    private val url: String?
) : () -> Unit {

    override fun invoke() {
        with(activity) {
            val openUrlStr = url?.addRouterParam(mutableMapOf("item_id" to h5MemberTrackFrom))
            // Playback starts only from this callback, not when the dialog is shown.
            webDialog = BusinessManager.showUniqueDialog(openUrlStr) {
                webDialog = null
                debugLog("unlockAdSuccess playUnlockDramaIndex",TAG)
                playUnlockDramaIndex()
            }
        }
    }
}
