/*
 * Suspend callback run when a video search fails, which switches the visibility of three bound
 * views and then ends the loading state.
 */
package com.zalrotia.hlvideo.ui.search

import android.view.View
import kotlinx.coroutines.CoroutineScope

class SearchActivitySearchVideosOnErrorClosure1x1(
    private val activity: SearchActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.j.visibility = View.GONE
        activity.binding.b.visibility = View.VISIBLE
        activity.binding.d.visibility = View.GONE
        activity.dismissLoading()
    }
}
