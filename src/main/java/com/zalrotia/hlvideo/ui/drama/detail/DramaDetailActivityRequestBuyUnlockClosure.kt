/*
 * Handles a failed buy-unlock request by its error code. Code 30002 leads to a recharge dialog
 * when a recharge URL is known. Any other code passes only the message to o.i. Either way
 * paySuccessByWeb is reset at the end.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.common.ext.isNull
import com.zalrotia.common.manager.BusinessManager
import com.zalrotia.common.network.ResponseThrowable
import com.xy.common.ext.debugLog

import f.k.a.o

internal class DramaDetailActivityRequestBuyUnlockClosure(
    private val activity: DramaDetailActivity,
) : (ResponseThrowable) -> Unit {

    override fun invoke(it: ResponseThrowable) {
        if (it.code != 30002) {
            o.i(it.msg)
        } else {
            // A URL on the current drama's unlock dialog replaces the stored one; when it is null,
            // any URL saved earlier in activity.rechargeUrl is kept and used.
            val rechargeUrl = activity.mDramaBean?.buyUnlockDialog?.rechargeUrl
            if (!rechargeUrl.isNull()) {
                activity.rechargeUrl =
                    activity.mDramaBean?.buyUnlockDialog?.rechargeUrl
            }
            debugLog(
                "requestBuyUnlock  code == 30002 rechargeUrl=" + activity.rechargeUrl + " ",
                activity.TAG
            )
            if (!activity.rechargeUrl.isNull()) {
                activity.showingNewDialog {
                    debugLog("requestBuyUnlock showingNewDialog1", activity.TAG)
                    // The dialog handle is kept so it can be cleared on close; closing the
                    // recharge dialog brings back the unlock overlay.
                    activity.webDialog = BusinessManager.showUniqueDialog(activity.rechargeUrl) {
                        activity.webDialog = null
                        debugLog("充值弹窗关闭，显示解锁蒙层", "requestBuyUnlock")
                        activity.showUnlockView()
                    }
                }
            } else {
                // With no recharge URL at all, the server message gets a suffix noting that the
                // recharge address is empty.
                o.i(it.msg + ",充值地址为空")
            }
        }
        activity.paySuccessByWeb = false
    }

}
