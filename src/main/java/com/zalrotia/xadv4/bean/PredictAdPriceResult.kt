/*
 * Bidding result for one ad source: ids, an estimated price in yuan, a type, and an error code and
 * message. result defaults to true and errorCode to 0.
 */
package com.zalrotia.xadv4.bean

class PredictAdPriceResult {
    /**
     * 广告源代码id
     */
    var adCodeId: String? = null

    /**
     * 广告源id
     */
    var adId: String? = ""

    /**
     * 广告源预计价格(单位元)
     */
    var estimatePrice: Double? = 0.0

    /**
     * 广告源类型
     */
    var adSpaceType: String? = null

    /**
     * 竞价结果错误码
     */
    var errorCode: Int? = 0

    /**
     * 竞价结果错误信息
     */
    var errorMsg: String? = null

    /**
     * 竞价结果
     */
    var result: Boolean = true

}
