/*
 * Holds the code and msg fields that fastjson reads from push responses; @Keep keeps the class
 * through shrinking.
 */
package com.xy.awake.recall.net.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
class CommonResponse {
    @JSONField(name = "code")
    var code = 0

    @JSONField(name = "msg")
    var msg = ""
}
