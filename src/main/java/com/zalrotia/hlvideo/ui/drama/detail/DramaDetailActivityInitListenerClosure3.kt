/*
 * Opens the episode selection dialog. When the bean has no episode list, it first fetches one
 * through the widget.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.view.View
import com.xy.common.ext.debugLog

class DramaDetailActivityInitListenerClosure3(private val activity: DramaDetailActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        debugLog("clBottomExpend.setSingleClick, ${activity.mDramaBean?.episodeNumList}", activity.TAG)
        val episodeNumList = activity.mDramaBean?.episodeNumList
        // A null bean and an empty list both take the fetch path. If the widget is null, the click
        // does nothing.
        if (episodeNumList.isNullOrEmpty()) {
            activity.mDramaWidget?.requestEpisodeNumList(EpisodeListCallback(activity))
        } else {
            activity.showSelectDramasDialog()
        }
    }
}
