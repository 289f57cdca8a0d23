package com.umeng.socialize.listener

import android.app.Activity
import android.os.Looper
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareCallbackTest {

    private val heard = mutableListOf<String>()

    private val shareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) { heard.add("start $platform") }
        override fun onResult(platform: SHARE_MEDIA) { heard.add("result $platform") }
        override fun onError(platform: SHARE_MEDIA, t: Throwable) { heard.add("error $platform ${t.message}") }
        override fun onCancel(platform: SHARE_MEDIA) { heard.add("cancel $platform") }
    }

    private val authListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) { heard.add("start $platform") }
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) { heard.add("complete $platform $data") }
        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) { heard.add("error $platform ${t.message}") }
        override fun onCancel(platform: SHARE_MEDIA, action: Int) { heard.add("cancel $platform") }
    }

    @Test
    fun aShareWithoutTheWechatAppRunsStartThenErrorOnTheMainThread() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
            .withMedia(UMWeb("https://h5.example/drama/1001").apply { title = "好剧" })
            .setCallback(shareListener).share()
        assertTrue(heard.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("start WEIXIN", "error WEIXIN 没有安装应用: com.tencent.mm"), heard)
    }

    @Test
    fun shareEventsReachOnlyTheListenerOfTheirPlatform() {
        val wrapper = ListenerWrapper().apply { shareListeners[SHARE_MEDIA.WEIXIN.ordinal] = shareListener }
        ShareCallback(wrapper, SHARE_MEDIA.WEIXIN.ordinal, "page").onResult(SHARE_MEDIA.WEIXIN)
        ShareCallback(wrapper, SHARE_MEDIA.WEIXIN_CIRCLE.ordinal, "page").onResult(SHARE_MEDIA.WEIXIN_CIRCLE)
        ShareCallback(wrapper, SHARE_MEDIA.WEIXIN.ordinal, "page").onCancel(SHARE_MEDIA.WEIXIN)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("result WEIXIN", "cancel WEIXIN"), heard)
    }

    @Test
    fun authEventsRunTheirTasksForTheAuthAndAnalyticsListeners() {
        val media = SHARE_MEDIA.WEIXIN.ordinal
        val wrapper = ListenerWrapper().apply {
            authListeners[media] = authListener
            authAnalyticsListeners[media] = authListener
        }
        val auth = AuthCallback(wrapper, media, "login")
        auth.onStart(SHARE_MEDIA.WEIXIN)
        auth.onComplete(SHARE_MEDIA.WEIXIN, 0, mapOf("uid" to "u1"))
        AuthAnalyticsCallback(wrapper, media, true, "login").onError(SHARE_MEDIA.WEIXIN, 0, IllegalStateException("denied"))
        auth.onCancel(SHARE_MEDIA.WEIXIN, 0)
        assertTrue(heard.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("start WEIXIN", "complete WEIXIN {uid=u1}", "error WEIXIN denied", "cancel WEIXIN"), heard)
    }
}
