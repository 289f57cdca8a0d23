package com.xy.rcdc

import cn.jpush.android.api.CustomMessage
import com.heytap.msp.push.mode.DataMessage
import com.huawei.hms.push.RemoteMessage
import com.vivo.push.model.UnvarnishedMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xy.rcdc.consts.MESSAGE_TYPE
import com.xy.rcdc.consts.NOTIFICATION_TYPE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ConverterTest {

    private val comeIn = """{"content":{"title":"新剧上线","content":"快来看","image":"http://img/1.png"},
        "sign":{"sn":"sn1","recall":1,"style":2,"touch_way":3},
        "landing":{"type":4,"rule":{"link_url":"app://drama?id=5","android_url":"a","ios_url":"i"}}}"""

    @Test
    fun passThroughMessagesKeepEachVendorsFields() {
        val jpush = Converter.converter(MESSAGE_TYPE.JPUSH, CustomMessage().apply {
            messageId = "j1"; title = "t"; message = "m"; extra = "{}"; senderId = "s"
        })!!
        assertEquals(listOf("j1", "t", "m", "{}", "s"), listOf(jpush.messageId, jpush.title, jpush.content, jpush.extra, jpush.senderId))
        assertEquals(MESSAGE_TYPE.JPUSH, jpush.platformType)

        val huawei = Converter.converter(MESSAGE_TYPE.HUAWEI,
            RemoteMessage("h1", "from", "{\"k\":1}", RemoteMessage.Notification("ht", "hb")))!!
        assertEquals(listOf("h1", "ht", "hb", "{\"k\":1}", "from"), listOf(huawei.messageId, huawei.title, huawei.content, huawei.extra, huawei.senderId))

        val oppo = Converter.converter(MESSAGE_TYPE.OPPO, DataMessage().apply {
            messageID = "o1"; title = "ot"; description = "od"; content = "oc"
        })!!
        assertEquals(listOf("o1", "ot", "oc", "od"), listOf(oppo.messageId, oppo.title, oppo.content, oppo.extra))

        val vivo = Converter.converter(MESSAGE_TYPE.VIVO, UnvarnishedMessage().apply {
            msgId = 42; message = "vt"; tragetContent = "vc"; params = mapOf("a" to "b")
        })!!
        assertEquals(listOf("42", "vt", "vc", "{\"a\":\"b\"}"), listOf(vivo.messageId, vivo.title, vivo.content, vivo.extra))

        val xiaomi = Converter.converter(MESSAGE_TYPE.XIAOMI, MiPushMessage().apply {
            messageId = "x1"; title = "xt"; content = "xc"; userAccount = "u"; extra = mapOf("c" to "d")
        })!!
        assertEquals(listOf("x1", "xt", "xc", "u", "{\"c\":\"d\"}"), listOf(xiaomi.messageId, xiaomi.title, xiaomi.content, xiaomi.senderId, xiaomi.extra))
        assertEquals(MESSAGE_TYPE.XIAOMI, xiaomi.platformType)
    }

    @Test
    fun aMessageOfAnotherVendorsTypeGivesNothing() {
        assertNull(Converter.converter(MESSAGE_TYPE.XIAOMI, DataMessage()))
    }

    @Test
    fun notificationsReadTheSharedLandingJsonFromEachVendorsWrapping() {
        val wrapped = mapOf(
            NOTIFICATION_TYPE.OPPO to comeIn,
            NOTIFICATION_TYPE.VIVO to comeIn,
            NOTIFICATION_TYPE.HUAWEI to """{"extras":$comeIn}""",
            NOTIFICATION_TYPE.JPUSH to com.alibaba.fastjson.JSON.toJSONString(mapOf("notificationExtras" to comeIn)),
            NOTIFICATION_TYPE.XIAOMI to MiPushMessage().apply { content = comeIn },
        )
        wrapped.forEach { (type, message) ->
            val nf = Converter.converterNotification(type, message)!!
            assertEquals(type, nf.platformType)
            assertEquals("新剧上线", nf.title)
            assertEquals("快来看", nf.content)
            assertEquals(4, nf.clickType)
            assertEquals("sn1", nf.sn)
            assertEquals(3, nf.touchWay)
            assertEquals("app://drama?id=5", nf.linkUrl)
        }
    }
}
