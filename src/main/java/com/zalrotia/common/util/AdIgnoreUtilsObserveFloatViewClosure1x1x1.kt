/*
 * Coroutine body that puts the builder's current contents into the TextView, read when the block
 * runs rather than when it is built.
 */
package com.zalrotia.common.util

import android.widget.TextView
import kotlinx.coroutines.CoroutineScope

class AdIgnoreUtilsObserveFloatViewClosure1x1x1(
    private val tvView: TextView,
    private val sb: StringBuilder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tvView.text = sb.toString()
    }
}
