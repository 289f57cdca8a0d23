/*
 * Fetches an optional bar image, then on the main thread posts a notification that opens
 * MainActivity with the link. The image step finishes before the main-thread block starts, so the
 * bitmap is settled by then. After posting, a push-show event is tracked and
 * DataStoreManager.isShowPushNotification is set to true.
 */
package com.zalrotia.common.manager

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zalrotia.common.MyApplication
import com.cyvozo.ext.isNull
import com.zalrotia.common.ui.main.MainActivity
import com.zalrotia.common.util.TrackUtil
import com.cyvozo.ext.withContextMain
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationManagerShowNotificationPushBarClosure(
    private val barImg: String?,
    private val linkUrl: String?,
    private val barTitle: String?,
    private val barDescribe: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val pushBitmap = if (isNull(barImg)) null else {
            withContext(Dispatchers.IO) {
                // submit().get() blocks the IO thread until Glide finishes, and runCatching turns
                // any load error into a null bitmap instead of stopping the notification.
                Glide.with(MyApplication.instance)
                    .asBitmap()
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(4.dpToPx())))
                    .load(barImg)
                    .submit()
                    .let { runCatching { it.get() }.getOrNull() }
            }

        }
        withContextMain {
            //点击通知打开 MainActivity 并带上链接
            val intent = Intent(MyApplication.instance, MainActivity::class.java).apply {
                // NEW_TASK is needed to start an activity from the application context; with
                // CLEAR_TASK any existing task is cleared and MainActivity becomes its root.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                // A null linkUrl leaves data unset instead of calling Uri.parse.
                data = linkUrl?.let { Uri.parse(it) }
                putExtra("url", linkUrl)
                putExtra("showStartWay", "2")
                putExtra("pushName", "点击内容")
                putExtra("pushContent", barTitle)
            }
            // From Android 12 a PendingIntent must declare mutability, so FLAG_IMMUTABLE is used
            // there; older versions use FLAG_UPDATE_CURRENT to refresh the extras.
            val piFlag =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            val clickIntent =
                PendingIntent.getActivity(MyApplication.instance, 0, intent, piFlag)

            TrackUtil.pushShow(barTitle)
            //主线程
            NotificationManager.showNotification(
                barTitle,
                barDescribe,
                pushBitmap,
                clickIntent,
                "BackgroundRunning",
                "后台运行",
                "应用后台运行时的提示",
                23905
            )
            DataStoreManager.isShowPushNotification = true
            debugLog(
                "showNotificationPushBar isShowPushNotification=${DataStoreManager.isShowPushNotification}",
                "NotificationManager"
            )
        }
    }
}
