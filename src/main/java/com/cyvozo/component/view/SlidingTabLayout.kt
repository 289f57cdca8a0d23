package com.cyvozo.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.xy.xframework.extensions.dpToPx
import com.zalrotia.xtheme.databinding.XthemeViewSlidingTabBinding

/**
 * 横向可滚动的 Tab 栏: 每个 SlidingTabBean 一个 Tab (标题/左侧图标), 与 ViewPager2 双向同步,
 * 选中 Tab 下方画指示条, 随页面滑动平移.
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    class SlidingTabBean {
        var id: String? = null
        @JvmField var title: String? = null
        var trackName: String? = null
        var businessCode: String? = null
        var leftIcon: String? = null

        // the first commit's callers set the title by its setter (HistoryActivity's tabs)
        fun setTitle(title: String?) {
            this.title = title
        }
    }

    interface OnTabSelectListener {
        fun onTabSelect(position: Int)
        fun onTabReselect(position: Int)
    }

    private val tabsContainer = LinearLayout(context)
    private val tabBeans = mutableListOf<SlidingTabBean>()
    private var viewPager: ViewPager2? = null
    private var listener: OnTabSelectListener? = null
    private var snapOnTabClick = false
    private var currentIndex = 0
    /** 指示条所在的页面位置与偏移 (随页面滑动) */
    private var scrollPosition = 0
    private var positionOffset = 0f

    /** 当前的选中变化是否由用户点击 Tab 引起 */
    var mUserTabClickChange = false
        private set

    var currentTab: Int
        get() = currentIndex
        set(value) = setCurrentTab(value, false)

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF4B4B") }
    private val indicatorWidth = 16.dpToPx(context)
    private val indicatorHeight = 3.dpToPx(context)

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
            scrollPosition = position
            positionOffset = offset
            scrollToCurrentTab()
            invalidate()
        }

        override fun onPageSelected(position: Int) {
            selectTab(position)
        }
    }

    init {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        setWillNotDraw(false)
        tabsContainer.orientation = LinearLayout.HORIZONTAL
        addView(tabsContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    /** 点击 Tab 时是否直接跳到页面 (不做平滑滚动) */
    private var textSelectColor = Color.parseColor("#222222")
    private var textUnselectColor = Color.parseColor("#999999")

    fun setTextSelectColor(color: Int) {
        textSelectColor = color
        updateTabStyles()
    }

    fun setTextUnselectColor(color: Int) {
        textUnselectColor = color
        updateTabStyles()
    }

    fun setSnapOnTabClick(snap: Boolean) {
        snapOnTabClick = snap
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        this.listener = listener
    }

    fun setViewPager2(vp: ViewPager2, beans: List<SlidingTabBean>) {
        viewPager?.unregisterOnPageChangeCallback(pageCallback)
        viewPager = vp
        vp.unregisterOnPageChangeCallback(pageCallback)
        vp.registerOnPageChangeCallback(pageCallback)
        tabBeans.clear()
        tabBeans.addAll(beans)
        currentIndex = vp.currentItem.coerceIn(0, (beans.size - 1).coerceAtLeast(0))
        scrollPosition = currentIndex
        positionOffset = 0f
        tabsContainer.removeAllViews()
        val inflater = LayoutInflater.from(context)
        tabBeans.forEachIndexed { index, bean ->
            val tab = XthemeViewSlidingTabBinding.inflate(inflater, tabsContainer, false)
            tab.tvTabTitle.text = bean.title
            tab.tvTabTitle.visibility = if (bean.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            tab.ivLeftIcon.visibility = if (bean.leftIcon.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!bean.leftIcon.isNullOrEmpty()) tab.ivLeftIcon.loadImage(bean.leftIcon)
            tab.tvMsgTip.visibility = View.GONE
            tab.root.setPadding(10.dpToPx(context), 0, 10.dpToPx(context), 0)
            tab.root.setOnClickListener { onTabClick(index) }
            tabsContainer.addView(tab.root, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        updateTabStyles()
        scrollToCurrentTab()
    }

    fun setCurrentTab(index: Int, smoothScroll: Boolean) {
        val vp = viewPager
        if (vp?.adapter != null && vp.currentItem != index) {
            vp.setCurrentItem(index, smoothScroll)
        } else {
            selectTab(index)
        }
    }

    /** 把当前 Tab 滚到 Tab 栏中间 */
    fun scrollToCurrentTab() {
        val tab = tabsContainer.getChildAt(scrollPosition) ?: return
        val next = tabsContainer.getChildAt(scrollPosition + 1)
        val center = tab.left + tab.width / 2f +
                if (next != null) positionOffset * (next.left + next.width / 2f - tab.left - tab.width / 2f) else 0f
        scrollTo((center - width / 2f).toInt().coerceAtLeast(0), 0)
    }

    private fun onTabClick(position: Int) {
        if (position == currentIndex) {
            listener?.onTabReselect(position)
            return
        }
        mUserTabClickChange = true
        try {
            val vp = viewPager
            if (vp?.adapter != null) vp.setCurrentItem(position, !snapOnTabClick) else selectTab(position)
        } finally {
            mUserTabClickChange = false
        }
    }

    private fun selectTab(position: Int) {
        if (position !in tabBeans.indices) return
        val changed = position != currentIndex
        currentIndex = position
        scrollPosition = position
        positionOffset = 0f
        updateTabStyles()
        scrollToCurrentTab()
        invalidate()
        if (changed) listener?.onTabSelect(position)
    }

    private fun updateTabStyles() {
        for (i in 0 until tabsContainer.childCount) {
            val title = XthemeViewSlidingTabBinding.bind(tabsContainer.getChildAt(i)).tvTabTitle
            val selected = i == currentIndex
            title.isSelected = selected
            title.setTextColor(if (selected) textSelectColor else textUnselectColor)
            title.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = tabsContainer.getChildAt(scrollPosition) ?: return
        val next = tabsContainer.getChildAt(scrollPosition + 1)
        var center = tab.left + tab.width / 2f
        if (next != null) center += positionOffset * (next.left + next.width / 2f - center)
        val bottom = height.toFloat() - paddingBottom
        canvas.drawRoundRect(
            center - indicatorWidth / 2f, bottom - indicatorHeight, center + indicatorWidth / 2f, bottom,
            indicatorHeight / 2f, indicatorHeight / 2f, indicatorPaint
        )
    }
}
