/*
 * Suspend callback that replaces the activity's common adapter contents with the recommendation
 * list captured at construction.
 */
package com.zalrotia.hlvideo.ui.search

import kotlinx.coroutines.CoroutineScope

class SearchActivityInitViewObservableClosure1x2(
    private val activity: SearchActivity,
    private val recommendList: List<Any>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mSearchCommonAdapter.setList(recommendList)
    }
}
