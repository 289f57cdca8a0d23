/*
 * Records an ad id with its name, business type and a nullable count. toString prints all four as
 * key=value pairs on one line.
 */
package com.zalrotia.xadv4.bean

/**
 * @Description :广告id记录
 */
class AdIdBean {

    //广告id
    var adPrimeId: String? = null

    //广告名称
    var adPrimeName: String? = null

    var bizAdType: String? = null

    //数量
    var count: Long? = null

    override fun toString(): String {
        return "adPrimeId=$adPrimeId,adPrimeName=$adPrimeName,bizAdType=$bizAdType,count =$count"
    }


}
