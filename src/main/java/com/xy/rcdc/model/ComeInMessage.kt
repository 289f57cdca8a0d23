/*
 * Fastjson model of the incoming push payload: landing holds the click target type and URL rule,
 * content holds the displayed text and image, and sign holds the sn, recall, style and touch-way
 * values.
 */
package com.xy.rcdc.model

import androidx.annotation.Keep
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField

@Keep
class ComeInMessage {

    @JSONField(name = "landing")
    var landing: Landing = Landing()

    @JSONField(name = "content")
    var content: Content = Content()

    @JSONField(name = "sign")
    var sign: Sign = Sign()

    @Keep
    class Content {
        @JSONField(name = "title")
        var title = ""
        @JSONField(name = "content")
        var content = ""
        @JSONField(name = "image")
        var image = ""
    }

    @Keep
    class Sign {
        @JSONField(name = "sn")
        var sn = ""

        @JSONField(name = "recall")
        var recall = 0

        @JSONField(name = "style")
        var style = 0

        @JSONField(name = "touch_way")
        var touchWay = 0
    }

    @Keep
    class Landing {
        @JSONField(name = "type")
        var type = 0

        @JSONField(name = "rule")
        var rule: Rule = Rule()
    }

    @Keep
    class Rule {
        @JSONField(name = "link_url")
        var linkUrl = ""

        @JSONField(name = "ios_url")
        var ios_url = ""

        @JSONField(name = "android_url")
        var android_url = ""

        /**
         * Each element stays a raw JSONObject, so its keys are not checked here.
         */
        @JSONField(name = "customized_fields")
        var customized_fields: MutableList<JSONObject> = mutableListOf()
    }

}
