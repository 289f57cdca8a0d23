/*
 * Logs, then asks the activity to buy-unlock the given episode with the auto-unlock flag "1"; a
 * null index is passed through unchanged.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.xy.common.ext.debugLog

internal class DramaDetailActivityShowUnlockBuyDialogClosure(
    private val dramaActivity: DramaDetailActivity,
    private val unlockIndex: Int?,
) : () -> Unit {

    override fun invoke() {
        debugLog(
            "showUnlockBuyDialog showingNewDialog autoUnlockFlag =1",
            dramaActivity.TAG
        )
        dramaActivity.requestBuyUnlock(
            unlockIndex,
            "1"
        )
    }
}
