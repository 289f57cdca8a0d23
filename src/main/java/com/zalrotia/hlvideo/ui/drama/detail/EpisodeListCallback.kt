/*
 * Stores the fetched episode numbers in the current bean as a mutable list and opens the dialog.
 */
package com.zalrotia.hlvideo.ui.drama.detail

class EpisodeListCallback(private val activity: DramaDetailActivity) : (List<Int>) -> Unit {
    override fun invoke(it: List<Int>) {
        // With a null bean the list is dropped, but the dialog still opens.
        activity.mDramaBean?.episodeNumList = it.toMutableList()
        activity.showSelectDramasDialog()
    }
}
