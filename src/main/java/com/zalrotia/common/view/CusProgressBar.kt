package com.zalrotia.common.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.zalrotia.freehappy.R

/**
 * 圆角进度条：背景条上按 value/maxValue 裁出前景条，数值变化可带动画
 */
open class CusProgressBar : View {
    open val mDrawableBar: Drawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.cus_progress_bar)!!
    }
    open val mDrawableBarBg: Drawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.cus_progress_bar_bg)!!
    }

    val path = Path()
    private val rect = RectF()

    // 当前值与最大值
    var value = 0f
    var maxValue = 100f

    /**
     * 每次绘制后回调当前值（如同步进度文案）
     */
    @set:JvmName("valueUpdateCallBackValue")
    var valueUpdateCallBack: ((Float) -> Unit)? = null

    private var animator: ValueAnimator? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun setValueUpdateCallBack(callBack: ((Float) -> Unit)?) {
        valueUpdateCallBack = callBack
    }

    /**
     * 直接设置初始值与最大值
     */
    fun initValue(value: Float, maxValue: Float) {
        animator?.cancel()
        this.maxValue = maxValue
        this.value = value.coerceIn(0f, maxValue)
        invalidate()
    }

    /**
     * 从当前值以动画走到 value
     * @param maxValue 不为空时先更新最大值
     * @param duration 动画时长 ms
     * @param callback 动画中每次更新的当前值
     */
    fun setProgressValue(
        value: Float,
        maxValue: Float? = null,
        duration: Long = 1000L,
        callback: ((Float) -> Unit)? = null
    ) {
        maxValue?.let { this.maxValue = it }
        animator?.cancel()
        animator = ValueAnimator.ofFloat(this.value, value.coerceIn(0f, this.maxValue)).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener {
                this@CusProgressBar.value = it.animatedValue as Float
                invalidate()
                callback?.invoke(this@CusProgressBar.value)
            }
            start()
        }
    }

    open fun onValueUpdate(value: Float) {
        valueUpdateCallBack?.invoke(value)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return
        val width = width
        val height = height
        canvas.save()
        mDrawableBarBg.setBounds(0, 0, width, height)
        mDrawableBarBg.draw(canvas)
        if (value > 0 && maxValue > 0) {
            val valuePro = (value / maxValue).coerceAtMost(1f)
            path.reset()
            rect.set(0f, 0f, valuePro * width, height.toFloat())
            path.addRoundRect(rect, height / 2f, height / 2f, Path.Direction.CW)
            canvas.clipPath(path)
            mDrawableBar.setBounds(0, 0, width, height)
            mDrawableBar.draw(canvas)
        }
        canvas.restore()
        post {
            onValueUpdate(value)
        }
    }
}
