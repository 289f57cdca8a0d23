/*
 * Puts the circle task straight into its finished look: full ring, visible bottom area and
 * divider, and the tips animation running.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.view.View
import kotlinx.coroutines.CoroutineScope

class DramaDetailActivityProcessCircleTaskClosure1x1x3(private val activity: DramaDetailActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.cpv.progressValue = 100
        activity.binding.clBottom.visibility = View.VISIBLE
        activity.binding.vDivider.visibility = View.VISIBLE
        activity.showCircleTipsAnimation()
    }
}
