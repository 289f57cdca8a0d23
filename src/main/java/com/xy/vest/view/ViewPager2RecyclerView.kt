/*
 * A RecyclerView that decides, gesture by gesture, whether its parent may take over the touch.
 * Every event first asks the parent not to intercept. ACTION_DOWN stores the start point in
 * startX/startY, and each ACTION_MOVE measures against it. A drag that is mostly horizontal goes
 * to the parent only when canScrollHorizon finds no horizontal widget in the item under the finger
 * that should keep it. A downward drag while the list is already at its top also goes to the
 * parent.
 */
package com.xy.vest.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.HorizontalScrollView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.zalrotia.vest.R
import com.cyvozo.ext.getCenterLocation
import com.xy.common.ext.debugLog
import com.xy.xframework.statusBar.StatusBarUtil
import com.zhpan.bannerview.BannerViewPager

import kotlin.math.abs

class ViewPager2RecyclerView : RecyclerView {


    constructor (context: Context) : super(context)
    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    private var startX = 0
    private var startY = 0
    private val touchSlop= ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Minimum horizontal travel for the horizontal branch, three touch slops; with a touch slop of
     * 8 px this is 24 px.
     */
    private val scrollHX2= touchSlop*3
    /**
     * Horizontal travel must be more than five times the vertical travel; for example, offX 60 and
     * offY 10 qualify because 60 > 50.
     */
    private val scrollHRatio=5

    /**
     * Returns false when the child holds a visible banner, a visible HorizontalScrollView that can
     * still scroll, or a visible history list lying below eventY's threshold, and true otherwise.
     * A null child finds none of these and yields true. direction only appears in the log text.
     */
    private fun canScrollHorizon(child: View?,direction:Int=1,eventY:Int): Boolean {
        val banner: BannerViewPager<*>? = child?.findViewById(R.id.banner)
        if (banner != null && banner.isVisible) {
            debugLog("canScrollHorizon: direction = $direction" + ", banner  true", "canScrollHorizon")
            return false
        }
        val horizonScrollView: HorizontalScrollView? =
            child?.findViewById(R.id.horizonScrollView)
        if (horizonScrollView != null && horizonScrollView.isVisible) {
            // Either direction counts, so a scroll view pinned at one end still keeps the gesture.
            if (horizonScrollView.canScrollHorizontally(1) || horizonScrollView.canScrollHorizontally(
                    -1
                )
            ) {
                debugLog("canScrollHorizon: direction = $direction" + ",horizonScrollView  true", "canScrollHorizon")
                return false
            }
        }
        val rvHistoryWatched: RecyclerView? =
            child?.findViewById(R.id.rvHistoryWatched)
        if (rvHistoryWatched != null){
            // Touches above the history list's centre (adjusted for the status bar) are not handled horizontally
            val location = rvHistoryWatched.getCenterLocation()
            // For example, a status bar of 60 subtracts 80, so a centre y of 500 gives a threshold
            // of 420.
            val y = location[1] -( StatusBarUtil.getStatusBarHeight(context)*3-100)
            if (rvHistoryWatched.isVisible && eventY<y){
                return false
            }
        }
        debugLog("canScrollHorizon: direction = $direction" + ", false,", "canScrollHorizon")
        return true
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Runs for every event before the action is checked, so this list keeps the gesture unless
        // a MOVE branch below hands it back.
        parent.requestDisallowInterceptTouchEvent(true)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x.toInt()
                startY = event.y.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                // Null when no item lies under the point, which makes canScrollHorizon return
                // true.
                val child = findChildViewUnder(event.x,event.y)
                val endX = event.x.toInt()
                val endY = event.y.toInt()
                val disY = endY - startY
                val offX = abs(endX - startX)
                val offY = abs(endY - startY)
                val canScrollVertically = canScrollVertically(-1)
                // startX - endX is positive for a leftward drag.
                val canScrollH= canScrollHorizon(child,startX - endX,endY)
                when {
                    // Checked before the vertical branch, so a move matching both is treated as
                    // horizontal.
                    offX > scrollHRatio*offY && offX > scrollHX2 ->{
                        parent.requestDisallowInterceptTouchEvent(!canScrollH)
                    }
                    // canScrollVertically(-1) false means the list is at its top; with a touch
                    // slop of 8, moving more than 24 px down hands the gesture to the parent.
                    !canScrollVertically && disY > touchSlop * 3 -> {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    else -> {
                    }
                }

            }
            else -> {
            }
        }
        // Always forwards the event, so the list's own scrolling and its children still receive
        // it.
        return super.dispatchTouchEvent(event)
    }


}
