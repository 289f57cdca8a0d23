/*
 * Ad settings for interstitial, splash, feed and rewarded ads; every field is nullable, so callers
 * must handle missing values.
 */
package com.xy.vest.bean

/**
 * Rates, intervals and Nth counts are plain Ints with no range checks here.
 */
class VestAdConfig {
    // 插屏广告：当页面切换时的展示次数
    var pageChangeNumberShowInsertAd: Int? = null

    // 插屏广告：广告展示概率
    var pageChangeShowInsertAdRate: Int? = null

    // 开屏广告在展示时，广告的展示概率
    var appStartSplashAdShowRate: Int? = null

    // 资源位标识
    var showFeedAdPageCode: String? = null

    // 信息页展示feed流广告间隔
    var infoPageShowFeedAdIntervalLines: Int? = null

    // 点击信息第N次弹出激励视频广告
    var clickInfoNthPopRewardAd: Int? = null

    // 点击关注第N次弹出激励视频广告
    var clickFocusNthPopRewardAd: Int? = null

    // 每日添加第N次弹出激励视频广告
    var addDailyNthPopRewardAd: Int? = null

    // 视频页面插入feed流广告的间隔
    var videoPageShowFeedAdIntervalLines: Int? = null

    // 海报页面插入feed流广告的间隔
    var posterPageShowFeedAdIntervalLines: Int? = null
}
