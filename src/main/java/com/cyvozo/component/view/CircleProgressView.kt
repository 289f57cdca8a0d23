/*
 * Draws a circular progress ring: a solid circle as the track, then a shaded arc from the top
 * sweeping clockwise by progressValue out of maxValue, and optional centered text from
 * textCallback. All geometry uses width for both axes, so the ring fits a square of side width.
 * Only setting progressValue triggers a redraw; other property changes appear on the next draw.
 */
package com.cyvozo.component.view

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
import kotlin.jvm.JvmOverloads

class CircleProgressView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    //主要画笔
    private val mPaint = Paint()

    private val mRectF = RectF()

    private val mRect = Rect()

    //文本画笔
    val mTextPaint = Paint()

    //是否显示中心文本
    var textShow = false

    //文本内容回调（根据进度自定义文本）
    var textCallback: (progress: Int) -> String = { "$it%" }

    //圆弧实心区域颜色
    var circleSolidColor = Color.parseColor("#373737")

    //圆弧宽度
    var arcWidth = 15f

    //进度最大值
    var maxValue = 100

    //进度值
    var progressValue = 0
        set(value) {
            //判断值是否变化
            if (field == value) return
            field = value
            //绘制改变
            invalidate()
        }

    /**
     * When null, onDraw falls back to the default gradient.
     */
    var mCircleShader: Shader? = null

    //默认Shader
    private val mDefaultShader: LinearGradient by lazy {
        // Built on first access, which is the first draw, so it keeps that size's width and height
        // even if the view later resizes.
        LinearGradient(
            width.toFloat(), 0f, 0f, height.toFloat(),
            intArrayOf(
                Color.parseColor("#FFCEFFEB"),
                Color.parseColor("#FF9DA9FF"),
                Color.parseColor("#FF9DA9FF"),
                Color.parseColor("#FFE9B5FF")
            ), floatArrayOf(0f, 0.4f, 0.7f, 1f), Shader.TileMode.CLAMP
        )
    }

    //初始化属性
    init {
        mPaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
        mTextPaint.apply {
            isAntiAlias = true
            strokeWidth = 0f
            textSize = 50f
            color = Color.WHITE
            isFakeBoldText = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Cleared so the track circle draws in its solid color, not the gradient left from the
        // previous frame's arc.
        mPaint.shader = null

        //画灰色圆环
        mPaint.apply {
            //设置为空心
            style = Paint.Style.STROKE
            //弧宽
            strokeWidth = arcWidth
            //设置颜色
            color = circleSolidColor
        }
        //绘制
        canvas.drawCircle(
            width.toFloat() / 2,
            width.toFloat() / 2,
            width.toFloat() / 2 - arcWidth,
            mPaint
        )
        mPaint.apply {
            shader = mCircleShader ?: mDefaultShader
            strokeCap = Paint.Cap.ROUND
        }
        // Inset by arcWidth to match the track circle's radius; the sweep uses integer math, e.g.
        // 37 of 100 gives 37*360/100 = 133 degrees.
        mRectF.set(arcWidth, arcWidth, width - arcWidth, width - arcWidth)
        //绘制圆弧
        canvas.drawArc(
            mRectF,
            270f,
            (progressValue * 360 / maxValue).toFloat(),
            false,
            mPaint
        )

        // The text gets a whole percentage, e.g. 1 of 3 gives 33, which the default callback shows
        // as "33%".
        if (textShow) {
            //画中心文字
            val text = textCallback(progressValue * 100 / maxValue)
            // The measured bounds center the text horizontally and shift the baseline down by half
            // its height.
            mTextPaint.getTextBounds(text, 0, text.length, mRect)
            canvas.drawText(
                text,
                width.toFloat() / 2 - (mRect.width() / 2),
                width.toFloat() / 2 + (mRect.height() / 2),
                mTextPaint
            )
        }

    }
}
