/*
 * After a 100 ms wait, polls every 100 ms until binding.x has a visible global rect, then stores
 * the centers of binding.x and binding.w on the host activity.
 */
package com.zalrotia.hlvideo.ui.shortvideo

import android.graphics.Rect

import com.zalrotia.common.base.MBBaseActivity
import com.cyvozo.ext.getCenterPointInGlobalVisibleRect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class ShortVideoFragmentOnResumeClosure3(
    private val fragment: ShortVideoFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        // If binding.x stays hidden for 5 s, the block is dropped and neither point is stored.
        withTimeoutOrNull(5000) {
            val checkRect = Rect()
            // Poll until the rmb icon is actually visible on screen
            while (!fragment.binding.x.getGlobalVisibleRect(checkRect)) {
                delay(100L)
            }
            (fragment.activity as? MBBaseActivity<*, *>)?.run {
                rmbViewPoint = fragment.binding.x.getCenterPointInGlobalVisibleRect()
                coinViewPoint = fragment.binding.w.getCenterPointInGlobalVisibleRect()
            }
        }
    }
}
