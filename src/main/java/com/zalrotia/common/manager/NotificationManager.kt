/*
 * Shows and removes a persistent notification as the app moves between foreground and background,
 * and opens the system notification settings. On BACKGROUND, notifyBackgroundRunning takes title,
 * text, image and link from the last watched drama, or else from the parsed
 * resident_notification_bar_config, and may also read push_bar_config. It then starts a coroutine
 * that hands those values to a closure. On FOREGROUND it cancels both pending jobs and removes the
 * notification with id 23900. showNotification is the shared step that creates the channel and
 * posts, and it does nothing while notifications are disabled.
 */
package com.zalrotia.common.manager

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.zalrotia.common.MyApplication
import com.zalrotia.common.bean.NotificationConfigBean
import com.cyvozo.ext.isNull
import com.zalrotia.common.ext.withParams
import com.zalrotia.freehappy.R
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.cyvozo.ext.launchIOCatch
import com.xy.common.ext.debugLog
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.lifecycle.ActivityStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReference

object NotificationManager {
    private const val NOTIFICATION_ID = 23905 //通知id
    private const val BACKGROUND_RUNNING_CHANNEL_ID = "BackgroundRunning"
    private const val BACKGROUND_RUNNING_CHANNEL_NAME = "后台运行"
    private const val BACKGROUND_RUNNING_CHANNEL_DESC = "应用后台运行时的提示"
    private const val BACKGROUND_RUNNING_NOTIFICATION_ID = 23900

    /**
     * Each field holds the latest coroutine started by its show method, so the next call, or a
     * FOREGROUND event, can cancel it.
     */
    private var showNotificationJob: Job? = null
    private var showPushBarJob: Job? = null

    /**
     * 主动清理通知
     */
    private fun notificationCancel(notificationId: Int) {
        // Called from the FOREGROUND branch with BACKGROUND_RUNNING_NOTIFICATION_ID; while
        // notifications are disabled the id is left alone.
        val managerCompat = NotificationManagerCompat.from(MyApplication.instance)
        if (managerCompat.areNotificationsEnabled()) {
            managerCompat.cancel(notificationId)
        }
    }

    /**
     * 后台运行通知
     */
    private fun showBackgroundRunningNotification() {
        // When examinePackageFlag is "1" the method returns before reading any data, so no
        // background notification is posted.
        if (XAdDataStoreManager.examinePackageFlag == "1") return
        //优先判断最后一次观看的短剧
        val barTitle = AtomicReference<String?>()
        val barDescribe = AtomicReference<String?>()
        val barImg = AtomicReference<String?>()
        val linkUrl = AtomicReference<String?>()
        val lastWatchDramaBean = DataStoreManager.lastWatchDramaBean
        // The last watched drama wins over the configured bar; a drama at index 5 gives the
        // description "观看至第5集", and its link carries dramaId, sourceType and exposedTypeFrom "22"
        // through withParams.
        if (lastWatchDramaBean.isAvailable) {
            barTitle.set(lastWatchDramaBean.title)
            barDescribe.set("观看至第${lastWatchDramaBean.index}集")
            barImg.set(lastWatchDramaBean.coverImage)
            linkUrl.set(
                "/app/DramaDetailActivity".withParams("dramaId", lastWatchDramaBean.id)
                    .withParams("sourceType", lastWatchDramaBean.sourceType)
                    .withParams("exposedTypeFrom", "22")
            )
        } else {
            //其次判断常驻通知
            val residentNotificationBar = DataStoreManager.globalConfig.resident_notification_bar_config
            debugLog("resident_notification_bar_config = $residentNotificationBar", "NotificationManager")
            if (isNull(residentNotificationBar)) return
            var notificationConfigBean: NotificationConfigBean? = null
            // Blank text skips parsing and a parse exception is swallowed, so a malformed config
            // leaves the bean null and the title check below returns.
            try {
                if (!residentNotificationBar.isNullOrBlank()) {
                    notificationConfigBean =
                        JSON.parseObject(residentNotificationBar, object : TypeReference<NotificationConfigBean>() {})
                }
            } catch (e: Exception) {
                notificationConfigBean = null
            }
            if (notificationConfigBean != null) {
                barTitle.set(notificationConfigBean?.barTitle)
                barDescribe.set(notificationConfigBean?.barDescribe)
                barImg.set(notificationConfigBean?.barImg)
                linkUrl.set(notificationConfigBean?.linkUrl)
            }
        }
        // With no title from either source nothing is shown.
        if (isNull(barTitle.get())) return

        debugLog("showBackgroundRunningNotification ${barTitle.get()}", "NotificationManager")
        // The earlier call's coroutine is cancelled before a new one starts; each launch gets a
        // fresh CoroutineScope, so the job field is the only handle to it.
        showNotificationJob?.cancel()
        showNotificationJob = CoroutineScope(Dispatchers.Default).launchIOCatch {
            NotificationManagerShowBackgroundRunningNotificationClosure(barImg, linkUrl, barTitle, barDescribe)(this)
        }
    }

    /**
     * @param title    在通知标题上显示的文本，同 {@link Notification.Builder#setContentTitle(CharSequence)}
     * @param content  在通知的正文中显示的文本，同 {@link Notification.Builder#setContentText(CharSequence)}
     * @param largeIcon 在通知的左侧显示大图标，同{@link Notification.Builder#setLargeIcon(Bitmap)}
     * @param pendingIntent 指定点击通知时启动的Activity，同{@link Notification.Builder#setContentIntent(PendingIntent)}
     */
    internal fun showNotification(
        title: String? = null,
        content: String? = null,
        largeIcon: Bitmap? = null,
        pendingIntent: PendingIntent? = null,

        channelId: String,
        channelName: String,
        channelDesc: String,

        notificationId: Int
    ) {
        val mContext = MyApplication.instance
        val mManagerCompat = NotificationManagerCompat.from(mContext)
        debugLog("showNotification notificationId=$notificationId, ${mManagerCompat.areNotificationsEnabled()}", "NotificationManager")
        // All posting happens inside this check, so while notifications are disabled no channel is
        // created and nothing is posted.
        if (mManagerCompat.areNotificationsEnabled()) {
            // Channels exist from Android 8.0. Creating one with an existing id adds no second
            // channel, and the IMPORTANCE_HIGH set here outranks the builder's PRIORITY_DEFAULT on
            // those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = android.app.NotificationManager.IMPORTANCE_HIGH //锁屏显示通知
                val notificationChannel = NotificationChannel(channelId, channelName, importance)
                notificationChannel.description = channelDesc //渠道描述
                notificationChannel.setShowBadge(false)
                (mContext.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).createNotificationChannel(
                    notificationChannel
                )
            }
            // setOnlyAlertOnce lets a re-post with the same id update silently, and setOngoing
            // blocks swiping; tapping (autoCancel) or notificationCancel removes it.
            val builder = NotificationCompat.Builder(mContext, BACKGROUND_RUNNING_CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_logo) //小图标（通知栏）
                .setShowWhen(true) //是否显示时间
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)  //设置此通知优先级
                .setAutoCancel(true) //设置通知被点击一次是否自动取消
                .setOnlyAlertOnce(true) //仅第一次通知时响铃
                .setOngoing(true) //setOngoing为true,就是常驻通知  false可以滑动清除
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE) //锁屏展示

            if (!isNull(title)) {
                builder.setContentTitle(title)
            }
            if (!isNull(content)) {
                builder.setContentText(content)
            }
            largeIcon?.let {
                builder.setLargeIcon(it) //大图标（通知栏）
            }
            pendingIntent?.let {
                builder.setContentIntent(it)
            }
            debugLog("mManagerCompat.notify", "NotificationManager")
            // Posting with an id already shown replaces that notification rather than adding
            // another.
            mManagerCompat.notify(notificationId, builder.build())
        }
    }

    /**
     * 打开通知权限设置
     */
    fun jumpNotificationSetting() {
        // NEW_TASK is required because the activity is started from the application context, not
        // from an Activity.
        val intent = Intent()
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                intent.putExtra("android.provider.extra.APP_PACKAGE", MyApplication.instance.packageName)
                intent.putExtra("android.provider.extra.CHANNEL_ID", MyApplication.instance.applicationInfo.uid)
            } else {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                intent.putExtra("app_package", MyApplication.instance.packageName)
                intent.putExtra("app_uid", MyApplication.instance.applicationInfo.uid)
            }
            MyApplication.instance.startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.setData(Uri.fromParts("package", MyApplication.instance.packageName, null))
            intent.putExtra("package", MyApplication.instance.packageName)
            MyApplication.instance.startActivity(intent)
        }
    }

    //判断通知权限是否打开
    fun notificationEnabled(jumpSetting: Boolean = true): Boolean {
        // When the result is false and jumpSetting is true (the default), the settings page opens
        // as a side effect; the returned value is the state before any user change.
        val boolean = NotificationManagerCompat.from(MyApplication.instance).areNotificationsEnabled()
        // 未开启通知，直接跳转系统授权
        if (!boolean && jumpSetting) {
            jumpNotificationSetting()
        }
        return boolean
    }

    /**
     * Activity前后台状态变化通知监听
     */
    fun notifyBackgroundRunning() {
        ActivityManager.observeForever {
            when (it) {
                ActivityStateType.BACKGROUND -> {
                    // The push bar is shown alongside the background notification only when
                    // notice_push_switch is exactly 1.
                    showBackgroundRunningNotification()
                    debugLog("notice_push_switch= ${DataStoreManager.functionSwitchBean.notice_push_switch}", "NotificationManager")
                    val switch = DataStoreManager.functionSwitchBean.notice_push_switch
                    if (switch == 1) showNotificationPushBar()
                }

                ActivityStateType.FOREGROUND -> {
                    // Only id 23900 is removed here, the id
                    // NotificationManagerShowBackgroundRunningNotificationClosure1x2 posts with.
                    showNotificationJob?.cancel()
                    showPushBarJob?.cancel()
                    notificationCancel(BACKGROUND_RUNNING_NOTIFICATION_ID)
                }

                else -> {}
            }
        }
    }

    /**
     * Applies the same examinePackageFlag check; isShowPushNotification is only logged and decides
     * nothing.
     */
    fun showNotificationPushBar() {
        debugLog("examinePackageFlag= ${XAdDataStoreManager.examinePackageFlag}", "NotificationManager")
        if (XAdDataStoreManager.examinePackageFlag == "1") return
        debugLog("isShowPushNotification= ${DataStoreManager.isShowPushNotification}", "NotificationManager")
        val pushNotification = DataStoreManager.globalConfig.push_bar_config
        debugLog("push_bar_config= $pushNotification", "NotificationManager")
        if (isNull(pushNotification)) return
        var notificationConfigBean: NotificationConfigBean? = null
        try {
            if (!pushNotification.isNullOrBlank()) {
                notificationConfigBean = JSON.parseObject(pushNotification, NotificationManagerShowNotificationPushBarInlinedToObjectClosure())
            }
        } catch (e: Exception) {
            notificationConfigBean = null
        }
        if (notificationConfigBean == null) return
        val barTitle = notificationConfigBean?.barTitle
        val barDescribe = notificationConfigBean?.barDescribe
        val barImg = notificationConfigBean?.barImg
        val linkUrl = notificationConfigBean?.linkUrl
        // Only barTitle is required; a missing image, description or link reaches the closure as
        // null.
        if (isNull(barTitle)) return
        debugLog("showNotificationPushBar $barTitle, $barImg", "NotificationManager")

        showPushBarJob?.cancel()
        showPushBarJob = CoroutineScope(Dispatchers.Default).launchIOCatch {
            NotificationManagerShowNotificationPushBarClosure(barImg, linkUrl, barTitle, barDescribe)(this)
        }
    }
}
