package com.zalrotia.xadv4.listener

/**
 * 广告追踪回调给业务
 * adEvent 1:请求 2:填充 3:展示失败
 */
interface XAdTrackListener {
    fun adTrack(
        adEvent: Int,
        createTime: Long,
        reqId: String,
        adId: String,
        adSite: String,
        adType: Int,
        platformType: Int
    )
}
