/*
 * Posts a system notification for a message. showNFView loads ext.content.image as a bitmap with
 * Glide. When the bitmap arrives, it builds a notification on the default channel whose tap opens
 * ClickDataActivity with the message as JSON. Subclasses build the collapsed and expanded
 * RemoteViews from that bitmap. The posted id is kept so dismissNFView can cancel that
 * notification later.
 */
package com.xy.awake.xypush.notification.bean

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.xy.awake.xypush.notification.ClickDataActivity
import com.xy.awake.xypush.notification.XyReCallMessage
import com.xy.common.ext.infoLog

/**
 * notification的view
 */
abstract class BaseNotificationNFView(message: XyReCallMessage) : BaseNFView(message) {
    /**
     * Set by showNFView; until then it is null and dismissNFView does nothing.
     */
    var mContext: Context? = null
    /**
     * Stays 0 until the image has loaded and the notification has been posted.
     */
    internal var currentNFId = 0

    override fun dismissNFView() {
        mContext?.run {
            NotificationManagerCompat.from(this).cancel(currentNFId)
        }

    }

    override fun showNFView(context: Context) {
        mContext = context
        val src = message.ext?.content?.image
        infoLog("NFViewFactory：BaseNotificationNFView", TAG)
        infoLog("showNFView()----------->start:src:$src", TAG)
        // Only onResourceReady posts anything, so a null src or a failed image load shows no
        // notification.
        Glide.with(context).asBitmap().load(src).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?
            ) {
                infoLog("showNFView()----------->end:shownotification", TAG)

                val baseCompatBuilder =
                    NotificationCompat.Builder(context, CHANNEL_DEFAULT_ID).setSmallIcon(
                        context.applicationInfo.icon
                    ).setContentTitle(message.title).setContentText(message.message)
                        .setAutoCancel(true)
                val clickIntent = Intent(context, ClickDataActivity::class.java)
                clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The whole message is serialized so that ClickDataActivity can rebuild it,
                // including ext.
                clickIntent.putExtra(Intent.EXTRA_TEXT, JSON.toJSONString(message))
                baseCompatBuilder.setContentIntent(
                    PendingIntent.getActivity(
                        context, NOTIFICATION_ID + 1, clickIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )

                if (ContentViewLayout(context, resource) != null) {
                    baseCompatBuilder.setContent(ContentViewLayout(context, resource))
                }
                if (ContentViewLayout(context, resource) != null) {
                    baseCompatBuilder.setCustomBigContentView(
                        CustomBigContentViewLayout(
                            context, resource
                        )
                    )
                }
                val notification: Notification = baseCompatBuilder.build()
                //notification id相同会被覆盖，每次递增
                NOTIFICATION_ID++
                currentNFId = NOTIFICATION_ID
                // Remembers this id so that dismissNFView cancels only this notification.
                NotificationManagerCompat.from(context).notify(currentNFId, notification)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * Builds the expanded layout; it receives the same loaded bitmap as ContentViewLayout.
     */
    abstract fun CustomBigContentViewLayout(
        context: Context, resource: Bitmap
    ): RemoteViews

    abstract fun ContentViewLayout(context: Context, resource: Bitmap): RemoteViews

    companion object {
        private const val TAG = "XPush"
    }
}
