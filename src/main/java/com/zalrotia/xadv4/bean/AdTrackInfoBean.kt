package com.zalrotia.xadv4.bean

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

/**
 * failCode and failReason are strings, so a code such as 10 is stored as "10". adEcpmInfo holds
 * the mediation SDK's eCPM info, an estimate only.
 */
class AdTrackInfoBean {
    /**
     * 广告类型.broadcast:激励视频如果有需要子广告类型，可以修改这里
     */
    var advertisingType: String? = null

    /**
     * 广告位code（上报的json中hash缺失替换该字段）
     */
    var advertisingSpace: String? = null

    /**
     * 广告(单元)id
     */
    var advertisingName: String? = null

    /**
     * 广告平台id【请求时注册的兜底广告名】
     */
    var advertisingPlatform: String? = null

    /**
     * 广告平台名称【请求时注册的兜底广告名】
     */
    var advertisingPlatformName: String? = null

    /**
     * 广告位请求状态success：成功；fail：失败；bid：竟价成功（demo不做）
     */
    var adStatus: String? = null

    /**
     * 失败原因（请求成功不用填）. 当adStatus = fail时候: 0: 免广告 1:无广告来源      3:API请求失败 4:聚合请求超时 5:sdk不支持 6:请求超过最大次数 7:高eCpm超时失败 8:siwtchBack时间内的请求无广告超时 9:并发拉多爆量控制 10:拉取超时[默认广告下发失败或避免超时问题]
     */
    var failCode: String? = null

    /**
     * 失败描述. 当adStatus = fail时候: 0: 免广告 1:无广告来源 2:策略请求失败 3:API请求失败 4:聚合请求超时 5:sdk不支持 6:请求超过最大次数 7:高eCpm超时失败 8:siwtchBack时间内的请求无广告超时 9:并发拉多爆量控制 10:拉取超时[默认广告下发失败或避免超时问题]
     */
    var failReason: String? = null

    /**
     * 预估价格（仅供参考）
     */
    var adEcpmInfo: MediationAdEcpmInfo? = null

    /**
     * 和请求广告位代码（是一样的，用于百川重复广告位标识，区分哪个广告位的请求过来的）
     */
    var codeBits: String? = null


}
