package com.zalrotia.xadv4.bean

import com.zalrotia.xadv4.utils.AdUtil

/**
 * Subclasses override the adType and bizAdType defaults.
 */
abstract class AdSceneConfig {
    /**
     * Assigned once at construction, so reusing a config instance also reuses its transaction
     * number.
     */
    var adTransNo: String = AdUtil.getTransNo()       //本次广告请求id
    open var adType: AdType = AdType.NONE  //广告类型
    var adName: String? = null     //业务自定义名称, 用于上层参数取用
    var forceAdId: String? = null  //业务指定adId, 若指定, 以此为准, 优先级高于服务端返回
    open var bizAdType: String? = null //广告类型标识, 如: bannerAd, insertAd, backAd, bottomAd, feedAd, rewardAd, splashAd
    var loadFailRetryCount: Int = 0    //加载失败重试次数, 默认不需要重试, 业务可以自定义该参数, 进行加载失败重试
    /**
     * Both timeouts are in milliseconds.
     */
    var loadTimeout: Long = 15000          //广告加载超时时间, 默认15s
    var showTimeout: Long = 5000           //广告展示超时时间, 默认5s
    var flowGroup: Map<String, Any>? = null //流量组信息, 按需和平台商配合使用, 随意使用

    override fun toString(): String {
        return "AdSceneConfig(adTransNo='$adTransNo', adName=$adName, forceAdId=$forceAdId, bizAdTypeKey=$bizAdType, adType=$adType)"
    }
}
