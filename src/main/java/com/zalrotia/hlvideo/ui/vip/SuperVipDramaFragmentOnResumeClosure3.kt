/*
 * Waits until the view bound as q is visible on screen, then stores the centers of q and p in the
 * host MBBaseActivity as rmbViewPoint and coinViewPoint. It checks once after an initial 100 ms
 * delay, then every 100 ms after that.
 */
package com.zalrotia.hlvideo.ui.vip

import android.graphics.Rect
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.databinding.HaoluVipDramaFragmentBinding
import com.cyvozo.ext.getCenterPointInGlobalVisibleRect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class SuperVipDramaFragmentOnResumeClosure3(
    private val fragment: SuperVipDramaFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        // After 5 seconds withTimeoutOrNull gives up and returns null, so no points are stored and
        // the activity keeps its earlier values.
        withTimeoutOrNull(5000) {
            val rect = Rect()
            while (!(fragment.binding as HaoluVipDramaFragmentBinding).q.getGlobalVisibleRect(
                    rect
                )
            ) {
                delay(100)
            }
            (fragment.activity as? MBBaseActivity<*, *>)?.run {
                rmbViewPoint =
                    (fragment.binding as HaoluVipDramaFragmentBinding).q.getCenterPointInGlobalVisibleRect()
                coinViewPoint =
                    (fragment.binding as HaoluVipDramaFragmentBinding).p.getCenterPointInGlobalVisibleRect()
            }
        }
    }
}
