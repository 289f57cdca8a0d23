/*
 * Dismiss handler for the member-unlock dialog: it logs the reported url, which may be null, then
 * passes it with the retention flag to unlockVipCallBack.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.util.Log

internal class UnlockVipDismissCallback(
    private val dramaActivity: DramaDetailActivity,
    private val isRetention: Boolean,
) : (String?) -> Unit {

    override fun invoke(url: String?) {
        Log.d(dramaActivity.TAG, "UnLockVipDialog setDismissBlock: url = $url")
        dramaActivity.unlockVipCallBack(
            url,
            isRetention
        )
    }
}
