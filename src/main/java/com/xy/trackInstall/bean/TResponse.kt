/*
 * Generic response wrapper holding a status code, a payload and a message.
 */
package com.xy.trackInstall.bean

import androidx.annotation.Keep

@Keep
class TResponse<T> {
    /**
     * The default is 99999, so a body without a code fails isSuccess, which needs exactly 200.
     */
    var code: Int = 99999
    var data: T? = null
    var msg: String? = null

    val isSuccess get() = code == 200

    override fun toString(): String {
        return "BaseResponse(code=$code, data=$data, msg='$msg')"
    }


}
