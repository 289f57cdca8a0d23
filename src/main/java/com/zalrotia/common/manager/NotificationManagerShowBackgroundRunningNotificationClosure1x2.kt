/*
 * Builds a tap action that restarts MainActivity with the chosen link, then posts through
 * NotificationManager.showNotification. It uses the background-running channel values and id
 * 23900, equal to BACKGROUND_RUNNING_NOTIFICATION_ID, so the FOREGROUND handler removes it.
 */
package com.zalrotia.common.manager

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import com.zalrotia.common.MyApplication
import com.zalrotia.common.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * 构建点击跳转并展示后台运行通知
 */
class NotificationManagerShowBackgroundRunningNotificationClosure1x2(
    private val linkUrl: AtomicReference<String?>,
    private val barTitle: AtomicReference<String?>,
    private val barDescribe: AtomicReference<String?>,
    private val bitmap: AtomicReference<Bitmap?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val intent = Intent(MyApplication.instance, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK replaces any existing task; the link goes into both the data
        // Uri (null when linkUrl is null) and the url extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = linkUrl.get()?.let { Uri.parse(it) }
        intent.putExtra("url", linkUrl.get())
        intent.putExtra("showStartWay", "2")
        var flag = PendingIntent.FLAG_UPDATE_CURRENT
        // From API 31 a mutability flag is required, so only FLAG_IMMUTABLE is used; below that,
        // FLAG_UPDATE_CURRENT refreshes extras of an existing request-code-0 PendingIntent.
        if (Build.VERSION.SDK_INT >= 31) {
            flag = PendingIntent.FLAG_IMMUTABLE
        }
        val pendingIntent = PendingIntent.getActivity(MyApplication.instance, 0, intent, flag)
        NotificationManager.showNotification(
            barTitle.get(),
            barDescribe.get(),
            bitmap.get(), pendingIntent,
            "BackgroundRunning",
            "后台运行",
            "应用后台运行时的提示",
            23900
        )
    }
}
