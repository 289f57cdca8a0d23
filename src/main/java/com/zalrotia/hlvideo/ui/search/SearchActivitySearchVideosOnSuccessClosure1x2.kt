/*
 * Suspend callback that loads the captured videos into the result adapter before revealing view j
 * and dismissing loading.
 */
package com.zalrotia.hlvideo.ui.search

import android.view.View
import kotlinx.coroutines.CoroutineScope

class SearchActivitySearchVideosOnSuccessClosure1x2(
    private val activity: SearchActivity,
    private val videos: List<Any>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mSearchResultAdapter.setList(videos)
        activity.binding.j.visibility = View.VISIBLE
        activity.dismissLoading()
    }
}
