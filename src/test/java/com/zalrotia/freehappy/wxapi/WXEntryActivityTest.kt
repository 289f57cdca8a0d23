package com.zalrotia.freehappy.wxapi

import android.os.Looper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.xy.common.base.XBaseConfig
import com.zalrotia.pay.wx.WeChatPay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    private fun respond(transaction: String, code: String): WXEntryActivity {
        XBaseConfig.application = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        page.onResp(SendAuth.Resp().apply { this.transaction = transaction; errCode = BaseResp.ErrCode.ERR_OK; this.code = code })
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test
    fun anAuthResponseGoesToWeChatPayAndClosesThePage() {
        val page = respond("auth", "wx-code-7")
        assertEquals("wx-code-7", WeChatPay.authCallback.value?.authCode)
        assertTrue(page.isFinishing)
    }

    @Test
    fun aLoginResponsePostsTheWechatCode() {
        val codes = mutableListOf<String>()
        LiveEventBus.get<String>("wechatCode").observeForever { codes.add(it) }
        respond("login", "wx-code-8")
        assertEquals(listOf("wx-code-8"), codes)
    }
}
