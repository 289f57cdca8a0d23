/*
 * Closes the search screen when invoked, as a no-argument callback.
 */
package com.zalrotia.hlvideo.ui.search

class SearchActivityInitViewClosure1x1(private val activity: SearchActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
