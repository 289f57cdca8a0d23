/*
 * List item holding drama entries for the double-column layout; listDouble starts empty, never
 * null.
 */
package com.xy.vest.bean

import com.cyvozo.bean.XThemeListShowItem

/**
 * 短剧列表列表(双列)
 */
class ReviewDramaListDoubleBean : XThemeListShowItem {

    override var isShow: Boolean = false
    override var itemPosition: Int = 0

    var listDouble: MutableList<ReviewDramaDetailBean> = mutableListOf()
}
