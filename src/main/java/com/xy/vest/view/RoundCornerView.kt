/*
 * ConstraintLayout that clips its children to a rounded rectangle, with a separate radius for each
 * corner. Radii come from XML attributes read in the four-argument constructor, or from setRadius,
 * which redraws. dispatchDraw rebuilds the rounded path on each pass and clips to it before the
 * children are drawn. Because the view's own background is drawn before dispatchDraw, the
 * background itself is not clipped.
 */
package com.xy.vest.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalrotia.vest.R

class RoundCornerView : ConstraintLayout {

    private var radiusLeftTop = 0f

    private var radiusLeftBottom = 0f

    private var radiusRightTop = 0f

    private var radiusRightBottom = 0f

    /**
     * Built from code, so the corner radii stay 0 until setRadius is called.
     */
    constructor(context: Context) : super(context) {

    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // 创建一个路径
        val path = Path()
        val rect = RectF(0F, 0F, width.toFloat(), height.toFloat())
        // Holds an x/y pair per corner, clockwise from top-left, which is the order
        // Path.addRoundRect reads.
        val radius = floatArrayOf(
            radiusLeftTop, radiusLeftTop,
            radiusRightTop, radiusRightTop,
            radiusRightBottom, radiusRightBottom,
            radiusLeftBottom, radiusLeftBottom
        )
        path.addRoundRect(rect, radius, Path.Direction.CW)
        // 剪切画布为圆角矩形区域
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        // 恢复画布状态
        canvas.restore()
    }

    // 设置相同的圆角半径
    fun setRadius(radius: Float) {
        // Applies one radius to all four corners.
        setRadius(radius, radius, radius, radius)
    }

    /**
     * XML inflation comes through here and delegates to the four-argument constructor, so the rcv_
     * attributes are read.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0) {
    }

    // 设置圆角半径的公共方法
    fun setRadius(leftTop: Float, rightTop: Float, rightBottom: Float, leftBottom: Float) {
        radiusLeftTop = leftTop
        radiusRightTop = rightTop
        radiusRightBottom = rightBottom
        radiusLeftBottom = leftBottom

        // 请求重绘以更新圆角效果
        postInvalidate()
    }

    /**
     * This constructor does not read the rcv_ attributes, so the radii start at 0.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {

        // 从 XML 中获取 radius 属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerView)
        val radius = typedArray.getDimension(R.styleable.RoundCornerView_rcv_radius, 0F)
        val tempLeftTop = typedArray.getDimension(R.styleable.RoundCornerView_rcv_left_top_radius, 0f)
        val tempRightTop = typedArray.getDimension(R.styleable.RoundCornerView_rcv_right_top_radius, 0f)
        val tempLeftBottom = typedArray.getDimension(R.styleable.RoundCornerView_rcv_left_bottom_radius, 0f)
        val tempRightBottom = typedArray.getDimension(R.styleable.RoundCornerView_rcv_right_bottom_radius, 0f)

        // A positive rcv_radius overrides all four per-corner attributes.
        if (radius > 0) {
            setRadius(radius)
        } else {
            setRadius(tempLeftTop, tempRightTop, tempRightBottom, tempLeftBottom)
        }
        typedArray.recycle()

    }

}
