/*
 * Coroutine body that logs the current countDelay value and then runs the optional callback,
 * ignoring the given scope. It returns null when no callback is set and Unit otherwise.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.xy.common.ext.debugLog
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class DramaDetailActivityShowingNewDialogClosure1x1(
    private val countDelay: AtomicReference<Long?>,
    private val dramaActivity: DramaDetailActivity,
    private val callback: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        debugLog("showingNewDialog callback ${countDelay.get()}", dramaActivity.TAG)
        return callback?.invoke()
    }
}
