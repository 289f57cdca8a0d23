package com.zalrotia.hlvideo.bean

/**
 * 短剧盒子的列表样式: 服务端 style 0/1/2 对应第一/二/三种布局
 */
enum class UILayoutStyle {
    UI_STYLE_FIRST,
    UI_STYLE_SECOND,
    UI_STYLE_THIRD
}
