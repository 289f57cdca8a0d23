/*
 * Holds the install-attribution result returned by the track_install call, and every field is
 * nullable so that keys missing from the response stay null.
 */
package com.xy.trackInstall.bean

import androidx.annotation.Keep

/**
 * is_map 跟踪渠道 本方配置出来的广告=1 其他主体配置的广告=2 前端无mdid=0
 * track_channel 广告主体
 * ad_platform 广告平台 如TIKTOK、MINTEGRAL
 * advertiser_id 代理商ID
 * ad_creative_id 广告素材ID(即ad_id)
 * ad_campaign_id 广告计划ID(即campaign_id)
 */
@Keep
class TrackInstallBean {
    var is_map: Int? = null
    var track_channel: String? = null
    var ad_platform: String? = null
    var advertiser_id: String? = null
    var ad_campaign_id: String? = null
    var ad_creative_id: String? = null
    /**
     * This is kept as a raw string and not parsed here.
     */
    var extend_params: String? = null


    /**
     * Lists every field, including extend_params, between full-width parentheses.
     */
    override fun toString(): String {
        return "TrackInstallBean（ is_map = $is_map , track_channel = $track_channel " +
                ",ad_platform = $ad_platform " +
                ",advertiser_id = $advertiser_id" +
                " ,ad_creative_id = $ad_creative_id " +
                ",ad_campaign_id = $ad_campaign_id " +
                ",extend_params = $extend_params " +
                "）"
    }
}
