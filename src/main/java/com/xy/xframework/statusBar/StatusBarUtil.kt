package com.xy.xframework.statusBar

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorInt

/**
 * 状态栏: 颜色、字体深浅、是否为其留出位置
 */
object StatusBarUtil {

    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        activity.window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = color
        }
    }

    /**
     * @param dark true 为深色字体(浅色背景)
     */
    fun setStatusBarDarkTheme(activity: Activity, dark: Boolean): Boolean {
        val decor = activity.window.decorView
        val flags = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decor.systemUiVisibility = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        return true
    }

    /**
     * 内容是否避开状态栏
     */
    fun setFitsSystemWindows(activity: Activity, fitSystemWindows: Boolean) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        content.getChildAt(0)?.fitsSystemWindows = fitSystemWindows
    }

    fun getStatusBarHeight(context: Context): Int = dimen(context, "status_bar_height")

    fun getNavigationBarHeight(context: Context): Int = dimen(context, "navigation_bar_height")

    private fun dimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
