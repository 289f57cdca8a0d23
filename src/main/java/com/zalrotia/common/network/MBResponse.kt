/*
 * Generic envelope for a server reply, holding a status code, a typed payload, a message and an
 * extra JSON object.
 */
package com.zalrotia.common.network

import androidx.annotation.Keep

import com.alibaba.fastjson.JSONObject

/**
 *
 * code 状态码
 * data 返回数据
 * message 返回描述
 *
 */
@Keep
class MBResponse<T>() {
    /**
     * Stays 99999 unless deserialization sets it, so a reply without a code never counts as a
     * success.
     */
    var code = 99999
    var data: T? = null
    var message: String? = null
    var extendData: JSONObject? = null

    /**
     * 是否成功
     * @return Boolean
     */
    fun isSuccess(): Boolean {
        return this.code == 1
    }

    /**
     * extendData is left out of this text.
     */
    override fun toString(): String {
        return "BaseResponse(code=$code, data=$data, message='$message')"
    }
}
