package com.xy.vest.bean

/** 备忘录: 标题、内容、标签(1 标记)、置顶(>0 置顶)和创建时间 */
class VestMemoBean {
    var title: String? = null
    var content: String? = null
    var tag: Int = 0
    var top: Int = 0
    var time: Long = System.currentTimeMillis()
}
