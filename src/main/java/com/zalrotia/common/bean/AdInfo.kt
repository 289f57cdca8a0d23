/*
 * Describes one ad: backend ID, source type code, extra text and a unique order ID.
 */
package com.zalrotia.common.bean

class AdInfo {
    /**
     * 后台
     */
    var adPrimeId: String? = null

    /**
     * 1:穿山甲 2:快手
     */
    var adType: Int? = null

    /**
     * 额外信息
     */
    var extra: String? = null

    /**
     * 唯一订单id，可做广告收入与用户行为数据关联
     */
    var uniqueOrderId: String? = null
}
