/*
 * Logs a reward-dialog show event for the current drama, tagged "短剧", then hides the detail
 * screen's divider.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.view.View
import com.zalrotia.common.util.TrackUtil

class DramaDetailActivityShowRedPackDialogClosure2x1(
    private val activity: DramaDetailActivity
) : () -> Unit {
    override fun invoke() {
        TrackUtil.rewardDialogShow(
            activity.mDramaBean?.id.toString(),
            activity.mDramaBean?.title,
            activity.mDramaBean?.sourceType,
            "短剧"
        )
        activity.binding.vDivider.visibility = View.GONE
    }
}
