/*
 * Polls every 100 ms until the activity's root view has a nonzero height, then stores that height
 * in viewHeight.
 */
package com.zalrotia.common.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MainActivityOnResumeClosure1x1(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (activity.binding.root.height == 0) {
            delay(100)
        }
        activity.viewHeight = activity.binding.root.height
    }
}
