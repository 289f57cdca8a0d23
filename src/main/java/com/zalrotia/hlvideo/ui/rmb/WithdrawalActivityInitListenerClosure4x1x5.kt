/*
 * Handles a coin-dialog action. Types "2" and "3" do nothing. Types "4" and "5" show a rewarded
 * ad, then rerun the withdrawal apply check. Other types navigate to the route or the home tab.
 * The ad callbacks set the coin dialog's tipsLayout visibility, and every cast is nullable, so a
 * missing dialog or binding skips the update.
 */
package com.zalrotia.hlvideo.ui.rmb

import android.view.View
import com.zalrotia.common.databinding.DialogWithdrawalTipsBinding
import com.zalrotia.common.ext.isNull
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.util.DynamicDataListUtils
import com.zalrotia.hlvideo.bean.WithdrawalApplyCheckBean
import com.cyvozo.ext.withParams

class WithdrawalActivityInitListenerClosure4x1x5(
    private val activity: WithdrawalActivity
) : (String?, String?) -> Unit {
    override fun invoke(type: String?, route: String?) {
        when (type) {
            "2", "3" -> Unit
            // These types play a rewarded video first
            "4", "5" -> {
                // Zeroed before the ad, so the check result shows the tips unless the counter is
                // raised in between.
                DynamicDataListUtils.lastDynamicSize = 0
                activity.showWithdrawalReward(
                    "108",
                    "提现广告-激励视频",
                    onShow = { _: Boolean ->
                        (activity.coinDialog?.binding as DialogWithdrawalTipsBinding?)?.tipsLayout?.visibility = View.INVISIBLE
                    },
                    rewardEmpty = {
                        (activity.coinDialog?.binding as DialogWithdrawalTipsBinding?)?.tipsLayout?.visibility = View.VISIBLE
                    },
                    rewardCallback = {
                        activity.viewModel.submitWithdrawalApplyCheck(
                            activity.mCoinConfigMoneyId.toString(),
                            "1",
                            activity.mCoinWithdrawalType ?: "1"
                        ) { bean: WithdrawalApplyCheckBean? ->
                            activity.coinDialog?.changeUIStyle(bean)
                            // A positive counter hides the tips; zero or a negative value shows
                            // them.
                            if (DynamicDataListUtils.lastDynamicSize > 0) {
                                (activity.coinDialog?.binding as DialogWithdrawalTipsBinding?)?.tipsLayout?.visibility = View.INVISIBLE
                            } else {
                                (activity.coinDialog?.binding as DialogWithdrawalTipsBinding?)?.tipsLayout?.visibility = View.VISIBLE
                            }
                        }
                    }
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
