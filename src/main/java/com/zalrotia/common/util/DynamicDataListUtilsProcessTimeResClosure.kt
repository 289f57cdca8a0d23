/*
 * Suspends until another callback sets the shared isShow flag to true. It checks the flag every
 * 500 ms, logs the activity's lifecycle state on each check, and then returns 1.
 */
package com.zalrotia.common.util

import android.app.Activity
import com.zalrotia.common.base.MBBaseActivity
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DynamicDataListUtilsProcessTimeResClosure(
    private val isShow: AtomicReference<Boolean?>,
    private val act: Activity,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        // A null flag counts as not shown, so if the flag is never set this loop runs until the
        // coroutine is cancelled.
        while (isShow.get() != true) {
            // 等待dialog 显示
            DynamicDataListUtils.log(
                "XThemeVirtualDialog !isShow ${(act as MBBaseActivity<*, *>).lifecycle.currentState} ${(act as MBBaseActivity<*, *>).TAG}"
            )
            delay(500)
        }
        return 1
    }
}
