/*
 * Draws a round-capped progress ring that starts at twelve o'clock and sweeps clockwise in
 * proportion to progressValue over maxValue, with an optional label centred inside it. Assigning a
 * different progressValue triggers a redraw, while other public properties are only read on the
 * next draw. Both the arc box and the text position are derived from width alone, so the ring and
 * label are laid out as if the view were square.
 */
package com.zalrotia.hlvideo.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.xy.xframework.extensions.dpToPx
import kotlin.jvm.JvmOverloads

class CircleProgressView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    /* 是否显示中间的进度 */
    var textShow = false

    private val mPaint = Paint()

    /* 画圆所在的距形区域 */
    private val mRectF = RectF()

    private val mRect = Rect()

    val mTextPaint: Paint = Paint()

    var textCallback: (Int) -> String = {
        "$it%"
    }

    var circleSolidColor = Color.WHITE

    var progressValue = 0
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    /**
     * Lazy, so the dp-to-px conversion runs once, on first draw, using the view's context.
     */
    val arcWidth by lazy {
        2.5f.dpToPx(context)
    }

    var maxValue = 100

    /* 进度条渐变色 */
    var mCircleShader: Shader = LinearGradient(
        width.toFloat(), 0f, 0f, height.toFloat(),
        intArrayOf(Color.parseColor("#FFFFDE53"), Color.parseColor("#FFFFDE53")),
        floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
    )

    private val mDefaultShader by lazy {
        LinearGradient(
            width.toFloat(), 0f, 0f, height.toFloat(),
            intArrayOf(Color.parseColor("#FFFF7D39"), Color.parseColor("#FFFF2C4D")),
            floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
        )
    }

    init {
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
        mTextPaint.isAntiAlias = true
        mTextPaint.strokeWidth = 0f
        mTextPaint.textSize = 50f
        mTextPaint.color = Color.WHITE
        mTextPaint.isFakeBoldText = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPaint.shader = null
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = arcWidth //宽度
        mPaint.color = circleSolidColor
        val cx = width.toFloat() / 2
        val radiusX = (width - arcWidth) / 2
        mPaint.shader = mCircleShader ?: mDefaultShader
        mPaint.strokeWidth = arcWidth //宽度
        mPaint.strokeCap = Paint.Cap.ROUND
        val offset = arcWidth / 2.0f
        // Insets the box by half the stroke so the stroke stays inside the view; e.g. width 100
        // and arcWidth 7.5 give offset 3.75 and a box from 3.75 to 96.25 on both axes.
        mRectF[offset, offset, width - offset] = width - offset
        // The sweep uses integer math before the float conversion, so maxValue must not be zero;
        // e.g. progress 25 of 100 gives 25*360/100 = 90 degrees, a quarter ring.
        canvas.drawArc(
            mRectF,
            270f,
            (progressValue * 360 / maxValue).toFloat(),
            false,
            mPaint
        )
        if (textShow) {
            // The label gets a truncated integer percentage, e.g. 2 of 3 gives 66, which the
            // default callback shows as "66%".
            val text: String = textCallback.invoke(progressValue * 100 / maxValue)
            mTextPaint.getTextBounds(text, 0, text.length, mRect)
            // 居中绘制
            canvas.drawText(
                text,
                cx - mRect.width() / 2,
                cx + mRect.height() / 2,
                mTextPaint
            )
        }
    }
}
