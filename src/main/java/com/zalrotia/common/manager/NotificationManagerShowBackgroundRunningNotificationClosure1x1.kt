/*
 * Loads the notification's large icon synchronously with Glide, center-cropped with rounded
 * corners to a fixed square, and returns null instead of throwing when loading fails.
 */
package com.zalrotia.common.manager

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zalrotia.common.MyApplication
import com.xy.xframework.extensions.dpToPx
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * 同步加载通知栏大图标（54dp，4dp圆角）
 */
class NotificationManagerShowBackgroundRunningNotificationClosure1x1(
    private val barImg: AtomicReference<String?>
) : suspend (CoroutineScope) -> Bitmap? {

    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        val size = 54.dpToPx()
        val corner = 4.dpToPx()
        // submit().get() blocks until the bitmap is ready, so this must run off the main thread; a
        // null barImg, a failed request or an interruption all give null through runCatching.
        return Glide.with(MyApplication.instance)
            .asBitmap()
            .transform(
                CenterCrop(),
                RoundedCorners(corner)
            )
            .override(size, size)
            .load(barImg.get())
            .submit()
            .let { runCatching { it.get() }.getOrNull() }
    }
}
