/*
 * Handles a rewarded-ad result for RewardNewUserRedDialog, branching on the step flag captured
 * when the ad was played. Step "1" moves to stepTwo whatever the result, step "2" moves to
 * stepThree only when result.result is non-null, and step "3" invokes block and dismisses on a
 * non-null result. Any other flag, including null, changes nothing.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.view.View
import com.zalrotia.common.bean.AdResult
import com.zalrotia.common.util.TrackUtil

/**
 * 激励视频广告结果回调
 *
 * 根据当前的弹窗步骤（dialogFlag）进行不同的UI更新处理。
 */
class RewardNewUserRedDialogPlayRewardAdClosure1x1x2(
    private val dialogFlag: String?,
    private val dialog: RewardNewUserRedDialog
) : Function1<AdResult, Unit> {

    override fun invoke(result: AdResult) {
        // Every branch except a successful step "3" makes the close view visible, so the user can
        // leave after a failed ad.
        when (dialogFlag) {
            "1" -> {
                // 步骤1：切换到第二步
                dialog.dialogType = "stepTwo"
                dialog.binding.stepOneLayout.visibility = View.GONE
                dialog.binding.nextStepLayout.visibility = View.VISIBLE
                dialog.binding.closeView.visibility = View.VISIBLE
                // The countdown is stopped here as well, so it does not keep running behind step
                // two.
                dialog.timeDownJob?.cancel()
                dialog.timeDownJob = null
                TrackUtil.newShowMoney("2")
                dialog.playDialogAnimation(dialogFlag)
            }

            "2" -> {
                // 步骤2：有广告结果时切换到第三步
                dialog.binding.closeView.visibility = View.VISIBLE
                // With a null result the dialog stays on its current layout, with only the close
                // button added.
                result.result?.let {
                    dialog.dialogType = "stepThree"
                    dialog.binding.stepOneLayout.visibility = View.GONE
                    dialog.binding.nextStepLayout.visibility = View.VISIBLE
                    dialog.playDialogAnimation(dialogFlag)
                    TrackUtil.newShowMoney("3")
                }
            }

            "3" -> {
                // 步骤3：有广告结果时回调并关闭弹窗
                if (result.result != null) {
                    dialog.block?.invoke(true)
                    // Dismissing with state loss allowed avoids an IllegalStateException if the ad
                    // result arrives after the dialog's state was saved.
                    dialog.dismissAllowingStateLoss()
                } else {
                    dialog.binding.closeView.visibility = View.VISIBLE
                }
            }
        }
    }
}
