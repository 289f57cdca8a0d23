/*
 * Records that the notification dialog was shown and sets the stored first-notification flag to
 * false.
 */
package com.zalrotia.common.ui.main

import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.util.TrackUtil

object MainActivityOnCreateDialogClosure1x1 : () -> Unit {
    override fun invoke() {
        TrackUtil.pushDialogShow()
        DataStoreManager.isFirstNotification = false
    }
}
