/*
 * Gates a red withdrawal submission behind the activity's checkAuth, passing the red withdrawal
 * type, "7" and the red pack id.
 */
package com.zalrotia.hlvideo.ui.rmb

class WithdrawalActivityInitListenerCheckBlockClosure3x1x1(private val activity: WithdrawalActivity) : () -> Unit {
    override fun invoke() {
        // A null red withdrawal type reaches checkAuth as "1".
        activity.checkAuth((activity.mRedWithdrawalType ?: "1"), "7", activity.mRedPackId) { result: Boolean ->
            // Submit only after the auth check passed
            if (result) {
                activity.viewModel.submitWithdrawalApply(
                    activity.mRedConfigMoneyId.toString(),
                    "2",
                    activity.mRedWithdrawalType.toString()
                )
            }
        }
    }
}
