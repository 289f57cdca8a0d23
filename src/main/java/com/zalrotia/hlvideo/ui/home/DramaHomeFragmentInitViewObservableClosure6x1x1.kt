/*
 * A callback that hides the recently-browsed banner by making it GONE.
 */
package com.zalrotia.hlvideo.ui.home

import android.view.View

class DramaHomeFragmentInitViewObservableClosure6x1x1(
    private val fragment: DramaHomeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.binding.recentlyBrowserView.visibility = View.GONE
    }
}
