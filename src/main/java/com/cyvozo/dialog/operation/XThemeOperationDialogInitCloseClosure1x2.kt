/*
 * Reveals the close button once the bean's delayShowCloseButton seconds have passed, with null
 * counted as zero.
 */
package com.cyvozo.dialog.operation

import android.widget.ImageView

import androidx.core.view.isVisible

import com.cyvozo.bean.XThemeOperationBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Shows the close button after the configured delay in seconds.
 */
class XThemeOperationDialogInitCloseClosure1x2(
    private val data: XThemeOperationBean,
    private val closeButton: ImageView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val seconds = data.delayShowCloseButton ?: 0
        // Seconds become milliseconds here; if the coroutine is cancelled during this delay, the
        // button stays hidden.
        delay(seconds * 1_000L)
        closeButton.isVisible = true
    }
}
