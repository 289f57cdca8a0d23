/*
 * Extension helpers for TextView that shrink the text size until a string fits a width, animate
 * numeric text up to a target value, and switch an underline on or off. The two animation helpers
 * share one pattern. A ValueAnimator rewrites the text on each frame. When it ends, the helper
 * writes the exact target text, resets the layout width to WRAP_CONTENT and invokes the optional
 * callback.
 */
package com.cyvozo.ext

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.xy.xframework.extensions.dpToPx
import java.math.BigDecimal

/**
 * 根据宽度适配文字大小
 * @param text 适配的文字内容
 * @param maxWidth 最大宽度
 */
fun TextView.setAdjustText(text: String?, maxWidth: Int? = null) {
    setText(text)
    // Without maxWidth this uses the view's content width, which is 0 before layout, so no
    // shrinking happens then.
    val limitWidth = maxWidth ?: (width - paddingLeft - paddingRight)
    if (limitWidth > 0 && !TextUtils.isEmpty(text)) {
        // A copy is measured so trial sizes never touch the view's own paint before the final
        // setTextSize.
        val newPaint = TextPaint(paint)
        var volume = newPaint.textSize
        while (newPaint.measureText(text) > limitWidth) {
            // Shrinks one pixel per pass; for example, 40px text measuring 120 against a limit of
            // 100 tries 39, 38 and so on until it fits.
            volume += -1f
            newPaint.textSize = volume
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, volume)
    }
}

/**
 * 数字渐变
 * @param numberEnd 渐变终点数字的字符串
 * @param callback 动画结束回调
 */
fun TextView.setNumScrollText(numberEnd: String, callback: (() -> Unit)? = null) {
    val numberStart = text?.toString().orEmpty().ifEmpty { "0" }
    // Fixes the width to the final string plus 4dp, so a growing digit count does not resize the
    // view mid-animation.
    setWidth((paint.measureText(numberEnd) + 4.dpToPx()).toInt())
    // Only increases animate; an equal or lower target is set at once.
    if (numberEnd.toDouble() > numberStart.toDouble()) {
        ValueAnimator.ofObject(BigDecimalEvaluator(), BigDecimal(numberStart), BigDecimal(numberEnd)).apply {
            duration = 1000
            addUpdateListener { animator ->
                // 只显示整数部分
                val value = animator.animatedValue.toString()
                val index = value.indexOf(".")
                // Index > 0 cuts "12.75" to "12"; the exact target string appears only at the end.
                text = if (index > 0) value.substring(0, index) else value
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    text = numberEnd
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    callback?.invoke()
                }

                override fun onAnimationCancel(animator: Animator) {}
            })
            start()
        }
    } else {
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        text = numberEnd
        callback?.invoke()
    }
}

/**
 * Kotlin中的数字跳动<p>
 */
fun TextView.startNumberDanceAnimation(
    start: Number,
    number: Number,
    duration: Long,
    callback: (() -> Unit)? = null,
) {
    val numberAnimator = ValueAnimator.ofFloat(
        start.toFloat(),
        number.toFloat()
    ).setDuration(duration)
    // Float targets show two decimals (3.456f gives "3.46"), others none (42 gives "42").
    val format = "%1$01.${if (number is Float) "2" else "0"}f"
    numberAnimator.interpolator = LinearInterpolator()
    numberAnimator.addUpdateListener {
        text = String.format(format, it.animatedValue)
    }
    numberAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) {
            text = String.format(format, number.toDouble())
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            callback?.invoke()
        }

        override fun onAnimationCancel(animator: Animator) {}
    })
    numberAnimator.start()
}

/**
 * TextView添加下划线
 * @param show true为显示下划线，反之则关闭
 */
fun TextView.textUnderLine(show: Boolean = true) {
    if (show) paint?.flags = Paint.UNDERLINE_TEXT_FLAG
    else paint?.flags = 0
    // Assigning flags replaces every other flag, anti-aliasing included, so it is set again here.
    paint?.isAntiAlias = true
}
