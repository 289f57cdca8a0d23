/*
 * Draws a horizontal strip of images that scrolls left forever. setImages stores the drawables,
 * and sizing plus the animation restart run after a post, on every layout, and on re-attach once
 * sized. initParams sizes every tile from the first image's aspect ratio. The animator's value
 * becomes scrollOffset, and onDraw shifts the canvas by it and draws the visible tiles.
 */
package com.cyvozo.component.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.xy.xframework.extensions.dpToPx
import kotlin.math.abs

/**
 * 循环滚动图片控件
 */
class LoopScrollingImagesView : View {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var drawHeight = 0
    private var drawWidth = 0
    var mValueAnimator: ValueAnimator? = null
    var itemOffset: Float = 30f.dpToPx(context) // 奇数项的纵向偏移量，单位 px
    var duration: Long = 40000 // 滚动动画时长，单位毫秒
    private var drawables: MutableList<Drawable> = ArrayList() // 传入的图片数据
    private val spacingRatio: Float = 0.945f // 相邻图片的步进距离相对于图片宽度的比例

    private var scrollOffset = spacingRatio // 滚动偏移量

    /**
     * Callers must ensure drawables is non-empty. Width fits the first image's aspect ratio into
     * height minus itemOffset; for example, a 200x100 image in a 300px view with itemOffset 90
     * gives drawWidth 420 and drawHeight 210.
     */
    private fun initParams() {
        val firstBitmap = drawables[0]
        val ratio = 1f * firstBitmap.intrinsicWidth / firstBitmap.intrinsicHeight
        drawWidth = (ratio * (height - itemOffset)).toInt()
        drawHeight = (drawWidth * 1f * firstBitmap.intrinsicHeight / firstBitmap.intrinsicWidth).toInt()
    }

    private fun startAnimation() {
        mValueAnimator?.cancel()
        // The animation scrolls through exactly one full cycle of all images. The cycle's end
        // looks like its start, so RESTART continues without a visible jump.
        mValueAnimator = ValueAnimator.ofFloat(0f, 1f * drawables.size * (spacingRatio * drawWidth))
        mValueAnimator?.apply {
            duration = this@LoopScrollingImagesView.duration
            addUpdateListener {
                scrollOffset = -(it.animatedValue as Float)
                invalidate()
            }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawables.isEmpty()) {
            return
        }
        // After translating the canvas, the visible area in canvas coordinates is [left, left +
        // width]. Only tiles overlapping that area are drawn.
        canvas.translate(scrollOffset, 0f)
        val left = abs(scrollOffset)
        var accumulatedDistance = 0
        for (i in 0..drawables.size + 3) { // 多绘制几张图片，使滚动首尾衔接
            val drawable = drawables[i % drawables.size]
            // Odd tiles are lowered by itemOffset and shifted left by itemOffset/13, so 90px gives
            // a 6px shift.
            val offset = if (i % 2 == 0) 0 else itemOffset.toInt()
            val verticalOffset = -(offset / 13f).toInt()
            drawable.setBounds(
                accumulatedDistance + verticalOffset,
                offset,
                drawWidth + accumulatedDistance + verticalOffset,
                offset + drawHeight
            )
            if (drawable.bounds.right >= left && drawable.bounds.left <= left + width) {
                drawable.draw(canvas)
            }
            // The step is 0.945 of a tile's width, so neighbouring tiles overlap slightly.
            accumulatedDistance += (spacingRatio * drawWidth).toInt()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // drawWidth > 0 means initParams has already run.
        if (drawables.isNotEmpty() && drawWidth > 0) {
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        mValueAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Every layout pass recomputes sizes and restarts scrolling from 0.
        if (drawables.isNotEmpty()) {
            initParams()
            startAnimation()
        }
    }

    fun setImages(images: List<Drawable>) {
        // An empty list is ignored and the current images stay.
        if (images.isEmpty()) {
            return
        }
        drawables.clear()
        drawables.addAll(images)
        post {
            initParams()
            startAnimation()
        }
    }
}
