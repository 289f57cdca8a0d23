/*
 * Base load settings shared by every ad format: ids, timeouts in milliseconds, retry counts and
 * whether to show right after loading. Each subclass overrides adType to fix its own format.
 */
package com.zalrotia.xadv4.bean

open class AdLoadConfig {

    //只用于3端管理台 流量配置过后的id
    var adId: String? = null

    //广告名称
    var adName: String? = null


    //广告类型
    open var adType: AdType = AdType.NONE

    //注意 流量业务各自广告的id
    var bizAdType: String? = null

    //只用于3端管理台 流量配置过后的id
    var adTransNo: String? = null

    //广告运营供应商配置表ID
    var adOrderNo: String? = null

    //加载广告超时时间
    var loadTimeout: Long = 15000

    //展示广告超时时间
    var showTimeout: Long = 5000

    //广告加载失败重试次数
    var loadFailRetryCount: Int = 0

    //广告展示失败重试次数
    var showFailRetryCount: Int = 0

    //广告加载失败，重试的时间间隔
    var loadFailRetryTime: Int = 0

    //广告请求成功，是否需要自动展示
    var showAfterLoad: Boolean = false

    //广告投放流量分组，上报埋点用
    var flowGroup: Map<String?, Any?>? = null

    /**
     * Prints adType by its chinaName and leaves out timeouts, retries and flowGroup.
     */
    override fun toString(): String {
        return "AdLoadConfig(adId=$adId, adName=$adName, bizAdType=$bizAdType, adType=${adType.chinaName}, adTransNo=$adTransNo, adOrderNo=$adOrderNo)"
    }
}
