package com.cyvozo.component.tab

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Layout to wrap a scrollable component inside a ViewPager2, the counterpart of
 * [DisableNestedScrollableHost]: the wrapped child keeps a gesture parallel to the parent
 * ViewPager2 while it can still scroll that way; at its end the parent may take the gesture,
 * and horizontal nested scrolls (with what the child left unconsumed) go on to the parents.
 */
class EnableNestedScrollableHost : FrameLayout {
    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f
    private var parentViewPager: ViewPager2? = null

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        val direction = -delta.sign.toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            else -> child?.canScrollVertically(direction) ?: false
        }
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val orientation = parentViewPager?.orientation ?: return
        // Early return if the child can't scroll in the same direction as the parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) return

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            val scaledDx = dx.absoluteValue
            val scaledDy = dy.absoluteValue
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel: keep it while the child can scroll that way
                    parent.requestDisallowInterceptTouchEvent(canChildScroll(orientation, if (isVpHorizontal) dx else dy))
                }
            }
        }
    }

    private fun init(context: Context) {
        this.touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        isNestedScrollingEnabled = true
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                var v = parent as? View
                while (v != null && v !is ViewPager2) v = v.parent as? View
                parentViewPager = v as? ViewPager2
                viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        return nestedScrollAxes and SCROLL_AXIS_HORIZONTAL != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        super.onNestedScrollAccepted(child, target, axes)
        startNestedScroll(axes and SCROLL_AXIS_HORIZONTAL)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        dispatchNestedPreScroll(dx, dy, consumed, null)
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }
}
