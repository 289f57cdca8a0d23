/*
 * Custom view that draws a spinnable prize wheel: a background drawable, one coloured sector and
 * label per entry of items, and a centre button drawable. onSizeChanged sets the radius, centre
 * and button rectangle that drawing and touch handling read. A press that both starts and ends
 * inside the button starts a two-second decelerating animation of currentRotation, which redraws
 * every frame. When the animation ends, the angle is reduced to 0–360, the sector under the top of
 * the wheel is found and reported through onSelectedListener.
 */
package com.xy.vest.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.zalrotia.vest.R
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.spToPx

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class LuckyWheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    // 奖品列表
    val items = mutableListOf<String>(
        "开拍",
        "游戏",
        "打游戏",
        "魔术觉",
        "学习充电",
        "做回自己"
    )  // 可根据需要添加更多项

    // 当前旋转角度
    private var currentRotation = 0f
    /**
     * Guards startRotation against starting a second animation while one is running.
     */
    var isRotating = false  // 是否正在转动
    private var radius = 0f      // 半径
    private var centerX = 0f    // 中心点X坐标
    private var centerY = 0f      // 中心点Y坐标
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)  // 画笔
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)  // 文字画笔
    private val rectF = RectF()    // 用于绘制扇形的矩形


    private val mDrawableCenter by lazy {
        resources.getDrawable(R.drawable.vest_luck_wheel_center)
    }

    private val mDrawableBg by lazy {
        resources.getDrawable(R.drawable.vest_luck_wheel_bg)
    }

    private val colors: List<Int> by lazy {
        listOf(
            Color.parseColor("#FFEEC8"),
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#FFFBC8")
        )
    }

    // 当前选中的奖品索引
    private var selectedIndex = 0

    init {
        // 初始化文字画笔
        textPaint.apply {
            color = Color.parseColor("#5A4306")  // 文字颜色
            textSize = 14F.spToPx()                  // 文字大小
            textAlign = Paint.Align.CENTER          // 文字居中对齐
            isFakeBoldText = true                   // 加粗文字
            isAntiAlias = true                      // 抗锯齿
        }
    }

    /**
     * 计算当前string的区域弦长
     */
    private fun calculateChordLength(): Double {
        // Chord across one sector at full radius. With 6 items and radius 300, this is
        // 2·300·sin(30°) = 300 px, which drawText uses as the label width limit minus 25 dp.
        return 2 * radius * sin(PI / items.size)
    }

    /**
     * 计算指定位置的索引
     */
    private fun calculateSelectedIndex(): Int {
        // Canvas angles run clockwise from 3 o'clock, so the top sits at 270°, and the sector
        // covering it satisfies i·s ≤ (270 − rotation) mod 360. For example, 6 items at
        // currentRotation 100 give rotation 190 and angle 170, and 170/60 gives index 2, whose
        // sector spans 220–280°. This relies on currentRotation already being in [0, 360).
        val rotation = currentRotation + 90 // 加90度，使0度位置在顶部
        val sectorAngle = 360f / items.size
        val angle = (360f - (rotation % 360)).toFloat()
        return (angle / sectorAngle).toInt() % items.size
    }

    private fun drawText(canvas: Canvas, index: Int, sliceAngle: Float) {
        // Places the label at 70% of the radius on the sector's middle angle, then rotates by that
        // angle plus 90°, so a label at the top reads upright.
        val textAngle = currentRotation + index * sliceAngle + sliceAngle / 2  // 计算文字位置角度
        val textX = centerX + radius * 0.7f * cos(Math.toRadians(textAngle.toDouble())).toFloat()  // 计算文字X坐标
        val textY = centerY + radius * 0.7f * sin(Math.toRadians(textAngle.toDouble())).toFloat()  // 计算文字Y坐标
        canvas.save()
        canvas.rotate(textAngle + 90, textX, textY)
        var text = items[index]
        val maxTextWidth = calculateChordLength() - 25.dpToPx()
        // Finds the first prefix length i whose width reaches the limit and keeps i−2 characters
        // plus "...", with at least 1 character. If 4 characters reach the limit, 2 are shown.
        if (textPaint.measureText(text) > maxTextWidth) {
            var i = 1
            while (i < text.length) {
                val str = text.substring(0, i)
                val textLength = textPaint.measureText(str)
                if (textLength >= maxTextWidth) {
                    break
                }
                i++
            }
            text = if (i <= 2) {
                text.substring(0, 1) + "..."
            } else {
                text.substring(0, i - 2) + "..."
            }
        }
        // Shifting the baseline down by a third of the text size roughly centres the glyphs
        // vertically on the computed point.
        canvas.drawText(text, textX, textY + textPaint.textSize / 3, textPaint)  // 绘制文字
        canvas.restore()
    }

    private fun drawWheel(canvas: Canvas) {
        val sweepAngle = 360f / items.size
        for (i in items.indices) {
            paint.color = getColorForIndex(i)
            canvas.drawArc(rectF, currentRotation + i * sweepAngle, sweepAngle, true, paint)
            drawText(canvas, i, sweepAngle)
        }
    }

    // 根据索引返回对应的颜色，偶数时交错，奇数时使用所有颜色
    private fun getColorForIndex(index: Int): Int {
        // With an even count, alternating the first two colours keeps neighbours different,
        // including across the wrap from the last sector to the first. An odd count cycles through
        // all three colours.
        return if (items.size % 2 == 0) colors[index % 2] else colors[index % colors.size]
    }

    /**
     * 开始转动
     */
    private fun startRotation() {
        if (isRotating) {
            return
        }
        isRotating = true
        // 旋转10圈加上0-360度的随机角度
        val totalRotation = 360f * 10 + (Math.random() * 360).toFloat()
        val animator = ValueAnimator.ofFloat(0f, totalRotation).apply {
            duration = 2000  // 动画持续时间2秒
            interpolator = DecelerateInterpolator()  // 减速插值器
            addUpdateListener { animator ->
                currentRotation = animator.animatedValue as Float
                invalidate()
            }
        }
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Reducing modulo 360 keeps calculateSelectedIndex in range. isRotating is cleared
            // before the listener runs.
            override fun onAnimationEnd(animation: Animator) {
                currentRotation %= 360
                selectedIndex = calculateSelectedIndex()
                isRotating = false
                onSelectedListener?.onSelected(selectedIndex, items[selectedIndex])
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }

    // 绘制转盘
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mDrawableBg.bounds = bgRect
        mDrawableBg.draw(canvas)
        drawWheel(canvas)
        mDrawableCenter.bounds = touchStartRect
        mDrawableCenter.draw(canvas)
    }

    // 视图大小变化回调
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val diameter = w.coerceAtMost(h).toFloat()  // 取宽高中的较小值作为直径
        // Leaves a margin of 7.741% of the diameter on each side. A 600 px square gives a radius
        // of (600 − 92.892) / 2 ≈ 253.6 px.
        radius = (diameter -0.07741f*diameter*2)/ 2  // 直径两侧各留出边距后的一半作为半径
        centerX = w / 2f  // 中心X坐标
        centerY = h / 2f  // 中心Y坐标

        // 设置用于绘制的矩形区域
        rectF.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        // The 84 dp square centred in the view serves both as the bounds of the centre drawable
        // and as the tap target.
        val touchWidth = 84.dpToPx()
        val l = (w - touchWidth) / 2
        val t = (h - touchWidth) / 2
        val r = l + touchWidth
        val b = t + touchWidth
        touchStartRect.set(l, t, r, b)
        bgRect.set(0, 0, w, h)
    }

    private val bgRect = Rect()
    private val touchStartRect = Rect()

    private var downFlag = false//按钮点击flag

    private var upFlag = false//按钮点击flag

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        val action = event.action
        // Movement between down and up is ignored; only the start and end positions are compared.
        if (action == MotionEvent.ACTION_DOWN) {
            downFlag = touchStartRect.contains(event.x.toInt(), event.y.toInt())
        } else if (action == MotionEvent.ACTION_UP) {
            upFlag = touchStartRect.contains(event.x.toInt(), event.y.toInt())
            if (downFlag && upFlag) {
                startRotation()
                downFlag = false
                upFlag = false
            }
        }
        // Returning true for every event keeps the ACTION_UP coming after an ACTION_DOWN consumed
        // here.
        return true
    }

    var onSelectedListener: OnSelectedListener? = null

    interface OnSelectedListener {
        fun onSelected(index: Int, item: String)
    }
}
