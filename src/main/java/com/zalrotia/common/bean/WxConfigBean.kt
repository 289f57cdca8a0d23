/*
 * Immutable data pair of app id and secret, both null unless supplied.
 */
package com.zalrotia.common.bean

data class WxConfigBean(
    val appId: String? = null,
    val appSecret: String? = null
)
