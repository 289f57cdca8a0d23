/*
 * Wraps a ComeInMessage under the JSON key extras for fastjson parsing.
 */
package com.xy.rcdc.model

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
class HuaWeiComeInMessage {

    @JSONField(name = "extras")
    var extras: ComeInMessage = ComeInMessage()

}
