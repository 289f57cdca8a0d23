/*
 * Collects the ad data for upload: type, platform, ids, source, order number, price and scene.
 * Every field is nullable, and adPrice starts at 0.0, not null.
 */
package com.zalrotia.xadv4.bean

/**
 * @Description :广告数据上传
 */
class AdDataUploadBean {
    //广告位类型
    var adType: AdType? = null

    //广告单元商，渠道
    var adPlatform: String? = null

    var adPlatformId: String? = null

    //广告id
    var adId: String? = null

    //原始请求参数
    var adOriginData: Any? = null

    //广告id
    var adCodeId: String? = null

    //广告源id
    var adsourceId: String? = null

    //广告明细id
    var orderNo: String? = null

    //广告价格
    var adPrice: Double? = 0.0

    var adSceneType: String? = null
    var biddingType: String? = null

}
