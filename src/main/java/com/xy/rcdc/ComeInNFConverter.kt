/*
 * Copies fields between the nested ComeInMessage shape and the flat XYNotificationMessage, in both
 * directions. ComeInMessage holds its fields under content, landing (with its rule) and sign. Each
 * call builds a new target object and only reads from the source. The per-platform notification
 * converters call ComeInToNF after they parse their payload.
 */
package com.xy.rcdc

import androidx.annotation.Keep

import com.xy.rcdc.model.ComeInMessage
import com.xy.rcdc.model.XYNotificationMessage

@Keep
object ComeInNFConverter {
    fun ComeInToNF(it: ComeInMessage): XYNotificationMessage {
        val message = XYNotificationMessage()
        message.title = it.content.title
        message.content = it.content.content
        message.image = it.content.image
        message.clickType = it.landing.type
        message.recall = it.sign.recall
        message.sn = it.sign.sn
        message.style = it.sign.style
        message.touchWay = it.sign.touchWay

        message.linkUrl = it.landing.rule.linkUrl
        message.ios_url = it.landing.rule.ios_url
        message.android_url = it.landing.rule.android_url
        message.customized_fields = it.landing.rule.customized_fields
        return message
    }

    fun NFToComeIn(it: XYNotificationMessage): ComeInMessage {
        val message = ComeInMessage()
        // A null title or content becomes an empty string, so those two fields do not keep null
        // when converted this way. Image and every other field is assigned exactly as read.
        message.content.title = it.title ?: ""
        message.content.content = it.content ?: ""
        message.content.image = it.image
        message.landing.type = it.clickType
        message.sign.recall = it.recall
        message.sign.sn = it.sn
        message.sign.style = it.style
        message.sign.touchWay = it.touchWay

        message.landing.rule.linkUrl = it.linkUrl
        message.landing.rule.ios_url = it.ios_url
        message.landing.rule.android_url = it.android_url
        message.landing.rule.customized_fields = it.customized_fields
        return message
    }
}
