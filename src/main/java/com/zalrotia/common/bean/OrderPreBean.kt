/*
 * Deprecated ad order data with an ad type, an extra payload, and an ad prime id and name.
 */
package com.zalrotia.common.bean

/**
 * Funï¼šè·å–é¢„åŸ‹å®šå•
 */
@Deprecated("过时")
class OrderPreBean {
    var adType: Int? = null
    var extra: String? = null
    var adPrimeId: String? = null
    var adPrimeName: String? = null
}
