/*
 * Another list variant, holding its dramas in listMultipleFirst. Like the others, it begins hidden
 * at position 0 with an empty list.
 */
package com.zalrotia.hlvideo.bean

import com.cyvozo.bean.XThemeListShowItem

/**
 *    介绍: 多列的数据，第一条要浮动推荐卡片，样式和第一个不一样
 */
class DramaListMultipleFirstBean: XThemeListShowItem {
    override var isShow: Boolean = false
    override var itemPosition: Int = 0
    var listMultipleFirst: MutableList<DramaBean> = mutableListOf()
}
