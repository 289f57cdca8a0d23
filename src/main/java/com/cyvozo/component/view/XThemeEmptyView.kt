/*
 * Inflates xtheme_empty_view into this FrameLayout, then fills the icon, title, content and two
 * button labels. The values come from EmptyViewLayout XML attributes at construction or from
 * setters afterwards. Setting any text also makes that view visible, and nothing here hides a view
 * again. Each setter returns the view itself so calls can be chained.
 */
package com.cyvozo.component.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrotia.xtheme.R
import com.xy.xframework.extensions.dpToPx

class XThemeEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private  val imgIcon: ImageView?
    private  val tvTitle: TextView?
    private  val tvContent: TextView?
    private  val tvLeft: TextView?
    private  val tvRight: TextView?

    init {
        // Views are looked up only after inflating with this as the parent. The lookups are
        // nullable, so every later use goes through ?.
        LayoutInflater.from(context).inflate(R.layout.xtheme_empty_view, this)
        imgIcon = findViewById(R.id.imgIcon)
        tvTitle = findViewById(R.id.tvTitle)
        tvContent = findViewById(R.id.tvContent)
        tvLeft = findViewById(R.id.tvLeft)
        tvRight = findViewById(R.id.tvRight)

        // 获取并应用自定义属性
        obtainAttributes(context, attrs)
    }

    /**
     * 获取自定义属性的赋值
     */
    private fun obtainAttributes(context: Context, attrs: AttributeSet?) {
        // Reads the EmptyViewLayout styleable; with a null attrs every getter below returns its
        // default.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs,
            R.styleable.EmptyViewLayout)
        // 获取 app:ev_title 属性的字符串
        typedArray.getString(R.styleable.EmptyViewLayout_ev_title)?.let {
            // An empty string is treated like an absent attribute, so the view keeps its inflated
            // text and visibility.
            if (it.isNotEmpty()){
                tvTitle?.text = it
                tvTitle?.visibility = VISIBLE
            }
        }

        // 获取 app:ev_content 属性的字符串
        typedArray.getString(R.styleable.EmptyViewLayout_ev_content)?.let {
            if (it.isNotEmpty()){
                tvContent?.text = it
                tvContent?.visibility = VISIBLE
            }
        }

        // 获取 app:ev_leftButtonText 属性的字符串
        typedArray.getString(R.styleable.EmptyViewLayout_ev_leftButtonText)?.let {
            if (it.isNotEmpty()){
                tvLeft?.text = it
                tvLeft?.visibility = VISIBLE
            }
        }
        // 获取 app:ev_rightButtonText 属性的字符串
        typedArray.getString(R.styleable.EmptyViewLayout_ev_rightButtonText)?.let {
            if (it.isNotEmpty()){
                tvRight?.text = it
                tvRight?.visibility = VISIBLE
            }
        }

        // 获取 app:ev_icon 属性的资源ID
        val iconResId = typedArray.getResourceId(R.styleable.EmptyViewLayout_ev_icon, 0)
        // 0 is the default passed above and means the attribute was not set, so the layout's own
        // image stays.
        if (iconResId != 0) {
            imgIcon?.setImageResource(iconResId)
        }

        // Recycled only after every attribute has been read; the array must not be used
        // afterwards.
        typedArray.recycle()
    }

    /**
     * 设置左按钮文字
     */
    fun setLeftButtonText(content: String): XThemeEmptyView {
        tvLeft?.text = content
        tvLeft?.visibility = VISIBLE
        return this
    }

    /**
     * 设置左按钮监听
     */
    fun setLeftClickListener(clickListener: OnClickListener?): XThemeEmptyView {
        // A null listener is ignored rather than clearing one already set.
        if (clickListener != null){
            tvLeft?.setOnClickListener(clickListener)
        }
        return this
    }

    /**
     * 设置右按钮文字
     */
    fun setRightButtonText(content: String): XThemeEmptyView {
        tvRight?.text = content
        tvRight?.visibility = VISIBLE
        return this
    }

    /**
     * 设置右按钮监听
     */
    fun setRightClickListener(clickListener: OnClickListener?): XThemeEmptyView {
        if (clickListener != null){
            tvRight?.setOnClickListener(clickListener)
        }
        return this
    }

    /**
     * 设置标题和内容
     */
    fun setTitleAndContent(title: String? = null,content: String? = null): XThemeEmptyView {
        // Null or empty arguments leave the current text and visibility untouched, so a title set
        // from XML still counts below.
        if(!title.isNullOrEmpty()){
            tvTitle?.text = title
            tvTitle?.visibility = VISIBLE
        }

        if(!content.isNullOrEmpty()){
            tvContent?.text = content
            tvContent?.visibility = VISIBLE
        }

        // 无标题时，内容向下偏移
        if(tvTitle != null && tvTitle.visibility != VISIBLE){
            val lp = (tvContent?.layoutParams as? ConstraintLayout.LayoutParams)
            lp?.topMargin = 166.dpToPx()
            tvContent?.layoutParams = lp
        }
        return this
    }
}
