package com.zalrotia.xadv4.bean

/**
 * 广告api请求 data 区数据
 */
class AdInitConfigResponseData {

    //请求限制，限制数据
    var adConfigData: AdInitConfig? = null

    //业务参数，key业务侧自定义
    var adPrimeData: Map<String, String>? = null

    //支持此页面 预加载
    var adInitSegmentFlag: String? = null //0 关了，1开了

    //限制几秒内请求次数
    var adPrimeDataCount: Map<String, Long>? = null

    //配置需要预加载的activity列表
    var adPreloadDataList: List<AdPreloadByActivity>? = null

    //审核包使用 0不使用配置 1使用配置
    var examinePackageFlag: String? = null
}
