/*
 * Describes one drama item for list display, with the isShow and itemPosition fields required by
 * XThemeListShowItem plus nullable video fields.
 */
package com.xy.vest.bean

import com.cyvozo.bean.XThemeListShowItem

import kotlin.jvm.JvmField

/**
 * 短剧列表实体类
 */
class ReviewDramaDetailBean : XThemeListShowItem {
    /**
     * A newly built item starts with isShow false and itemPosition 0.
     */
    override var isShow: Boolean = false
    override var itemPosition: Int = 0

    var videoId: Int? = null

    var star: String? = null

    var videoType: String? = null
    var viewCounts: String? = null

    var viewNum: String? = null
    var videoTitle: String? = null
    var videoImg: String? = null
    var introduce: String? = null

    var videoStatus: Int? = null
    /**
     * id is a String while videoId is an Int, so the two are separate fields.
     */
    var id: String? = null
    var totalSet: String? = null
    var videoSourceCode: String? = null

    /**
     * 是否是五星影片 0-不是，1-是
     */
    @JvmField
    var isFiveStar: Int? = null

    /**
     * 是否完结 0-未完结，1-完结
     */
    @JvmField
    var isCompleted: Int? = null
}
