/*
 * A suspending block that waits timeMills milliseconds in the given coroutine scope and then asks
 * the activity's mDialogList to show its dialog.
 */
package com.cyvozo.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class XThemeBaseActivityShowPriorityDialogClosure(
    private val timeMills: Long,
    private val activity: XThemeBaseActivity<*, *>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(timeMills)
        activity.mDialogList.showDialog()
    }
}
