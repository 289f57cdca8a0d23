package com.cyvozo.component.tab

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue

/**
 *
 * Layout to wrap a scrollable component inside a ViewPager2. Provided as a solution to the problem
 * where pages of ViewPager2 have nested scrollable elements that scroll in the same direction as
 * ViewPager2.
 */
class DisableNestedScrollableHost : FrameLayout {
    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f
    private var parentViewPager: ViewPager2? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * Keeps the parents from intercepting on touch-down and on gestures parallel to the parent
     * ViewPager2; lets them intercept gestures perpendicular to it.
     */
    private fun handleInterceptTouchEvent(e: MotionEvent): Boolean {
        // Touches are ignored until the pre-draw lookup has found a ViewPager2 ancestor.
        val orientation = parentViewPager?.orientation ?: return false

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            // Parents are blocked on touch-down, so this view keeps the gesture until its
            // direction is known.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            val scaledDx = dx.absoluteValue
            val scaledDy = dy.absoluteValue
            val touchSlopValue = touchSlop.toFloat()
            // Nothing changes until movement passes the touch slop on either axis.
            if (scaledDx > touchSlopValue || scaledDy > touchSlopValue) {
                // True when the gesture runs across the pager: vertical on a horizontal pager, or
                // horizontal on a vertical one.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, disallow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return false
    }

    private fun init(context: Context) {
        this.touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Walks up to the nearest ViewPager2 ancestor, giving null if there is none. This
                // runs once, on the first pre-draw.
                var v = parent as? View
                while (v != null && v !is ViewPager2) v = v.parent as? View
                parentViewPager = v as? ViewPager2
                viewTreeObserver.removeOnPreDrawListener(this)
                // Returning false cancels this one drawing pass.
                return false
            }
        })
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        return if (SCROLL_AXIS_HORIZONTAL == nestedScrollAxes) true
            else super.onStartNestedScroll(child, target, nestedScrollAxes)
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        // Horizontal leftover is dropped so a child's horizontal overscroll never reaches
        // ancestors; vertical leftover still passes on.
        super.onNestedScroll(target, dxConsumed, dyConsumed, 0, dyUnconsumed)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Only adjusts the parents' intercept permission; this view never intercepts itself.
        handleInterceptTouchEvent(ev)
        return false
    }
}
