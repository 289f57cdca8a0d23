/*
 * Holds one String ad ID for each placement in the app, such as splash, feed, interstitial and
 * banner slots. All nineteen fields are nullable and start as null, so a placement with no ID set
 * reads as null.
 */
package com.zalrotia.common.bean

/**
 * Field names group the slots by prefix: splash, feed, insert and banner. startApp,
 * withdrawalSuccess and quiteDramaDetail stand apart from these groups.
 */
class AdIdBean {
    /**
     * 启动
     */
    var startApp: String? = null

    /**
     * 开屏第二次
     */
    var splashAgain: String? = null

    /**
     * 开屏第一次
     */
    var splashFirst: String? = null

    /**
     * 我的页feed广告
     */
    var feedMineList: String? = null

    /**
     * 解锁弹窗feed广告
     */
    var feedUnlockDialog: String? = null

    /**
     * 短剧列表feed广告
     */
    var feedDramaList: String? = null

    /**
     * 短剧播放器暂停feed广告
     */
    var feedDramaPlayPause: String? = null

    /**
     * 检索列表feed广告
     */
    var feedSearchList: String? = null

    /**
     * 退出app feed广告
     */
    var feedQuiteApp: String? = null

    /**
     * 检索结果feed广告
     */
    var feedSearchResultList: String? = null

    /**
     * 提现成功广告
     */
    var withdrawalSuccess: String? = null

    /**
     * 退出短剧详情广告
     */
    var quiteDramaDetail: String? = null

    /**
     * 短剧播放器暂停插页广告
     */
    var insertDramaPlayPause: String? = null

    /**
     * 我的页插页广告
     */
    var insertMineList: String? = null

    /**
     * 解锁短剧插页广告
     */
    var insertUnlockShortPlay: String? = null

    /**
     * 短剧解锁弹窗插页广告
     */
    var insertDramaUnlockDialog: String? = null

    /**
     * 关闭短剧播放插页广告
     */
    var insertCloseDramaplay: String? = null

    /**
     * 沉浸式短剧列表暂停插页广告
     */
    var insertImmerseDramaListPause: String? = null

    /**
     * 短剧Banner广告
     */
    var bannerShortPlay: String? = null

}
