/*
 * Describes one drama entry shown in a list: its ids, title, cover, episode counts, unlock limits
 * and view counts. Every field is nullable and stays null until filled.
 */
package com.zalrotia.hlvideo.bean

import com.cyvozo.bean.XThemeListShowItem

/**
 * XThemeListShowItem is satisfied by the isShow and itemPosition overrides at the end, which start
 * as false and 0.
 */
class VideoData : XThemeListShowItem {
    //点击  播放 失败时  后台返回需要内购
    var premiumFlag: Int? = null //是否需要内购  0 不用购买  1 需要购买
    var createTime: String? = null
    var freeEpisodes: Int? = null
    var id: Int? = null
    var introduce: String? = null
    var isCompleted: Int? = null //是否更新完成（0未完结，1已完结）
    var maxAdUnlockNumber: Int? = null
    var maxAutoUnlockEpisodes: Int? = null
    var shelfFlag: Int? = null
    var totalSet: Int? = null
    var updateBy: String? = null
    var updateTime: String? = null
    var videoId: Int? = null
    var videoImg: String? = null
    var videoSourceCode: String? = null
    var videoTitle: String? = null
    var videoType: String? = null
    var viewCounts: Int? = null
    var weight: Int? = null

    // 控制是否展示互动任务等内容
    override var isShow: Boolean = false

    // 列表可视区域的item下标
    override var itemPosition: Int = 0
}
