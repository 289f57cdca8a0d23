/*
 * A mutable holder for a WeChat response's fields; `errorCode` defaults to 0 and the string fields
 * to null.
 */
package com.zalrotia.pay

import androidx.annotation.Keep

@Keep
class WeChatResp {

    var errorCode: Int = 0

    var message: String? = null

    var extMsg: String? = null

    var authCode:String?=null
}
