/*
 * Groups ReviewDramaDetailBean entries into one XThemeListShowItem row.
 */
package com.zalrotia.hlvideo.bean

import com.cyvozo.bean.XThemeListShowItem

class ReviewDramaListDoubleBean: XThemeListShowItem {
    /**
     * 双栏数据
     */
    var listDouble: MutableList<ReviewDramaDetailBean> = mutableListOf()
    override var isShow: Boolean = false
    override var itemPosition: Int = 0
}
