package com.xy.xframework.titlebar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.xy.xframework.R

/**
 * 标题栏: 返回按钮、标题、右侧文字
 */
class TitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val ivBack: ImageView
    private val tvTitle: TextView
    private val tvRight: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.title_bar_view, this, true)
        ivBack = findViewById(R.id.ivBack)
        tvTitle = findViewById(R.id.tvTitle)
        tvRight = findViewById(R.id.tvRight)
    }

    fun setTitleBarBuilder(builder: TitleBarBuilder) {
        setBackgroundColor(builder.getBackgroundColor())
        builder.getBackIcon()?.let { ivBack.setImageDrawable(it) }
        tvTitle.setTextColor(builder.getTitleTextColor())
        tvTitle.typeface = if (builder.getTitleTextBold()) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        val params = tvTitle.layoutParams as LayoutParams
        if (builder.getTitleGravity() == 1) {
            params.gravity = Gravity.CENTER
            params.leftMargin = 0
        } else {
            params.gravity = Gravity.CENTER_VERTICAL or Gravity.START
            params.leftMargin = builder.getTitleMarginLeftDp()
        }
        tvTitle.layoutParams = params
    }

    fun setTitle(title: CharSequence?) {
        tvTitle.text = title
    }

    fun setRightText(text: CharSequence?) {
        tvRight.text = text
        tvRight.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setLeftClickListener(listener: (View) -> Unit) {
        ivBack.setOnClickListener(listener)
    }

    fun setRightClickListener(listener: (View) -> Unit) {
        tvRight.setOnClickListener(listener)
    }
}
