/*
 * Same shape as the single list item, but the dramas sit in listDouble. It starts hidden, at
 * position 0, with an empty list.
 */
package com.zalrotia.hlvideo.bean

import com.cyvozo.bean.XThemeListShowItem

/**
 *    介绍: 多列的数据
 */
class DramaListDoubleBean: XThemeListShowItem {

    override var isShow: Boolean = false
    override var itemPosition: Int = 0
    var listDouble: MutableList<DramaBean> = mutableListOf()
}
