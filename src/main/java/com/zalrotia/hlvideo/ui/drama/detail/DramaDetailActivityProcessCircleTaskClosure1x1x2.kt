/*
 * Handles clicks on the circle task: a finished animation or full progress resets the pause and
 * shown flags and opens the red pack dialog, otherwise a reminder toast appears.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.view.View
import f.k.a.ToastHelper

class DramaDetailActivityProcessCircleTaskClosure1x1x2(private val activity: DramaDetailActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        if (activity.mLocalInfoBean.animationDone || activity.binding.cpv.progressValue == 100) {
            activity.redPackDialogPause = false
            activity.dialogIsShowed = false
            activity.showRedPackDialog()
        } else ToastHelper.show("转满一圈即可领取奖励哦~")
    }
}
