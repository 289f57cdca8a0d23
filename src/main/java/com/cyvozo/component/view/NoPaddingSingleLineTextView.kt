package com.cyvozo.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 单行文本, 去掉字体上下留白: 高度只取文字的实际高度, 文字在其中垂直居中
 */
class NoPaddingSingleLineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val textBounds = android.graphics.Rect()

    init {
        includeFontPadding = false
        setSingleLine()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val content = text?.toString().orEmpty()
        paint.getTextBounds(content.ifEmpty { " " }, 0, content.ifEmpty { " " }.length, textBounds)
        val width = maxOf(measuredWidth, textBounds.width() + paddingLeft + paddingRight)
        val height = textBounds.height() + paddingTop + paddingBottom
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val content = text?.toString().orEmpty()
        paint.color = currentTextColor
        paint.textAlign = Paint.Align.LEFT
        paint.getTextBounds(content, 0, content.length, textBounds)
        val x = (width - textBounds.width()) / 2f - textBounds.left
        val y = (height + textBounds.height()) / 2f - textBounds.bottom
        canvas.drawText(content, x, y, paint)
    }
}
