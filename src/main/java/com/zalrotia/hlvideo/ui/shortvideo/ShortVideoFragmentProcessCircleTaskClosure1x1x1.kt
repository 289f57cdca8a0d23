/*
 * Hides binding.a and binding.r, resets binding.f's progressValue to 0 and removes the click
 * listener from binding.a.
 */
package com.zalrotia.hlvideo.ui.shortvideo

import android.view.View

import kotlinx.coroutines.CoroutineScope

class ShortVideoFragmentProcessCircleTaskClosure1x1x1(
    private val fragment: ShortVideoFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.a.visibility = View.GONE
        fragment.binding.f.progressValue = 0
        fragment.binding.r.visibility = View.GONE
        fragment.binding.a.setOnClickListener(null)
    }
}
