/*
 * Wraps a suspend function over a CoroutineScope: if the fragment's activity is an MBBaseActivity,
 * it fires performClick on it and returns it, otherwise it returns null.
 */
package com.zalrotia.hlvideo.ui.drama

import com.zalrotia.common.base.MBBaseActivity
import com.cyvozo.ext.performClick
import kotlinx.coroutines.CoroutineScope

class DramaListFragmentStartPlayClosure1x1(
    private val fragment: DramaListFragment
) : suspend (CoroutineScope) -> MBBaseActivity<*, *>? {

    // Temporarily lifts the touch restrictions so the simulated click reaches the views.
    override suspend fun invoke(scope: CoroutineScope): MBBaseActivity<*, *>? {
        var mBActivity: MBBaseActivity<*, *>? = fragment.activity as? MBBaseActivity<*, *>
        mBActivity?.run {
            // The earlier baseCanTouch value is saved and put back, but binding.c's touch limit is
            // simply set back to true afterwards.
            val temp = this.baseCanTouch
            this.baseCanTouch = true
            fragment.binding.c.setTouchLimit(false)
            fragment.activity?.performClick()
            fragment.binding.c.setTouchLimit(true)
            this.baseCanTouch = temp
        }
        return mBActivity
    }
}
