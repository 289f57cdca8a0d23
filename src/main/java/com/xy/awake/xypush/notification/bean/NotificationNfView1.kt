/*
 * Builds the two RemoteViews for a recall notification, each showing the given bitmap in
 * iv_content: layout 1 for the content view and the shared layout n for the big content view.
 */
package com.xy.awake.xypush.notification.bean

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import com.xy.awake.xypush.notification.XyReCallMessage
import com.xy.recall.R

class NotificationNfView1(message: XyReCallMessage) : BaseNotificationNFView(message) {

    override fun ContentViewLayout(context: Context, resource: Bitmap): RemoteViews =
        RemoteViews(context.packageName, R.layout.nfv_custom_layout_1).apply {
            setImageViewBitmap(R.id.iv_content, resource)
        }

    override fun CustomBigContentViewLayout(context: Context, resource: Bitmap): RemoteViews =
        RemoteViews(context.packageName, R.layout.nfv_custom_layout_n).apply {
            setImageViewBitmap(R.id.iv_content, resource)
        }
}
