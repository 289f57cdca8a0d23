/*
 * Handles a button press in the unlock ad dialog. It records a click event, then either opens a
 * calendar reminder URL or forwards the state, URL and isRetention flag to the activity's
 * unlockAdCallback.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.zalrotia.common.ext.navigation
import com.zalrotia.common.util.TrackUtil

class DramaDetailActivityShowUnlockAdDialogClosure3x3(
    private val activity: DramaDetailActivity, private val isRetention: Boolean
) : (Int?, String?, String?) -> Unit {

    override fun invoke(state: Int?, url: String?, btnType: String?) {
        // showFrom is "1" only when exposedTypeFrom is "5"; any other value, including the "7" set
        // after a rewarded unlock, gives "2".
        val showFrom = if (activity.exposedTypeFrom == "5") {
            "1"
        } else {
            "2"
        }
        TrackUtil.dramaUnlockPopDialogClick(
            showFrom,
            activity.mDramaBean?.id.toString(),
            activity.mDramaBean?.title,
            activity.needUnLockIndex.toString(),
            activity.mDramaBean?.sourceType,
            btnType,
            activity.mDramaBean?.adUnlockBeforeDialog?.dialogType
        )
        // A state of 0 clears dramaWidgetCallback before either branch below runs.
        if (state == 0) {
            activity.dramaWidgetCallback = null
        }
        // A URL containing /calendarReminder bypasses unlockAdCallback: the unlock view is shown
        // and then the URL is navigated to.
        if (url != null && url.contains("/calendarReminder")) {
            activity.showUnlockView()
            url.navigation()
        } else {
            activity.unlockAdCallback(state, url, isRetention)
        }

    }

}
