/*
 * Ad formats, each with a Chinese label, a simpleName that the scene configs use as bizAdType, and
 * a topOnName.
 */
package com.zalrotia.xadv4.bean

enum class AdType(var chinaName: String, var simpleName: String, var topOnName: String) {
    SPLASH_AD("开屏广告", "splashAd", "splashAd"),
    REWARD_AD("激励视频广告", "rewardVideoAd", "rewardVideoAd"),
    /**
     * INSERT_AD is the only entry whose topOnName differs from its simpleName.
     */
    INSERT_AD("插屏广告", "insertAd", "InterstitialAd"),
    FEED_AD("信息流广告", "feedAd", "feedAd"),
    BANNER_AD("banner广告", "bannerAd", "bannerAd"),
    NONE("无效广告", "none", "none"),
}
