/*
 * Int counterparts of the Float size conversions, returning whole pixels or whole dp and sp
 * values, plus shortcuts that read booleans, colors, drawables and strings from resources by ID.
 * Conversions fall back to XBaseApplication.application when no context is given, and the resource
 * lookups without a context parameter always use it.
 */
package com.xy.xframework.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.xy.xframework.base.XBaseApplication

/**
 * dp转换px
 */
fun Int.dpToPx(context: Context? = null): Int {
    // Adding 0.5 before toInt rounds to the nearest pixel for non-negative values: 3dp at density
    // 1.5 gives 4.5 + 0.5 = 5.0, so 5.
    return (
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
                (context ?: XBaseApplication.application).resources.displayMetrics
            ) + 0.5F
            ).toInt()
}

/**
 * in转换px
 */
fun Int.inToPx(context: Context? = null): Int {
    return (
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_IN, this.toFloat(),
            (context ?: XBaseApplication.application).resources.displayMetrics
        ) + 0.5F
    ).toInt()
}

/**
 * mm转换成px
 * 如果你要实现你的屏幕上能否显示出你想要的尺寸的物体，必须得结合物体的大小（物理大小）以及手机的信息，才能够显示出相应的标准距离。
 */
fun Int.mm2px(context: Context? = null): Int {
    return (
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_MM, this.toFloat(),
                (context ?: XBaseApplication.application).resources.displayMetrics
            ) + 0.5F
            ).toInt()
}

/**
 * pt转换成px
 */
fun Int.ptToPx(context: Context? = null): Int {
    return (
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PT, this.toFloat(),
                (context ?: XBaseApplication.application).resources.getDisplayMetrics()
            ) + 0.5F
            ).toInt()
}

/**
 * px转换dp
 */
fun Int.pxToDp(context: Context? = null): Int {
    // The Int is divided as a Float because density is a Float: 15px at density 2.0 gives 7.5 +
    // 0.5 = 8.0, so 8.
    return (
            this / (context ?: XBaseApplication.application).resources.displayMetrics.density + 0.5F
            ).toInt()
}

/**
 * px转换sp
 */
fun Int.pxToSP(context: Context? = null): Int {
    return (
            this / (context ?: XBaseApplication.application).resources.displayMetrics.scaledDensity + 0.5F
            ).toInt()
}

/**
 * 根据资源ID获取bool
 */
fun Int.resourceBoolean(): Boolean {
    return XBaseApplication.application.resources.getBoolean(this)
}

/**
 * 根据资源ID获取颜色
 */
fun Int.resourceColor(context: Context = XBaseApplication.application): Int {
    // ContextCompat.getColor returns the resolved ARGB value, using the context's theme on newer
    // API levels.
    return ContextCompat.getColor(context, this)
}

/**
 * 根据资源ID获取图片
 */
fun Int.resourceDrawable(context: Context = XBaseApplication.application): Drawable {
    return context.resources.getDrawable(this)
}

/**
 * 根据资源ID获取String
 */
fun Int.resourceString(): String {
    // Calls with no arguments resolve to this overload rather than the vararg one below, since
    // Kotlin prefers the non-vararg match.
    return XBaseApplication.application.resources.getString(this)
}

/**
 * 根据资源ID获取String，支持占位符
 * 例：R.string.example_fmt.resourceString("abc", 3)
 */
fun Int.resourceString(vararg args: Any): String {
    // String.format uses the default locale, so number placeholders follow the device's locale
    // formatting.
    return String.format(XBaseApplication.application.resources.getString(this), *args)
}

/**
 * sp转换px
 */
fun Int.spToPx(context: Context? = null): Int {
    return (
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, this.toFloat(),
                (context ?: XBaseApplication.application).resources.displayMetrics
            ) + 0.5F
            ).toInt()
}
