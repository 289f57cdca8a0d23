/*
 * Holds ad placement settings: which ad source each page uses, display flags for new users, and
 * show rates for interstitial ads on app start, tab changes and returns to the home page. Every
 * field is a nullable Int. All of them start as null except rewardLoadTimeOutHideLoading, which
 * starts at 0, so code reading them must treat null as unset.
 */
package com.zalrotia.common.bean

import androidx.annotation.Keep

/**
 * Keep stops the shrinker from removing or renaming these fields.
 */
@Keep
class AdCommonConfig {
    //视频详情页中途插入广告来源
    var videoPageShowAdType: Int? = null

    //视频推荐页中途插入广告来源
    var videoRecommendShowAdType: Int? = null

    //清理 APP 页面插屏来源;1.穿山甲 2.快手  0 不展示
    var cleanToolPageAdType: Int? = null
    //新人前1-2次进入视频资源页，显示次数（1代表开屏后第一次显示，2代表开屏后每次显示，0代表不显示）
    var videoResourcePageShowFlag: Int? = null
    //新人前1-2次进入app，开屏页是否展示骨架屏（1代表第一次，2代表第二次，0代表不显示）
    var newPeopleShowSplashAdRate: Int? = null
    //新人是否展示固定广告（0 为 不展示；1.穿山甲；2快手）
    var newPeopleShowFixedAdType: Int? = null
    //第二次进入app，开屏下插屏概率（0-100）
    var secondAppStartInsertAdRate: Int? = null
    //底部tab切换，插屏广告弹出概率
    var tabChangeInsertAdRate:Int? = null
    //其他页面切换，插屏广告弹出概率
    var otherPageChangeInsertAdRate:Int? = null
    //第二天回到app首页，插屏3次一轮概率（0-100）
    var secondPageBackHomeInsertAdThreeRate: Int? = null
    //第二天回到app首页，插屏2次一轮概率
    var secondPageBackHomeInsertAdRate: Int? = null
    //当天热播剧只展示2次插屏广告
    var hotVideoShowInsertAdDate: Int? = null

    //当天热播剧只展示3次插屏广告
    var hotVideoShowDoubleInsertAdDate: Int? = null
    //当奖励广告加载超时时，隐藏loading
    var rewardLoadTimeOutHideLoading: Int? = 0
}
