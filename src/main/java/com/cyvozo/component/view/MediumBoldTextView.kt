/*
 * Draws text with a medium-weight look by stroking the glyph outlines as well as filling them,
 * using a stroke width read from the mediumStrokeWidth attribute (default 0.9). onDraw saves the
 * paint's original style and stroke width the first time it runs and restores them whenever the
 * effect is off, so enableMediumBold can toggle it without losing the paint's own settings.
 */
package com.cyvozo.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zalrotia.xtheme.R

class MediumBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var boldEnable = true

    /**
     * Null until the first onDraw; after that they hold the paint values from before any bolding
     * was applied.
     */
    private var initStyle: Paint.Style? = null
    private var initStrokeWidth: Float? = null

    /**
     * 字体加粗模式具体粗细
     */
    var strokeWidth = 0.9f

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MediumBoldTextView, defStyleAttr, 0)
            .let {
                strokeWidth = it.getFloat(R.styleable.MediumBoldTextView_mediumStrokeWidth, 0.9f)
                it.recycle()
            }
    }

    fun enableMediumBold(enable: Boolean) {
        // Only a real change triggers a redraw.
        if (boldEnable == enable) {
            return
        }
        boldEnable = enable
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        paint.apply {
            if (initStyle == null) {
                initStyle = style
            }
            if (initStrokeWidth == null) {
                initStrokeWidth = strokeWidth
            }
            if (boldEnable) {
                setStrokeWidth(this@MediumBoldTextView.strokeWidth)
                setStyle(Paint.Style.FILL_AND_STROKE)
            } else {
                setStrokeWidth(initStrokeWidth!!)
                setStyle(initStyle)
            }
        }
        super.onDraw(canvas)
    }
}
