/*
 * ConstraintLayout that clips both its own drawing and its children to a rounded rectangle, with
 * each corner radius set separately. Radii come from the RoundCornerView attributes or from
 * setRadius. Both draw passes rebuild the clip path from the current size and radii on every
 * frame.
 */
package com.zalrotia.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalrotia.common.R

class RoundCornerView : ConstraintLayout {

    private var radiusLeftTop = 0f
    private var radiusRightTop = 0f
    private var radiusRightBottom = 0f
    private var radiusLeftBottom = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    @SuppressLint("Recycle")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {

        // The indices follow the styleable's attribute order: 2 is the shared radius, 1 left-top,
        // 0 right-top, 4 right-bottom and 3 left-bottom.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerView)

        val radius = ta.getDimension(2, 0f)
        val leftTop = ta.getDimension(1, 0f)
        val rightTop = ta.getDimension(0, 0f)
        val rightBottom = ta.getDimension(4, 0f)
        val leftBottom = ta.getDimension(3, 0f)

        // A positive shared radius overrides all four corner values. With the default of 0, the
        // per-corner values are used.
        if (radius > 0) setRadius(radius)
        else
            setRadius(leftTop, rightTop, rightBottom, leftBottom)
        ta.recycle()
    }

    //四角圆角的裁剪路径
    private fun roundPath(): Path {
        val path = Path()
        // addRoundRect takes an x and a y radius for each corner, clockwise from top-left, so each
        // value is given twice to make circular corners.
        val radiusArray = floatArrayOf(
            radiusLeftTop, radiusLeftTop,
            radiusRightTop, radiusRightTop,
            radiusRightBottom, radiusRightBottom,
            radiusLeftBottom, radiusLeftBottom
        )
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radiusArray, Path.Direction.CW)
        return path
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // A ViewGroup usually skips onDraw, for example when it has no background. dispatchDraw
        // below therefore clips the children on its own.
        canvas.clipPath(roundPath())
        super.onDraw(canvas)
        canvas.restore()
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(roundPath())
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    fun setRadius(radius: Float) = setRadius(radius, radius, radius, radius)

    fun setRadius(leftTop: Float, rightTop: Float, rightBottom: Float, leftBottom: Float) {
        radiusLeftTop = leftTop
        radiusRightTop = rightTop
        radiusRightBottom = rightBottom
        radiusLeftBottom = leftBottom
        // postInvalidate may be called from any thread and schedules a redraw with the new radii.
        postInvalidate()
    }
}
