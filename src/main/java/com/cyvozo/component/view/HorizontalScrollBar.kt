package com.cyvozo.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView

/**
 * 横向滚动条: 轨道上的滑块随绑定的 HorizontalScrollView 滚动, 长度按可见比例
 */
class HorizontalScrollBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1A000000") }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF4B4B") }
    private val rect = RectF()

    /** 可见宽度占内容宽度的比例 */
    private var visibleRatio = 1f

    /** 已滚动的比例 0..1 */
    private var scrollRatio = 0f

    fun attachScrollView(scrollView: HorizontalScrollView) {
        val update = {
            val content = scrollView.getChildAt(0)?.width ?: 0
            val visible = scrollView.width
            visibleRatio = if (content > 0) (visible.toFloat() / content).coerceIn(0f, 1f) else 1f
            val range = content - visible
            scrollRatio = if (range > 0) (scrollView.scrollX.toFloat() / range).coerceIn(0f, 1f) else 0f
            invalidate()
        }
        scrollView.setOnScrollChangeListener { _, _, _, _, _ -> update() }
        scrollView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> update() }
        update()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        val thumb = width * visibleRatio
        val left = (width - thumb) * scrollRatio
        rect.set(left, 0f, left + thumb, height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, thumbPaint)
    }
}
