/*
 * List item grouping the leading overlapped hottest dramas; listMultipleFirst starts as an empty
 * mutable list.
 */
package com.xy.vest.bean

import com.cyvozo.bean.XThemeListShowItem

/**
 * 短剧列表最前面重叠的最热
 */
class ReviewDramaListMultipleFirstBean : XThemeListShowItem {
    override var isShow: Boolean = false
    override var itemPosition: Int = 0
    var listMultipleFirst: MutableList<ReviewDramaDetailBean> = mutableListOf()
}
