package com.xy.xframework.swipeback

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * 侧滑返回: 从开启的边缘拖动页面内容, 超过一半宽度(或快速滑动)松手即关闭 Activity
 */
class SwipeBackLayout(context: Context) : FrameLayout(context) {

    private var activity: Activity? = null
    private var content: View? = null
    private var edgeFlags = EDGE_LEFT

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) =
            child === content && dragHelperEdgeTouched(pointerId)

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) =
            if (edgeFlags and EDGE_RIGHT != 0 && edgeFlags and EDGE_LEFT == 0) left.coerceIn(-width, 0)
            else left.coerceIn(0, width)

        override fun getViewHorizontalDragRange(child: View) = width

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val finish = kotlin.math.abs(releasedChild.left) > width / 2 || kotlin.math.abs(xvel) > 1000
            val target = if (!finish) 0 else if (releasedChild.left >= 0) width else -width
            dragHelper().settleCapturedViewAt(target, 0)
            invalidate()
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            if (kotlin.math.abs(left) >= width && width > 0) activity?.finish()
        }
    })

    private fun dragHelper(): ViewDragHelper = dragHelper

    private fun dragHelperEdgeTouched(pointerId: Int): Boolean = dragHelper.isEdgeTouched(edgeFlags, pointerId)

    /**
     * @param edgeFlags [EDGE_LEFT] / [EDGE_RIGHT] / [EDGE_ALL]
     */
    fun setEdgeTrackingEnabled(edgeFlags: Int) {
        this.edgeFlags = edgeFlags
        dragHelper.setEdgeTrackingEnabled(edgeFlags)
    }

    /**
     * 把 Activity 的内容放进本布局
     */
    fun attachToActivity(activity: Activity) {
        this.activity = activity
        val decor = activity.window.decorView as ViewGroup
        val decorChild = decor.getChildAt(0)
        decor.removeView(decorChild)
        addView(decorChild)
        content = decorChild
        decor.addView(this)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }

    companion object {
        const val EDGE_LEFT = ViewDragHelper.EDGE_LEFT
        const val EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT
        const val EDGE_BOTTOM = ViewDragHelper.EDGE_BOTTOM
        const val EDGE_ALL = ViewDragHelper.EDGE_ALL
    }
}
