/*
 * Callbacks a float item view uses to get custom content for a bean and to report its countdown
 * end, display, close and click.
 */
package com.cyvozo.component.floatView

import android.view.View
import com.cyvozo.bean.XThemeFloatBean

interface FloatViewListener {
    fun getFloatItemView(bean: XThemeFloatBean): View?
    fun countDownOver(bean: XThemeFloatBean)
    fun floatViewShow(bean: XThemeFloatBean)
    fun floatViewClose(bean: XThemeFloatBean)
    fun floatViewClick(bean: XThemeFloatBean)
}
