/*
 * Handles the dialog's button choice. A value of 1 records click "2" and opens the notification
 * settings. Any other value records click "1" only.
 */
package com.zalrotia.common.ui.main

import com.zalrotia.common.manager.NotificationManager
import com.zalrotia.common.util.TrackUtil

object MainActivityOnCreateDialogClosure1x2 : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it == 1) {
            TrackUtil.pushDialogClick("2")
            NotificationManager.jumpNotificationSetting()
        } else
            TrackUtil.pushDialogClick("1")
    }
}
