package com.zalrotia.common.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.animation.doOnEnd

/**
 * 金币/红包飞入动画：把设置的图片复制若干份，沿弧线从起点依次飞到终点（如首页余额位置）
 */
class CoinsFlyAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val coinCount = 8
    private val coinDelay = 60L
    private val flyDuration = 600L

    // 每个飞行物当前的位置与进度（<0 尚未出发）
    private val progress = FloatArray(coinCount) { -1f }
    private var start = Point()
    private var end = Point()
    private var animator: ValueAnimator? = null

    /**
     * 从 start 飞到 end（本视图内坐标），全部到达后回调 onEnd
     */
    fun startFlyAnimation(start: Point, end: Point, onEnd: (() -> Unit)? = null) {
        animator?.cancel()
        this.start = start
        this.end = end
        val total = flyDuration + coinDelay * (coinCount - 1)
        animator = ValueAnimator.ofFloat(0f, total.toFloat()).apply {
            duration = total
            addUpdateListener {
                val time = it.animatedValue as Float
                for (i in 0 until coinCount) {
                    val t = (time - i * coinDelay) / flyDuration
                    progress[i] = if (t < 0f) -1f else AccelerateInterpolator().getInterpolation(t.coerceAtMost(1f))
                }
                invalidate()
            }
            doOnEnd {
                progress.fill(-1f)
                invalidate()
                onEnd?.invoke()
            }
            start()
        }
    }

    fun playFlyAnimation(start: Point, end: Point, onEnd: (() -> Unit)? = null) = startFlyAnimation(start, end, onEnd)

    fun startFly(start: Point, end: Point, onEnd: (() -> Unit)? = null) = startFlyAnimation(start, end, onEnd)

    fun flyCoins(start: Point, end: Point, onEnd: (() -> Unit)? = null) = startFlyAnimation(start, end, onEnd)

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val coin = drawable ?: return
        val w = coin.intrinsicWidth.takeIf { it > 0 } ?: width
        val h = coin.intrinsicHeight.takeIf { it > 0 } ?: height
        // 弧线控制点：起终点连线中点向上抬起
        val controlX = (start.x + end.x) / 2f
        val controlY = minOf(start.y, end.y) - Math.abs(end.x - start.x) / 2f
        for (p in progress) {
            if (p < 0f || p >= 1f) continue
            val q = 1 - p
            val x = q * q * start.x + 2 * q * p * controlX + p * p * end.x
            val y = q * q * start.y + 2 * q * p * controlY + p * p * end.y
            canvas.save()
            canvas.translate(x - w / 2f, y - h / 2f)
            coin.setBounds(0, 0, w, h)
            coin.draw(canvas)
            canvas.restore()
        }
    }
}
