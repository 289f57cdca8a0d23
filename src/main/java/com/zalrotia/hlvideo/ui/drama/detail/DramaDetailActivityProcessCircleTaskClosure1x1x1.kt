/*
 * Suspend callback that only hides the bottom circle-task area when it runs.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.view.View
import kotlinx.coroutines.CoroutineScope

class DramaDetailActivityProcessCircleTaskClosure1x1x1(private val activity: DramaDetailActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.clBottom.visibility = View.GONE
    }
}
