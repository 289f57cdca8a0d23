/*
 * Converts Float sizes between dp, in, mm, pt, sp and pixels using the display metrics of the
 * given context, or of XBaseApplication.application when none is passed. The unit-to-pixel
 * functions go through TypedValue.applyDimension, while the pixel-to-dp and pixel-to-sp ones
 * divide by density or scaledDensity. Every result has 0.5 added and stays a Float.
 */
package com.xy.xframework.extensions

import android.content.Context
import android.util.TypedValue

import com.xy.xframework.base.XBaseApplication

/**
 * dp转换px
 */
fun Float.dpToPx(context: Context? = null): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this,
        (context ?: XBaseApplication.application).resources.displayMetrics
    ) + 0.5F
}

/**
 * in转换px
 */
fun Float.inToPx(context: Context? = null): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_IN, this,
        (context ?: XBaseApplication.application).resources.displayMetrics
    ) + 0.5F
}

/**
 * mm转换成px
 * 如果你要实现你的屏幕上能否显示出你想要的尺寸的物体，必须得结合物体的大小（物理大小）以及手机的信息，才能够显示出相应的标准距离。
 */
fun Float.mmToPx(context: Context? = null): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_MM, this,
        (context ?: XBaseApplication.application).resources.displayMetrics
    ) + 0.5F
}

/**
 * pt转换成px
 */
fun Float.ptToPx(context: Context? = null): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PT, this,
        (context ?: XBaseApplication.application).resources.getDisplayMetrics()
    ) + 0.5F
}

/**
 * px转换dp
 */
fun Float.pxToDp(context: Context? = null): Float {
    // Example: 30px at density 2.0 gives 30 / 2.0 + 0.5 = 15.5.
    return this / (context ?: XBaseApplication.application).resources.displayMetrics.density + 0.5F
}

/**
 * px转换sp
 */
fun Float.pxToSP(context: Context? = null): Float {
    // scaledDensity includes the user's font scale, so the result changes with the system text
    // size setting.
    return this / (context ?: XBaseApplication.application).resources.displayMetrics.scaledDensity + 0.5F
}

/**
 * sp转换px
 */
fun Float.spToPx(context: Context? = null): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, this,
        (context ?: XBaseApplication.application).resources.displayMetrics
    ) + 0.5F
}
