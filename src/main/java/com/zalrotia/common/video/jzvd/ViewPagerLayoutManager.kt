package com.zalrotia.common.video.jzvd

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 一次滑动一整页的 LinearLayoutManager（竖向短视频列表），通过 OnViewPagerListener 回调页面的选中与释放
 */
class ViewPagerLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean = false) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    private val pagerSnapHelper = PagerSnapHelper()
    private var onViewPagerListener: OnViewPagerListener? = null
    private var recyclerView: RecyclerView? = null

    // 最近一次滑动的位移，>=0 表示向下一页
    private var drift = 0

    private val childAttachStateChangeListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            if (childCount == 1) {
                onViewPagerListener?.onInitComplete(view)
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            onViewPagerListener?.onPageRelease(view, drift >= 0, getPosition(view))
        }
    }

    fun setOnViewPagerListener(listener: OnViewPagerListener?) {
        onViewPagerListener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        pagerSnapHelper.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(childAttachStateChangeListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeOnChildAttachStateChangeListener(childAttachStateChangeListener)
        recyclerView = null
        super.onDetachedFromWindow(view, recycler)
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val snapView = pagerSnapHelper.findSnapView(this) ?: return
            val position = getPosition(snapView)
            onViewPagerListener?.onPageSelected(snapView, position, position == itemCount - 1)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        drift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        drift = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }
}
