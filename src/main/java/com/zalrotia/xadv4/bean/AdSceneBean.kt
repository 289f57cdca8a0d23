/*
 * Carries one ad placement's scene data: its slot id and name, ad type, load strategy flag, and a
 * three-level hierarchy of scene codes and names.
 */
package com.zalrotia.xadv4.bean

class AdSceneBean {
    var adPrimeId: String? = null  //明细广告位标识
    var adPrimeName: String? = null     //广告描述
    var adPrimeSceneCode: String? = null    //广告配置标识 采用'-'拼接，如：cpDetailVideo-aiClipsPlayer-PlayerFeedAdvert
    var adStrategyFlag: Int? = null     //广告加载策略， 用于解析渠道项
    var bizAdType: String? = null       //广告类型 如 feed/insert/banner/reward/splash, 同bizAdTypeKey
    var bizSceneFirstCode: String? = null       //一级场景编码
    var bizSceneFirstName: String? = null   //一级场景名称
    var bizSceneSecondCode: String? = null  //二级场景编码
    var bizSceneSecondName: String? = null  //二级场景名称
    var bizSceneThirdCode: String? = null   //三级场景编码
    var bizSceneThirdName: String? = null   //三级场景名称

    /**
     * Appends key=value pairs separated by commas, with no comma after the last pair; null fields
     * print as "null", for example "adPrimeId=null,".
     */
    override fun toString(): String {
        var str = "adPrimeId=$adPrimeId,"
        str += "adPrimeName=$adPrimeName,"
        str += "bizAdType=$bizAdType,"
        str += "bizSceneSecondCode=$bizSceneSecondCode,"
        str += "adStrategyFlag=${adStrategyFlag},"
        str += "bizSceneFirstCode=$bizSceneFirstCode,"
        str += "bizSceneFirstName=$bizSceneFirstName,"
        str += "bizSceneSecondCode=$bizSceneSecondCode,"
        str += "bizSceneSecondName=$bizSceneSecondName,"
        str += "bizSceneThirdCode=$bizSceneThirdCode,"
        str += "bizSceneThirdName=$bizSceneThirdName"
        return str
    }
}
