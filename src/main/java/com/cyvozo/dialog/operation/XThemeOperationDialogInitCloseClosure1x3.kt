package com.cyvozo.dialog.operation

import com.cyvozo.bean.XThemeOperationBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Dismisses the dialog after the configured auto close delay in seconds.
 */
class XThemeOperationDialogInitCloseClosure1x3(
    private val data: XThemeOperationBean,
    private val dialog: XThemeOperationDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null mark counts as zero, so the dialog closes at once. Allowing state loss keeps the
        // dismiss from throwing after the state is saved.
        val seconds = data.autoCloseMark ?: 0
        delay(seconds * 1_000L)
        dialog.dismissAllowingStateLoss()
    }
}
