/*
 * After a ten-second wait, re-registers the sign reminder through BusinessManager, but only when
 * both calendar permissions are granted and the stored reminder flag is already on.
 */
package com.zalrotia.common.ui.main

import android.Manifest
import com.zalrotia.common.manager.BusinessManager
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.manager.PermissionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MainActivityAutoSignReminderClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(10 * 1000L)
        if (PermissionManager.isGranted(Manifest.permission.READ_CALENDAR)
            && PermissionManager.isGranted(Manifest.permission.WRITE_CALENDAR)
            && DataStoreManager.signCalendarRemind
        ) {
            BusinessManager.signReminder {
                // A false result leaves the flag as it was; only a successful result writes true.
                if (it) DataStoreManager.signCalendarRemind = true
            }
        }
    }
}
