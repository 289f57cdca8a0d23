/*
 * Same ad prime fields as OrderPreBean, with an order number instead of extra.
 */
package com.zalrotia.common.bean

class OrderPreBeanV2 {
    var orderNo: String? = null
    var adPrimeId: String? = null
    var adPrimeName: String? = null
    var adType: Int? = null

}
