/*
 * Holds one recently browsed drama record. It implements XThemeListShowItem by supplying isShow
 * and itemPosition, which start as false and 0.
 */
package com.zalrotia.hlvideo.bean

import com.cyvozo.bean.XThemeListShowItem

class RecentlyBrowserDramaBean: XThemeListShowItem {
    var countDown: String? = null
    /**
     * This is a non-null id defaulting to 0, while videoId is a separate nullable Int that stays
     * null until assigned.
     */
    var id: Int = 0
    var isSelect: Boolean = false// 是否选中状态
    var updatedAt: String? = null
    var userId: String? = null
    var videoBonus: String? = null
    var videoCurrentEpisode: String? = null
    var videoCurrentTime: String? = null
    var videoHadBuyEpisode: String? = null
    var videoId: Int? = null
    var videoImg: String? = null
    var videoSourceCode: String? = null
    var videoStatus: String? = null
    var videoTitle: String? = null
    var videoTotal: String? = null
    var videoType: String? = null
    var videoUnlockEpisode: Int? = null
    override var isShow: Boolean = false
    override var itemPosition: Int = 0
}
