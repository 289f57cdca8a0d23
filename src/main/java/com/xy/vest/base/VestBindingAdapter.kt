package com.xy.vest.base

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.databinding.BindingAdapter

/**
 * 以指定颜色替换视图背景形状的填充色(背景不是形状时以该颜色的形状作背景)
 */
@BindingAdapter("vestReplaceShapeSolid")
fun vestReplaceShapeSolid(view: View, color: String?) {
    if (color.isNullOrBlank()) return
    val solid = runCatching { Color.parseColor(color) }.getOrNull() ?: return
    val background = view.background
    if (background is GradientDrawable) {
        background.mutate()
        background.setColor(solid)
    } else {
        view.background = GradientDrawable().apply { setColor(solid) }
    }
}
