/*
 * Receives the value the coin purchase dialog reports, then either restores the unlock overlay or
 * requests the purchase.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.util.Log
import com.zalrotia.common.ext.isNull
import com.xy.common.ext.debugLog

internal class UnlockBuyBlockCallback(
    private val dramaActivity: DramaDetailActivity,
    private val unlockIndex: Int?,
) : (String?) -> Unit {

    override fun invoke(autoUnlock: String?) {
        Log.d(dramaActivity.TAG, "UnlockBuyDialog setBlock: autoUnlock = $autoUnlock")
        // When isNull reports the value missing, the overlay returns; otherwise the value goes to
        // requestBuyUnlock as the auto-unlock flag for unlockIndex.
        if (autoUnlock.isNull()) {
            debugLog(
                "付费购买解锁弹窗关闭 显示解锁蒙层",
                "showUnlockView"
            )
            dramaActivity.showUnlockView()
        } else {
            dramaActivity.requestBuyUnlock(unlockIndex, autoUnlock)
        }
    }
}
