/*
 * Records the root view height and the on-screen centres of the rmb and coin icons once the rmb
 * icon is visible, polling every 100 ms after a 100 ms start delay.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.graphics.Rect
import com.cyvozo.ext.getCenterPointInGlobalVisibleRect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class DramaDetailActivityOnResumeClosure(private val activity: DramaDetailActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        // After 5 seconds without the icon showing, the wait stops and none of the three values
        // are written.
        withTimeoutOrNull(5000) {
            val rect = Rect()
            // Wait until the rmb icon is visible on screen before reading positions
            while (!activity.binding.vRmbIcon.getGlobalVisibleRect(rect)) {
                delay(100)
            }
            activity.viewHeight = activity.binding.root.height
            activity.rmbViewPoint = activity.binding.vRmbIcon.getCenterPointInGlobalVisibleRect()
            activity.coinViewPoint = activity.binding.vCoinIcon.getCenterPointInGlobalVisibleRect()
        }
    }
}
