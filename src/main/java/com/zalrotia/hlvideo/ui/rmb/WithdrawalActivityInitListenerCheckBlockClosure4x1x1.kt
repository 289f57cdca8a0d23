/*
 * Gates a coin withdrawal submission behind the activity's checkAuth, passing the coin withdrawal
 * type, "8" and the coin pack id.
 */
package com.zalrotia.hlvideo.ui.rmb

class WithdrawalActivityInitListenerCheckBlockClosure4x1x1(private val activity: WithdrawalActivity) : () -> Unit {
    override fun invoke() {
        activity.checkAuth((activity.mCoinWithdrawalType ?: "1"), "8", activity.mCoinPackId) { result: Boolean ->
            // Submit only after the auth check passed
            if (result) {
                // Coin applications are submitted with "1", where the red flow sends "2".
                activity.viewModel.submitWithdrawalApply(
                    activity.mCoinConfigMoneyId.toString(),
                    "1",
                    activity.mCoinWithdrawalType.toString()
                )
            }
        }
    }
}
