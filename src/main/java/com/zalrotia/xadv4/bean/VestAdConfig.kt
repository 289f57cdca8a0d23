/*
 * Holds nullable ad-pacing settings: how many user actions come before a reward ad pops, feed-ad
 * row intervals, refresh time and page code, and show rates for splash and page-change
 * interstitial ads. Every field starts null, so readers must handle unset values.
 */
package com.zalrotia.xadv4.bean

class VestAdConfig {

    //新建记录的激励广告倒计时
    var createCountdownNthPopRewardAd: Int? = null
    //新建备忘录的激励广告倒计时
    var createMemoNthPopRewardAd: Int? = null

    //编辑页面点击后面N条弹出激励广告
    var clickInfoNthPopRewardAd: Int? = null

    var clickFocusNthPopRewardAd: Int? = null

    //新建提示词后面N条弹出激励广告
    var createPromptNthPopRewardAd: Int? = null

    //首页点击添加N条数据后弹出激励模式
    var addDailyNthPopRewardAd: Int? = null


    //创建每日开始N次后弹出激励广告
    var createDailyNthPopRewardAd: Int? = null

    //每隔N行展示一条信息流广告
    var infoPageShowFeedAdIntervalLines: Int? = null
    var videoPageShowFeedAdIntervalLines: Int? = null

    //信息流广告显示的页面代码
    var showFeedAdPageCode: String? = null

    //信息流广告显示刷新时间
    var showFeedAdRefreshTime: Long? = null

    //启动开屏广告显示概率
    var appStartSplashAdShowRate: Int? = null

    //切换页面显示插屏广告的触发页面个数
    var pageChangeNumberShowInsertAd: Int? = null

    //切换页面显示插屏广告的触发概率
    var pageChangeShowInsertAdRate: Int? = null
}
