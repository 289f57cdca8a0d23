/*
 * Handles a dialog action from its type and route. Types "2" and "3" do nothing. Types "4" and "5"
 * show a rewarded ad through the activity, with three companion callback objects. Any other type,
 * null included, navigates to the given route, or to MainActivity with tabName "home" when
 * isNull() holds for the route.
 */
package com.zalrotia.hlvideo.ui.rmb

import com.zalrotia.common.ext.isNull
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.util.DynamicDataListUtils
import com.cyvozo.ext.withParams

class WithdrawalActivityInitListenerClosure3x1x5(
    private val activity: WithdrawalActivity
) : (String?, String?) -> Unit {
    override fun invoke(type: String?, route: String?) {
        when (type) {
            "2", "3" -> Unit
            // These types play a rewarded video first
            "4", "5" -> {
                // The shared counter is zeroed before each ad; the 4x1x5 reward callback later
                // tests it against zero.
                DynamicDataListUtils.lastDynamicSize = 0
                activity.showWithdrawalReward(
                    "103",
                    "提现广告-激励视频",
                    onShow = WithdrawalActivityInitListenerClosure3x1x5x1(activity),
                    rewardEmpty = WithdrawalActivityInitListenerClosure3x1x5x2(activity),
                    rewardCallback = WithdrawalActivityInitListenerClosure3x1x5x3(activity)
                )
            }

            else -> {
                if (route.isNull()) {
                    "/app/MainActivity".withParams("tabName", "home").navigation()
                } else {
                    route?.navigation()
                }
            }
        }
    }
}
