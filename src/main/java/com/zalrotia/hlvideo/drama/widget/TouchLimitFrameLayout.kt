package com.zalrotia.hlvideo.drama.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * The recommend feed's player frame: while the touch limit is on, a tap (down and up without moving)
 * does not reach the player inside (so it neither pauses nor plays it); slides still pass through.
 * The feed lifts the limit for its own simulated click that starts the player.
 */
class TouchLimitFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var touchLimit = false
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setTouchLimit(limit: Boolean) {
        touchLimit = limit
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_UP -> if (touchLimit && abs(ev.x - downX) < touchSlop && abs(ev.y - downY) < touchSlop) {
                return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return touchLimit || super.onTouchEvent(event)
    }
}
