/*
 * Order data with one nullable name, exposed through explicit getter and setter methods.
 */
package com.zalrotia.xadv4.bean

/**
 *
 * 广告下单数据
 *
 */
class OrderPreBeanV2 {

    private var adPrimeName: String? = null

    fun getAdPrimeName(): String? {
        return adPrimeName
    }

    fun setAdPrimeName(adPrimeName: String?) {
        this.adPrimeName = adPrimeName
    }
}
