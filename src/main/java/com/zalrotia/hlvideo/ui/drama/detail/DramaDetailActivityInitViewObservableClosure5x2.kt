/*
 * Waits adFreeEndTime seconds (no wait if this is zero or less), then refetches the drama detail
 * for the activity's dramaId and sourceType.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DramaDetailActivityInitViewObservableClosure5x2(
    private val adFreeEndTime: Int,
    private val activity: DramaDetailActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(adFreeEndTime * 1000L)
        activity.viewModel.getDramaDetail(activity.dramaId, activity.sourceType)
    }
}
