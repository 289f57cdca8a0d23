package com.zalrotia.common.manager

import android.app.Notification
import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.AppStart
import com.zalrotia.common.MyApplication
import com.zalrotia.common.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The notification shown while the app is in the background. Nothing in the app saves the drama
 * last watched (DataStoreManager.lastWatchDramaBean), so it shows the server's resident bar.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class NotificationManagerTest {

    @get:Rule
    val start = AppStart()

    /** The app's background notification on the phone's notification shade, if shown. */
    private fun shown(): Notification? =
        shadowOf(MyApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).getNotification(23900)

    /** A first start with the server's resident bar set to [bar], and the app sent to the background. */
    private fun toBackground(bar: JSONObject) {
        start.server.data().getJSONObject("config").put("resident_notification_bar_config", bar.toJSONString())
        AppStart.toMain()
        AppStart.home()
        AppStart.settle { shown() != null }
    }

    private val bar = JSONObject().apply {
        put("barTitle", "今日新剧上线")
        put("barDescribe", "点击查看")
        put("linkUrl", "freehappy://app/SettingActivity")
    }

    @Test
    fun inTheBackgroundTheServersBarIsShownAndItsTapOpensItsLink() {
        toBackground(bar)
        val notification = shown()!!
        assertEquals("今日新剧上线", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("点击查看", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        notification.contentIntent.send()
        AppStart.settle { ActivityManager.getCurrentActivity() is SettingActivity }
        assertTrue(ActivityManager.getCurrentActivity() is SettingActivity)
    }

    @Test
    fun aBarWithoutALinkIsShownToo() {
        toBackground(JSONObject().apply { put("barTitle", "今日新剧上线"); put("barDescribe", "点击查看") })
        assertEquals("今日新剧上线", shown()?.extras?.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    @Test
    fun backInTheForegroundTheNotificationGoes() {
        toBackground(bar)
        val main = ActivityManager.getCurrentActivity()!!
        AppStart.controller(main).restart().resume()
        AppStart.settle { shown() == null }
        assertNull(shown())
    }
}
