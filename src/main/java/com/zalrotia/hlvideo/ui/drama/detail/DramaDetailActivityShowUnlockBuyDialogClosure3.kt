/*
 * Opens the recharge web page through BusinessManager.showUniqueDialog and keeps the handle in
 * webDialog. When that dialog closes, RechargeDialogCloseAction clears the field and restores the
 * unlock overlay.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.common.manager.BusinessManager
import com.xy.common.ext.debugLog

internal class DramaDetailActivityShowUnlockBuyDialogClosure3(
    private val dramaActivity: DramaDetailActivity,
) : () -> Unit {

    override fun invoke() {
        debugLog(
            "showUnlockBuyDialog showingNewDialog1",
            dramaActivity.TAG
        )
        dramaActivity.webDialog = BusinessManager.showUniqueDialog(
            dramaActivity.rechargeUrl,
            RechargeDialogCloseAction(dramaActivity)
        )
    }
}
