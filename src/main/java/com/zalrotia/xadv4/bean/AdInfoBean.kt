package com.zalrotia.xadv4.bean

/**
 * 当前广告信息
 */
class AdInfoBean {
    //广告商名称
    var advName: String? = null

    //广告类型
    var adType: String? = null

    //广告位标识
    var advSpace: String? = null

    /**
     * Like every field of this bean, a nullable String with no default, so numeric values such as
     * ecpm stay text.
     */
    var segmentId: String? = null

    //广告平台名称
    var adPlatformName: String? = null

    //绑定码位
    var adBindingId: String? = null

    //自定义维度信息
    var customdata: String? = null

    //具体 ecpm
    var ecpm: String? = null

    //平台返回的码位
    var codeBits: String? = null

    //缓存池 当前展示次数
    var showNum: String? = null


    //广告三端事件跟踪ID
    var adOrderNo: String? = null

    //广告运营AbTest id
    var adAbTest: String? = null
}
