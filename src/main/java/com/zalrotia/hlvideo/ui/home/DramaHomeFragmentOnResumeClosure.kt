/*
 * Finds the on-screen centers of the rmb and coin views once the rmb view can be seen, and stores
 * them on the hosting activity.
 */
package com.zalrotia.hlvideo.ui.home

import android.graphics.Rect
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.databinding.HaoluDramaHomeFragmentBinding
import com.cyvozo.ext.getCenterPointInGlobalVisibleRect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class DramaHomeFragmentOnResumeClosure(private val fragment: DramaHomeFragment) : suspend (CoroutineScope) -> Unit {
    // Waits until the rmb view is visible, then reports the rmb and coin view centers to the activity
    override suspend fun invoke(p1: CoroutineScope) {
        // Polling starts 100 ms after launch and repeats every 100 ms.
        delay(100L)
        // If the rmb view never shows within 5000 ms, the block yields null and the activity's
        // points keep their previous values.
        withTimeoutOrNull(5000L) {
            val rect = Rect()
            val b = fragment.binding as HaoluDramaHomeFragmentBinding
            while (true) {
                // getGlobalVisibleRect returns false while the view is fully clipped or not shown,
                // so the loop keeps waiting.
                if (b.vRmb.getGlobalVisibleRect(rect)) break
                delay(100L)
            }
            (fragment.activity as? MBBaseActivity<*, *>)?.let { act ->
                act.rmbViewPoint = b.vRmb.getCenterPointInGlobalVisibleRect()
                act.coinViewPoint = b.vCoin.getCenterPointInGlobalVisibleRect()
            }
        }
    }
}
