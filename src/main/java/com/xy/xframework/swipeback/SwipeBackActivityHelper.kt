package com.xy.xframework.swipeback

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

/**
 * 为 Activity 接上 [SwipeBackLayout]: onCreate 中 [onActivityCreate], onPostCreate 中 [onPostCreate]
 */
class SwipeBackActivityHelper(private val activity: Activity) {

    lateinit var swipeBackLayout: SwipeBackLayout
        private set

    fun onActivityCreate() {
        // 透明窗口背景, 侧滑时露出下面的页面
        activity.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        swipeBackLayout = SwipeBackLayout(activity)
    }

    fun onPostCreate() {
        swipeBackLayout.attachToActivity(activity)
    }
}
