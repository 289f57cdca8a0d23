/*
 * Loads an optional bar image off the main thread, then passes it with the link, title and
 * description to a main-thread step. The inputs arrive in AtomicReference holders, and the loaded
 * image is handed on in one too.
 */
package com.zalrotia.common.manager

import android.graphics.Bitmap
import com.cyvozo.ext.isNull
import com.cyvozo.ext.withContextMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

class NotificationManagerShowBackgroundRunningNotificationClosure(
    private val barImg: AtomicReference<String?>,
    private val linkUrl: AtomicReference<String?>,
    private val barTitle: AtomicReference<String?>,
    private val barDescribe: AtomicReference<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 有图片时先在 IO 线程加载
        val bitmap = AtomicReference<Bitmap?>(
            if (isNull(barImg.get())) {
                null
            } else {
                withContext(
                    Dispatchers.IO,
                    NotificationManagerShowBackgroundRunningNotificationClosure1x1(barImg)
                )
            }
        )

        withContextMain(
            NotificationManagerShowBackgroundRunningNotificationClosure1x2(linkUrl, barTitle, barDescribe, bitmap)
        )
    }
}
