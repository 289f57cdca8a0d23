/*
 * Re-enables touch on the activity once the coin purchase dialog shows.
 */
package com.zalrotia.hlvideo.ui.drama.detail

internal class UnlockBuyShowCallback(
    private val dramaActivity: DramaDetailActivity,
) : () -> Unit {

    override fun invoke() {
        dramaActivity.baseCanTouch = true
    }
}
