/*
 * Holds a host, app id and app secret as nullable strings, all null until assigned.
 */
package com.cyvozo.bean

import androidx.annotation.Keep

@Keep
class WechatConfig {
    var host: String? = null
    var appSecret: String? = null
    var appId: String? = null
}
