/*
 * Restores the buy-unlock overlay after the purchase dialog closes: it makes clBuyUnlock visible,
 * re-enables touch and clears showingDialog. The binding cast throws ClassCastException if the
 * activity's binding is not HaoluActivityDramaDetailBinding.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.view.View
import com.zalrotia.common.databinding.HaoluActivityDramaDetailBinding
import com.xy.common.ext.debugLog

internal class DramaDetailActivityShowUnlockViewClosure(
    private val dramaActivity: DramaDetailActivity,
) : () -> Unit {

    override fun invoke() {
        debugLog(
            "showUnlockView showingNewDialog unLockBuyDialog dismiss",
            dramaActivity.TAG
        )
        (dramaActivity.binding as HaoluActivityDramaDetailBinding).clBuyUnlock.visibility =
            View.VISIBLE
        dramaActivity.baseCanTouch = true
        dramaActivity.showingDialog = false
    }
}
