/*
 * Clips the image to a rectangle whose four corners each have their own rounding radius in pixels.
 * setCorners stores the radii and asks for a redraw. onDraw then builds a path from the current
 * width and height. The path joins four corner arcs with straight edges, and the canvas is clipped
 * to it before the superclass draws the image.
 */
package com.cyvozo.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class CornersImageView : AppCompatImageView {
    /**
     * Arc bounds for the four corners are kept across draws and reset on each call to onDraw.
     */
    private val ltRf = RectF()
    private val lbRf = RectF()
    private val rtRf = RectF()
    private val rbRf = RectF()

    var radiusLeftTop = 0
    var radiusRightTop = 0
    var radiusRightBottom = 0
    var radiusLeftBottom = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return
        canvas.save()
        val path = Path()

        val ltr = radiusLeftTop.toFloat()
        val rtr = radiusRightTop.toFloat()
        val rbr = radiusRightBottom.toFloat()
        val lbr = radiusLeftBottom.toFloat()
        val h = height.toFloat()
        val w = width.toFloat()

        path.moveTo(0f, ltr)
        // Each arc sits in a square twice its radius wide. For example, radius 10 gives bounds 0,0
        // to 20,20, and the arc sweeps 90 degrees from the left edge to the top edge.
        ltRf.set(0f, 0f, ltr * 2, ltr * 2)
        path.arcTo(ltRf, -180f, 90f, false)

        path.lineTo(w - rtr, 0f)

        rtRf.set(w - rtr * 2, 0f, w, rtr * 2)
        path.arcTo(rtRf, -90f, 90f, false)
        path.lineTo(w, rtr)
        path.lineTo(w, h - rbr)

        rbRf.set(w - rbr * 2, h - rbr * 2, w, h)
        path.arcTo(rbRf, 0f, 90f, false)
        path.lineTo(w - rbr, h)
        path.lineTo(lbr, h)

        lbRf.set(0f, h - lbr * 2, lbr * 2, h)
        path.arcTo(lbRf, 90f, 90f, false)
        path.close()

        // The clip must be set before super.onDraw so the image is cut to the path, and restore
        // removes the clip afterwards.
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }

    fun setCorners(px: Int) {
        setCorners(px, px, px, px)
    }

    fun setCorners(leftTop: Int, rightTop: Int, rightBottom: Int, leftBottom: Int) {
        radiusLeftTop = leftTop
        radiusRightTop = rightTop
        radiusRightBottom = rightBottom
        radiusLeftBottom = leftBottom
        // postInvalidate lets radii be changed from a thread other than the UI thread.
        postInvalidate()
    }
}
