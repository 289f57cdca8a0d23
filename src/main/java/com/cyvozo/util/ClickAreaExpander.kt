/*
 * Enlarges the touch targets of a ViewGroup's direct children. It registers itself as the group's
 * touch listener and feeds each event to a TouchDelegate built around each child. Views are queued
 * with addExpandView or dropped with removeView, and either call marks the delegates stale. The
 * next touch then rebuilds them from the children's current hit rectangles. Call expandOn last,
 * because it sets the group that initViews needs.
 */
package com.cyvozo.util

import android.annotation.SuppressLint
import android.graphics.Rect
import android.util.Log
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

/**
 * 点击区域扩展工具类
 * 基于 [TouchDelegate]
 *  该类接管了本view的touch event, 将其重新分配给子View
 *
 * ```
 * ------------
 * 使用方式
 * ClickAreaExpander().addExpandView(view, leftTop, rightBottom)
 * 对几个view都添加后
 * 最后 expandOn(viewGroup)
 * ```
 */
class ClickAreaExpander : View.OnTouchListener {
    private val TAG = "@ClickAreaExpander"

    /**
     * Built by initViews in reverse order of mItems, so the last-added view is tried first.
     */
    private val touchDelegates: MutableList<TouchDelegate> = mutableListOf()
    private val mItems: MutableList<Item> = mutableListOf()
    private var enable = false
    lateinit var vg: ViewGroup

    /**
     * 是否需要重新初始化TouchDelegate
     */
    var needInit = true

    /**
     * Needs vg, so it only runs from onTouch after expandOn.
     */
    private fun initViews() {
        needInit = false
        touchDelegates.clear()
        mItems.forEach {
            val view = it.view
            //仅仅初始化在vg中的子view
            if (vg.indexOfChild(view) != -1) {
                val touchRect = Rect()
                // The hit rect is in parent coordinates, the same space as touches seen by vg's
                // listener.
                view.getHitRect(touchRect)
                // 按 leftTop / rightBottom 向外扩展点击区域
                touchRect.inset(-it.leftTop, -it.rightBottom)
                touchDelegates.add(
                    0, TouchDelegate(Rect(touchRect), view)
                )
            }
        }
    }

    var debug = true
    private fun log(log: String) {
        if (debug) {
            Log.d(TAG, log)
        }
    }

    /**
     * 要用到的view的扩充尺寸
     */
    fun addExpandView(view: View, leftTop: Int, rightBottom: Int): ClickAreaExpander {
        mItems.add(Item(view, leftTop, rightBottom))
        needInit = true
        return this
    }

    /**
     * Replaces any touch listener the group already had.
     */
    fun expandOn(viewGroup: ViewGroup) {
        vg = viewGroup;
        enable = true
        viewGroup.setOnTouchListener(this)
    }

    /**
     * 是否支持touch扩展
     */
    fun enable(e: Boolean = true) {
        enable = e
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        if (v == null) {
            return false
        }

        if (enable) {
            // 初始化以及初始化刷新
            if (needInit) {
                // With nothing queued, expansion turns itself off. Adding views later does not
                // turn it back on, so enable() or expandOn must be called again.
                if (mItems.isEmpty()) {
                    this.enable = false
                    return false
                }
                initViews()
            }
            // The first delegate that accepts ACTION_DOWN keeps claiming the rest of that gesture.
            // Returning false leaves the event to the group's normal handling.
            touchDelegates.forEach {
                if (it.onTouchEvent(event)) {
                    // 事件已被某个扩展区域消费
                    return true
                }
            }
            return false
        } else {
            return false
        }
    }

    fun removeView(view: View): ClickAreaExpander {
        // Only the first matching entry is removed, so a view added twice keeps one entry.
        val item = mItems.firstOrNull { it.view == view }
        if (item != null) {
            mItems.remove(item)
            needInit = true
        }
        return this
    }

    inner class Item(val view: View, val leftTop: Int, val rightBottom: Int)
}
