/*
 * Generic container for a response's code, data, extra JSON data and message, plus local cache
 * markers.
 */
package com.xy.network

import androidx.annotation.Keep
import com.alibaba.fastjson.JSONObject

@Keep
class XResponse<T> {
    var code: Int = 99999

    /**
     * 数据
     */
    var data: T? = null

    /**
     * 扩展数据
     */
    var extendData:JSONObject? = null

    /**
     * 提示语
     */
    var message: String? = null

    var mLocalCached = false
    var mLocalCacheFileName = ""

    /**
     * Success means code is exactly 1, so the default 99999 counts as a failure until a code is
     * set.
     */
    fun isSuccess() = code == 1

    override fun toString(): String {
        return "BaseResponse(code=$code, data=$data, message='$message')"
    }
}
