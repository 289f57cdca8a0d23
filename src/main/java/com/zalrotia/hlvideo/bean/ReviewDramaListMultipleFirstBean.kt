/*
 * Groups ReviewDramaDetailBean entries into one XThemeListShowItem row, and listMultipleFirst
 * starts empty rather than null.
 */
package com.zalrotia.hlvideo.bean

import com.cyvozo.bean.XThemeListShowItem

class ReviewDramaListMultipleFirstBean: XThemeListShowItem {
    var listMultipleFirst: MutableList<ReviewDramaDetailBean> = mutableListOf()
    override var isShow: Boolean = false
    override var itemPosition: Int = 0
}
