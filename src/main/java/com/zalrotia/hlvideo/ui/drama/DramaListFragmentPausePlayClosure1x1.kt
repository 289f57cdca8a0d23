/*
 * Fires a click on the host activity with touch forced on, then restores the previous baseCanTouch
 * value.
 */
package com.zalrotia.hlvideo.ui.drama

import com.zalrotia.common.base.MBBaseActivity
import com.cyvozo.ext.performClick
import kotlinx.coroutines.CoroutineScope

class DramaListFragmentPausePlayClosure1x1(private val fragment: DramaListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The value is saved before the override. A host that is not an MBBaseActivity reads as
        // true, and the writes to it are skipped.
        val baseCanTouch =  (fragment.activity as? MBBaseActivity<*, *>)?.baseCanTouch?:true
        (fragment.activity as? MBBaseActivity<*, *>)?.baseCanTouch = true
        // The click runs while touch is forced on.
        fragment.activity?.performClick()
        (fragment.activity as? MBBaseActivity<*, *>)?.baseCanTouch = baseCanTouch

    }
}
