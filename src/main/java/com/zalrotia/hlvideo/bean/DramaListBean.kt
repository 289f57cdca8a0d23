/*
 * List item holding dramas. It starts hidden, at position 0, with an empty mutable list.
 */
package com.zalrotia.hlvideo.bean

import com.cyvozo.bean.XThemeListShowItem

/**
 *    介绍: 列表数据实体
 */
class DramaListBean: XThemeListShowItem {

    override var isShow: Boolean = false
    override var itemPosition: Int = 0
    var list: MutableList<DramaBean> = mutableListOf()
}
