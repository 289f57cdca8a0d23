/*
 * Holds one reviewed drama's details. Like the list beans, it supplies XThemeListShowItem's isShow
 * and itemPosition.
 */
package com.zalrotia.hlvideo.bean

import com.cyvozo.bean.XThemeListShowItem

import kotlin.jvm.JvmField

class ReviewDramaDetailBean: XThemeListShowItem {
    var id: String? = null
    var introduce: String? = null
    @JvmField
    var isCompleted: Int? = null
    @JvmField
    var isFiveStar: Int? = null
    override var isShow: Boolean = false
    var star: String? = null
    var totalSet: String? = null
    var videoId: Int? = null
    var videoImg: String? = null
    var videoSourceCode: String? = null
    var videoStatus: Int? = null
    var videoTitle: String? = null
    var videoType: String? = null
    var viewCounts: String? = null
    var viewNum: String? = null
    override var itemPosition: Int = 0
}
