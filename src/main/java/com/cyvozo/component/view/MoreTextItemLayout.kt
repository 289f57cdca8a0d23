/*
 * Shows text items as wrapping rows in a FlexboxLayout and trims them to a line limit: minLines
 * when folded, maxLines when expanded. setData and every write to currentMode call refreshViews,
 * which lays out at once or, if the view has no width yet, in a posted task. layoutViews reuses or
 * creates one TextView per item, measures the flexbox against the padded width, removes the items
 * on rows past the limit and then lets addActionView append an expand or fold view from the
 * listener. Clicking that view flips currentMode and rebuilds the rows from data.
 */
package com.cyvozo.component.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.UiThread
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

class MoreTextItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    var debug = false

    /**
     * 0 为最小显示模式，其它为展开模式
     */
    var currentMode = 0
        set(value) {
            field = value
            refreshViews()
        }


    private var mMoreTextItemListener: MoreTextItemListener? = null
    /**
     * Built and added to this layout on first access, which happens in layoutViews.
     */
    private val mFlexboxLayout: FlexboxLayout by lazy {
        FlexboxLayout(context).also {
            addView(it)
            it.layoutParams?.width = FlexboxLayout.LayoutParams.MATCH_PARENT
            it.layoutParams?.height = FlexboxLayout.LayoutParams.WRAP_CONTENT
            it.flexWrap = FlexWrap.WRAP
            it.alignContent = AlignContent.FLEX_START
            it.alignItems = AlignItems.CENTER
            it.flexDirection = FlexDirection.ROW
        }
    }
    val data = mutableListOf<MoreTextItem>()

    /**
     * 最小显示行数
     */
    var minLines = 3

    /**
     * 展开之后最大显示行数
     */
    var maxLines = 8

    /**
     * Zero before the view has been measured, which is why refreshViews defers layout when width
     * is 0.
     */
    private val flexBoxWidth
        get() = (width - (paddingStart + paddingEnd))
    private val mCurrentModeLines
        get() = (if (currentMode == 0) minLines else maxLines)

    /**
     * Each is created at most once, on first access, from whichever listener is set then; lazy
     * keeps that result, null included.
     */
    private val expandView: View? by lazy { mMoreTextItemListener?.onCreateMoreActionView(false) }
    private val foldView: View? by lazy { mMoreTextItemListener?.onCreateMoreActionView(true) }

    private fun debugLog(message: String, tag: String = "@@") {
        if (debug) {
            Log.d(tag, message)
        }
    }

    @UiThread
    fun setData(list: List<MoreTextItem>, listener: MoreTextItemListener?) {
        data.clear()
        data.addAll(list)
        mMoreTextItemListener = listener
        refreshViews()
    }

    private fun refreshViews() {
        // Measuring at zero width would be meaningless, so layout is posted to run later on the UI
        // thread.
        if (width == 0) {
            post {
                layoutViews()
            }
        } else {
            layoutViews()
        }
    }

    private fun layoutViews() {
        // Works on a copy of data.
        val list = ArrayList(data)
        debugLog("list.size=${list.size}")
        //1.添加/复用
        mFlexboxLayout.apply {
            Unit.let {
                if (mMoreTextItemListener != null) {
                    // Action views are removed first so child indices line up with item positions
                    // for reuse.
                    expandView?.let { removeView(it) }
                    foldView?.let { removeView(it) }
                }
                //list.size < 当前flexbox子view数。
                while (childCount > list.size) {
                    removeViewAt(list.size)
                }
                for ((i, item) in list.withIndex()) {
                    val v = getChildAt(i)
                    // An existing TextView at this index is reused; its text, customisation and
                    // click listener are reset for item i.
                    if (v is TextView) {
                        v.text = item.text
                        mMoreTextItemListener?.onCustomViewApply(v, i)
                        v.setOnClickListener {
                            mMoreTextItemListener?.onItemClick(it, i)
                        }
                        continue
                    }
                    TextView(context).also {
                        //多的话， 新添加
                        this.addView(it)
                        it.text = item.text
                        mMoreTextItemListener?.onCustomViewApply(it, i)
                        it.setOnClickListener {
                            mMoreTextItemListener?.onItemClick(it, i)
                        }
                    }
                }
            }
            // Measuring with the padded width fills flexLines, whose size is the number of rows
            // the items need.
            measure(
                MeasureSpec.makeMeasureSpec(flexBoxWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.AT_MOST)
            )
            //测量完成之后 flexLines即为显示的行数
            debugLog("mCurrentModeLines=${mCurrentModeLines} lines=${this.flexLines.size}")
            if (this.flexLines.size > mCurrentModeLines) {
                var count = 0
                // Example: limit 3 and rows of 4,4,3,2,2 items (15 in all); rows 3 and 4 hold 4
                // items, so startIndex is 11 and items 11 to 14 are removed.
                for (j in mCurrentModeLines until this.flexLines.size) {
                    //计算多余行的个数
                    val flexLine = this.flexLines[j]
                    count += flexLine.itemCount
                }
                val startIndex = list.size - count
                // 移除多余行的View
                for (k in 0 until count) {
                    // Removing at the same index each time shifts the next surplus view into that
                    // slot.
                    this.removeViewAt(startIndex/*一直移动*/)
                }
                //2.超过当前模式显示行数 -> 添加展开/折叠按钮
                addActionView(startIndex)
            } else if (currentMode != 0) {
                // 展开状态且超过最小显示行数，添加折叠按钮
                if (this.flexLines.size > minLines) {
                    // Nothing was cut, but the list is expanded and longer than minLines, so a
                    // fold view goes after the last item.
                    addActionView(list.size)
                }
            }
        }
    }

    /**
     * s is the index just after the last shown item; if the action view pushes past the limit,
     * items before s are removed one by one until it fits.
     */
    private fun addActionView(s: Int) {
        if (mMoreTextItemListener == null) {
            return
        }
        mFlexboxLayout.apply {
            // Expanded mode shows the fold view, folded mode the expand view.
            val hasShow = currentMode != 0
            val actionView: View? = if (hasShow) foldView else expandView
            if (actionView != null) {
                // Removing then adding puts the view last even if it is still attached.
                removeView(actionView)
                addView(actionView)
                actionView.layoutParams?.width = FlexboxLayout.LayoutParams.WRAP_CONTENT
                actionView.layoutParams?.height = FlexboxLayout.LayoutParams.WRAP_CONTENT
                actionView.setOnClickListener {
                    removeView(it)
                    // Toggling the mode and laying out again rebuilds every row from data,
                    // bringing back the removed items.
                    currentMode = if (hasShow) {
                        0
                    } else {
                        1
                    }
                    layoutViews()
                }
                // Example: limit 3 and s = 11; if the action view makes a fourth row, index 10 is
                // removed, then 9, until three rows remain.
                var i = 1
                while (true) {
                    measure(
                        MeasureSpec.makeMeasureSpec(flexBoxWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.AT_MOST)
                    )
                    val flexLines = flexLines
                    debugLog("action => flexLines=${flexLines.size} lines=${mCurrentModeLines}")
                    if (flexLines.size > mCurrentModeLines) {
                        // 向前移除子View 给展开按钮留位置。
                        this.removeViewAt(s - i)
                        i++
                        continue
                    }
                    break
                }
            }
        }
    }

}
