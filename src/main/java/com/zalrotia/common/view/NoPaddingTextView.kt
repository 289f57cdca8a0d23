/*
 * TextView that measures and draws by the glyph bounds reported by the paint instead of font
 * metrics, so no font padding is left above or below the text. calculateTextParams fills the
 * shared rect. onMeasure uses it for the wrap-content size, and drawText uses it to center the
 * glyphs.
 */
package com.zalrotia.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.zalrotia.common.R

/**
 * 按文字实际边界绘制和测量的TextView，不带字体内边距
 */
class NoPaddingTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Reused by measure and draw. After calculateTextParams it holds the bounds relative to the
     * baseline origin, so top is normally negative.
     */
    private val rect by lazy { Rect() }

    var isMedium = false


    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NoPaddingTextView)
        isMedium = a.getBoolean(0, false)
        a.recycle()
    }

    private fun calculateTextParams(): String {
        val text = text
        var textStr = text.toString()
        if (TextUtils.isEmpty(textStr)) {
            textStr = ""
        }
        val len = textStr.length

        paint.getTextBounds(textStr, 0, len, rect)
        // With empty text the width is forced to zero.
        if (len == 0) rect.right = rect.left

        return textStr
    }

    private fun drawText(canvas: Canvas?) {
        val textStr = calculateTextParams()
        val left = rect.left
        val baseLine = rect.bottom

        // Centers the glyph box. For a 100 px wide view and 60 px wide bounds, startX is 20;
        // subtracting left then puts the glyph's left edge at that x.
        val startX = (width - (rect.right - left)) / 2f
        val startY = (height - (rect.bottom - rect.top)) / 2f
        // Shifting to the origin makes bottom equal the box height, which sets the baseline. For
        // bounds top -30 and bottom 8 in a 50 px view, startY is 6 and the baseline is 6 + 38 - 8
        // = 36. The glyphs then span 6 to 44.
        rect.offset(-rect.left, -rect.top)

        with(paint) {
            isAntiAlias = true
            color = currentTextColor
            typeface = this@NoPaddingTextView.typeface
        }
        canvas?.drawText(textStr, startX + -left.toFloat(), startY + (rect.bottom - baseLine), paint)
    }

    override fun onDraw(canvas: Canvas?) {
        if (isMedium) {
            paint.strokeWidth = 0.9f
        }
        drawText(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)

        calculateTextParams()
        // The size is replaced by the text bounds only when both modes are AT_MOST. Otherwise the
        // size from super is kept.
        if (widthMode == View.MeasureSpec.AT_MOST && heightMode == View.MeasureSpec.AT_MOST) {
            setMeasuredDimension(rect.right - rect.left, rect.bottom - rect.top)
        }
    }
}
