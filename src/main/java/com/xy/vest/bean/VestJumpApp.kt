package com.xy.vest.bean

/** 直达: 图标、名字和跳转链接 */
class VestJumpApp {
    var icon: Int? = null
    var name: String? = null
    var url: String? = null
}
