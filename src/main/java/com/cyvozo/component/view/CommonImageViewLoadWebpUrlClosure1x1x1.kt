/*
 * Removes the view's play observer from the given lifecycle each time this is invoked.
 */
package com.cyvozo.component.view

import androidx.lifecycle.Lifecycle

class CommonImageViewLoadWebpUrlClosure1x1x1(
    private val lc: Lifecycle,
    private val view: CommonImageView
) : () -> Unit {
    override fun invoke() {
        lc.removeObserver(view.mPlayObserver)
    }
}
