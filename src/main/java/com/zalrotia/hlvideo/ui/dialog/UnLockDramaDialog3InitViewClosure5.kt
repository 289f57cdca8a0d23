/*
 * A coroutine body that waits for a timeout given in seconds before it reveals the f view of the
 * dialog's binding.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 延迟显示关闭按钮
 */
class UnLockDramaDialog3InitViewClosure5(private val timeout: Long, private val dialog: UnLockDramaDialog3) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Converts to the milliseconds that delay expects, so 2 waits 2000 ms.
        val delayMillis = timeout * 1000
        delay(delayMillis)

        dialog.binding.let{
            it.f.visibility = View.VISIBLE
        }
    }
}
