/*
 * A suspending callback that sleeps for timeout seconds, then sets the f view of the dialog's
 * binding to VISIBLE.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class UnLockDramaDialog3InitViewClosure4(private val timeout: Long, private val dialog: UnLockDramaDialog3) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The timeout is in seconds, so a value of 5 gives a 5000 ms delay.
        val delayMillis = timeout * 1000
        delay(delayMillis)
        dialog.binding.let{
            it.f.visibility = View.VISIBLE
        }
    }
}
