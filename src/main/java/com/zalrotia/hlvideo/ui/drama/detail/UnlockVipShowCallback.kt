/*
 * Re-enables touch on the activity once the member-unlock dialog shows.
 */
package com.zalrotia.hlvideo.ui.drama.detail

internal class UnlockVipShowCallback(
    private val dramaActivity: DramaDetailActivity,
) : () -> Unit {

    override fun invoke() {
        dramaActivity.baseCanTouch = true
    }
}
