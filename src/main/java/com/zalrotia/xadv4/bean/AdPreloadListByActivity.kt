package com.zalrotia.xadv4.bean

import com.zalrotia.xadv4.manage.XAdDataStoreManager
import java.io.Serializable

class AdPreloadListByActivity : Serializable {
    val adId: String?    //广告平台分配明细广告位标识
        get() = XAdDataStoreManager.bizAdTypeKeyIdMap.getOrDefault(bizAdType, adPrimeId)

    var adPrimeId: String? = null   //广告编码
    var adPrimeName: String? = null //广告名称
    var bizAdType: String? = null //广告类型 如 splash/insert/feed/banner/reward
    var removeFlag: String? = null   //广告移除标志 0:未移除，1:已移除
    var releaseChannelSecond: Double? = 0.0 //展示时长(仅开屏返回)

    val adType: AdType
        get() {
            if (bizAdType?.startsWith("feed") == true)
                return AdType.FEED_AD
            if (bizAdType?.startsWith("banner") == true)
                return AdType.BANNER_AD
            if (bizAdType?.startsWith("reward") == true)
                return AdType.REWARD_AD
            if (bizAdType?.startsWith("insert") == true)
                return AdType.INSERT_AD
            if (bizAdType?.startsWith("splash") == true)
                return AdType.SPLASH_AD
            return AdType.NONE
        }

    override fun toString(): String {
        return "AdPreloadListByActivity(adId=$adId, bizAdType=$bizAdType, adPrimeName=$adPrimeName, removeFlag=$removeFlag, releaseChannelSecond=$releaseChannelSecond)"
    }
}
