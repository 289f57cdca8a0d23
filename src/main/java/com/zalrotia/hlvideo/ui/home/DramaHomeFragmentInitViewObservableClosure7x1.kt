/*
 * A coroutine block that waits one second, then fades recentlyBrowserView to full opacity over 500
 * ms. It never changes visibility, so the view must already be shown.
 */
package com.zalrotia.hlvideo.ui.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DramaHomeFragmentInitViewObservableClosure7x1(
    private val fragment: DramaHomeFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        fragment.binding.recentlyBrowserView
            .animate()
            .alpha(1.0f)
            .setDuration(500)
            .start()
    }
}
