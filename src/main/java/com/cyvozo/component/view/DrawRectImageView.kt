/*
 * Draws a drawable over each stored rectangle, on top of the image, after mapping each rectangle
 * through the image matrix. addRect, setRect and clear replace the stored list and then schedule a
 * redraw. onDrawForeground reads the list on every pass.
 */
package com.cyvozo.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import com.zalrotia.xtheme.R

class DrawRectImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Loaded the first time it is used. If it resolves to null, no rectangle is drawn.
     */
    private val mRectDrawable by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_edit_face, null)
    }

    private val mRect = mutableListOf<Rect>()

    /**
     * The list is cleared first, so only r remains afterwards.
     */
    fun addRect(r: Rect) {
        mRect.run {
            clear()
            add(r)
        }
        postInvalidate()
    }

    fun clear() {
        mRect.clear()
        postInvalidate()
    }

    override fun onDrawForeground(canvas: Canvas?) {
        super.onDrawForeground(canvas)
        canvas ?: return
        val matrix = imageMatrix
        canvas.save()
        val rect = mRect
        rect.forEach {
            val showRect = RectF(it)
            // Converts image coordinates to view coordinates, so the boxes follow the scaling and
            // offset of the displayed image.
            matrix.mapRect(showRect)

            mRectDrawable?.run {
                val b = Rect()
                // roundOut grows the bounds outward to whole pixels, for example 1.2 to 3.7
                // becomes 1 to 4.
                showRect.roundOut(b)
                bounds = b
            }
            mRectDrawable?.draw(canvas)
        }
        canvas.restore()
    }

    fun setRect(rs: List<Rect>) {
        mRect.run {
            clear()
            addAll(rs)
        }
        postInvalidate()
    }

    fun setRect(r: Rect) {
        mRect.run {
            clear()
            add(r)
        }
        postInvalidate()
    }
}
