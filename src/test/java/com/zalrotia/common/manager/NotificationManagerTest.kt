package com.zalrotia.common.manager

import android.app.Notification
import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.hlvideo.ui.his.HistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class NotificationManagerTest {

    @get:Rule
    val start = AppStart()

    private fun notifications() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)

    @Test
    fun inTheBackgroundTheServersResidentNotificationShowsAndATapOpensItsLink() {
        start.server.data().getJSONObject("config").put("resident_notification_bar_config",
            JSONObject().fluentPut("barTitle", "追剧提醒").fluentPut("barDescribe", "看看你的观看历史").fluentPut("linkUrl", "/app/HistoryActivity").toJSONString())
        AppStart.toMain()
        AppStart.home()
        AppStart.settle { notifications().getNotification(23900) != null }
        val notice = notifications().getNotification(23900)
        assertEquals("追剧提醒", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("看看你的观看历史", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        notice.contentIntent.send()
        AppStart.settle { ActivityManager.getCurrentActivity() is HistoryActivity }
        assertTrue(ActivityManager.getCurrentActivity() is HistoryActivity)
    }
}
