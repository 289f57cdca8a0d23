/*
 * RecyclerView helpers for summing laid-out child heights and for item exposure tracking.
 * itemVisible finds the visible position range from the attached layout manager. It maps each
 * on-screen view past the BaseQuickAdapter header count to a data index and reports each
 * XThemeListShowItem once by setting its isShow flag. listItemShow attaches ItemShowScrollListener
 * plus an adapter observer that nudges the list after data changes.
 */
package com.cyvozo.ext

import android.graphics.Rect
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvozo.bean.XThemeListShowItem
import com.xy.common.ext.debugLog

/**
 * 获取RecyclerView当前已添加的子View的总高度
 */
fun RecyclerView.getChildHeight(): Int {
    if (this.childCount == 0) {
        return 0
    }
    var height = 0
    (0 until this.childCount).map {
        height += getChildAt(it).measuredHeight
    }
    return height
}

/**
 * 数据曝光统计计算方法
 */
fun RecyclerView.itemVisible(callback: (XThemeListShowItem) -> Unit) {
    var mFirstVisiblePosition: Int? = null
    var mLastVisiblePosition: Int? = null
    val linearLayoutManager = layoutManager
    when (linearLayoutManager) {
        is LinearLayoutManager -> {
            mFirstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
            mLastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
        }
        is GridLayoutManager -> {
            mFirstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
            mLastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
        }
        is StaggeredGridLayoutManager -> {
            // Staggered grids report one position per span; taking the smallest first and largest
            // last covers every span, e.g. firsts [4,3] and lasts [9,10] give 3..10.
            val firstCompletelyVisibleItemPositions = IntArray(linearLayoutManager.spanCount)
            val lastCompletelyVisibleItemPositions = IntArray(linearLayoutManager.spanCount)
            linearLayoutManager.findFirstVisibleItemPositions(firstCompletelyVisibleItemPositions)
            linearLayoutManager.findLastVisibleItemPositions(lastCompletelyVisibleItemPositions)
            mFirstVisiblePosition = firstCompletelyVisibleItemPositions.minOrNull() ?: 0
            mLastVisiblePosition = lastCompletelyVisibleItemPositions.maxOrNull() ?: 0
        }
        else -> try {
            // Other layout managers fall back to the layout positions of the first and last
            // attached children; with no children the access throws, is caught, and the positions
            // stay null.
            mFirstVisiblePosition = (getChildAt(0).layoutParams as? RecyclerView.LayoutParams)?.viewLayoutPosition
            val childCount = childCount
            mLastVisiblePosition = (getChildAt(childCount - 1).layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    Log.d("listItemShow", "mFirstVisiblePosition = $mFirstVisiblePosition, mLastVisiblePosition = $mLastVisiblePosition")
    try {
        // 位置为空时 !! 会抛出异常，在这里被捕获
        (mFirstVisiblePosition!!..mLastVisiblePosition!!).map position@{
            val itemView = layoutManager?.findViewByPosition(it) ?: return@position
            // A view counts as exposed when any part of it is on screen.
            if (itemView.getLocalVisibleRect(Rect())) {
                Log.d("listItemShow", "getLocalVisibleRect add $it")
                val adapter = adapter
                if (adapter is BaseQuickAdapter<*, *>) {
                    // Adapter positions include header views, e.g. position 3 with one header is
                    // data item 2; headers map below zero, fall outside data.indices and are
                    // skipped.
                    val i = it - adapter.headerLayoutCount
                    if (i in adapter.data.indices) {
                        val o = adapter.getItem(i)
                        // isShow is set before the callback, so an item is reported at most once
                        // until its flag is reset elsewhere.
                        if (o is XThemeListShowItem && !o.isShow) {
                            o.itemPosition = i
                            o.isShow = true
                            callback.invoke(o)
                            Log.d("listItemShow", "itemShow add ${o.itemPosition}")
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 给 RecyclerView 绑定滚动监听器用于滚动中的 item 曝光统计
 */
fun RecyclerView.listItemShow(callback: (XThemeListShowItem) -> Unit) {
    this.addOnScrollListener(ItemShowScrollListener(callback))
    val adapter = this.adapter
    // The adapter must be set before this call; without one only the scroll listener is attached.
    if (adapter != null) {
        adapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                // Only whole-data notifications reach this override; range inserts, removals and
                // item changes go to other observer callbacks that are not overridden here.
                override fun onChanged() {
                    super.onChanged()
                    debugLog("registerAdapterDataObserver onChanged", "listItemShow")
                    // 数据变化后延迟轻推一个像素，以触发滚动监听重新计算曝光
                    this@listItemShow.postDelayed({ this@listItemShow.smoothScrollBy(-1, -1) }, 1000)
                }
            }
        )
    }
}

/**
 * 判断列表中内容是否超出本身的高度
 */
fun RecyclerView.outSide(): Boolean {
    // Because only attached children are summed, this is true when the laid-out rows together
    // exceed the list, e.g. children totalling 1200 against a measured height of 1000.
    return this.getChildHeight() > this.measuredHeight
}
