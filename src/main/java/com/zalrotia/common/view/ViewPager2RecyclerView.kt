/*
 * RecyclerView placed inside a pager that decides, move by move, whether the parent may intercept.
 * Every event first blocks parent interception. On a move, a clearly horizontal drag releases the
 * parent only when canScrollHorizon finds no horizontal child under the finger that can use it. A
 * downward pull while the list is at its top hands the gesture to the parent.
 */
package com.zalrotia.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.HorizontalScrollView

import androidx.recyclerview.widget.RecyclerView

import com.zalrotia.common.MyApplication
import com.cyvozo.ext.getCenterLocation
import com.xy.common.ext.debugLog
import com.xy.push.R
import com.xy.xframework.statusBar.StatusBarUtil
import com.zhpan.bannerview.BannerViewPager

import kotlin.math.abs

class ViewPager2RecyclerView : RecyclerView {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0
    private var startY = 0
    /**
     * A horizontal drag must both exceed this distance and be more than scrollHRatio times the
     * vertical distance. With a slop of 8 the distance is 24 px. A move of 40 x and 6 y qualifies
     * (40 > 30 and 40 > 24), while 40 x and 10 y does not.
     */
    private val scrollHX2 = 3 * touchSlop//横向滚动起始阀值
    private val scrollHRatio = 5// scrollHRatio * x


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        //默认禁止父布局拦截
        parent.requestDisallowInterceptTouchEvent(true)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x.toInt()
                startY = event.y.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val childView = findChildViewUnder(event.x, event.y)
                val endX = event.x.toInt()
                val endY = event.y.toInt()
                // Signed value, positive when the finger moves down.
                val scrollY = endY - startY
                val scrollX = abs(endX - startX)
                val distanceY = abs(endY - startY)
                val canScrollUp = canScrollVertically(-1)//上下是否滚动
                // The signed x difference is passed only for logging.
                val canScrollHorizon = canScrollHorizon(childView, startX - endX, endY)//左右是否滚动
                when {
                    scrollX > scrollHRatio * distanceY && scrollX > scrollHX2 -> {
                        //单向拦截
                        parent.requestDisallowInterceptTouchEvent(!canScrollHorizon)
                    }
                    // canScrollVertically(-1) being false means the list is at its top, and a
                    // positive scrollY means a downward pull.
                    !canScrollUp && scrollY > 3 * touchSlop -> {
                        //此后 交给ViewPager2接管
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    else -> {

                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }


    /**
     * 横向滚动控件是否已经到达尽头
     * @param direction Int  横向滑动距离，仅用于日志
     * @return Boolean true 已到头 不可再滚动
     */
    private fun canScrollHorizon(view: View?, direction: Int = 1, eventY: Int): Boolean {
        // A visible banner in the row keeps the gesture in the list, whatever the drag direction.
        val bannerView = view?.findViewById<BannerViewPager<*>>(R.id.banner)
        if (bannerView != null && bannerView.visibility == View.VISIBLE) {//vp时
            debugLog("canScrollHorizon: direction = $direction, banner  true", "canScrollHorizon")
            return false
        } else {//横向滚动控件时
            val view = view?.findViewById<HorizontalScrollView>(com.zalrotia.freehappy.R.id.horizonScrollView)
            if (view == null || view.visibility != View.VISIBLE) {
                //null则不处理
            } else {
                // A visible scroll view that can move either way keeps the gesture, whichever way
                // the finger goes.
                if (view.canScrollHorizontally(1) || view.canScrollHorizontally(-1)) {
                    debugLog("canScrollHorizon: direction = $direction,horizonScrollView  true", "canScrollHorizon")
                    return false
                }
            }
        }
        //历史浏览 手指在可滚动区间
        val rv = view?.findViewById<RecyclerView>(com.zalrotia.freehappy.R.id.rvHistoryWatched)
        if (rv != null) {
            // The threshold is the second value from getCenterLocation, minus three status bar
            // heights, plus 100. For a value of 900 and a status bar of 24, the threshold is 900 -
            // (72 - 100) = 928. A touch y below 928 keeps the gesture.
            val bi = (rv.getCenterLocation()[1]
                    - (StatusBarUtil.getStatusBarHeight(MyApplication.instance) * 3 - 100))
            if (rv.visibility == View.VISIBLE && eventY < bi)//未到返回false
                return false
        }
        debugLog("canScrollHorizon: direction = $direction, false,", "canScrollHorizon")
        return true
    }


}
