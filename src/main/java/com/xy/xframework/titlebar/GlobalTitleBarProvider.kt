package com.xy.xframework.titlebar

import com.xy.xframework.R

/**
 * 全局标题栏配置提供者
 */
object GlobalTitleBarProvider {

    /** 构造全局的一些属性 */
    val titleBarBuilder: TitleBarBuilder = TitleBarBuilder()
            .setTitleGravity(1)
            .setBackgroundColor(R.color.color_FFFFFF)
            .setBackIcon(R.drawable.xframework_nav_back)

}
