/*
 * Keeps the app bar from taking sideways gestures. Once a move has gone farther in x than in y,
 * interception is refused until the gesture ends, so a horizontal child can handle it. All other
 * events go to AppBarLayout's own interception.
 */
package com.zalrotia.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import com.google.android.material.appbar.AppBarLayout

import kotlin.math.abs

class CustomAppBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppBarLayout(context, attrs) {

    private var mTouchSlop: Int
    private var startX = 0F
    private var startY = 0F
    /**
     * Set on the first sideways move and cleared on down, up and cancel, so the choice holds for
     * the rest of that gesture.
     */
    private var mIsVpDrag = false

    init {
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                mIsVpDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (mIsVpDrag) {
                    return false
                }

                val endX = ev.x
                val endY = ev.y
                val distanceX = abs(endX - startX)
                val distanceY = abs(endY - startY)
                // There is no slop threshold here, so a move of 2 px in x against 1 px in y
                // already counts as sideways.
                if (distanceX > distanceY) {
                    mIsVpDrag = true
                    return false
                }
            }
            MotionEvent.ACTION_UP -> mIsVpDrag = false
            MotionEvent.ACTION_CANCEL -> mIsVpDrag = false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
