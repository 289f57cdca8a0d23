/*
 * Kotlin extension functions on View that edit constraints, sizes, margins and padding, size views
 * from values decoded out of a url string, compute center points, send a synthetic tap, and attach
 * an animation and gesture listeners. Most setters read the view's current layoutParams, change
 * them in place and assign them back. Where the params are missing or of another type, several
 * setters build fresh WRAP_CONTENT params and assign those instead. The click-count and long-touch
 * helpers keep their state in local variables captured by the listener, so each call starts from
 * zero and replaces any earlier listener.
 */
package com.cyvozo.ext

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.flexbox.FlexboxLayout
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.mLastClickMills
import com.xy.xframework.extensions.quickClick

import f.c0.a.d.c_2

/**
 * The six constraint setters change a field only when the params are
 * ConstraintLayout.LayoutParams. Any other params are assigned back unchanged.
 */
fun View.topToTop(id: Int) {
    val layoutParams = this.layoutParams
    if (layoutParams is ConstraintLayout.LayoutParams) {
        layoutParams.topToTop = id
    }
    // Assigning the params back, even the same object, requests a new layout. Changing the field
    // alone would not re-lay out the view.
    this.layoutParams = layoutParams
}

fun View.bottomToBottom(id: Int) {
    val layoutParams = this.layoutParams
    if (layoutParams is ConstraintLayout.LayoutParams) {
        layoutParams.bottomToBottom = id
    }
    this.layoutParams = layoutParams
}

fun View.startToStart(id: Int) {
    val layoutParams = this.layoutParams
    if (layoutParams is ConstraintLayout.LayoutParams) {
        layoutParams.startToStart = id
    }
    this.layoutParams = layoutParams
}

fun View.endToStart(id: Int) {
    val layoutParams = this.layoutParams
    if (layoutParams is ConstraintLayout.LayoutParams) {
        layoutParams.endToStart = id
    }
    this.layoutParams = layoutParams
}

fun View.startToEnd(id: Int) {
    val layoutParams = this.layoutParams
    if (layoutParams is ConstraintLayout.LayoutParams) {
        layoutParams.startToEnd = id
    }
    this.layoutParams = layoutParams
}

fun View.endToEnd(id: Int) {
    val layoutParams = this.layoutParams
    if (layoutParams is ConstraintLayout.LayoutParams) {
        layoutParams.endToEnd = id
    }
    this.layoutParams = layoutParams
}

/**
 * A view with no params gets plain ViewGroup.LayoutParams with WRAP_CONTENT height, so only the
 * width takes the given value.
 */
fun View.layoutWidth(width: Int) {
    val layoutParams = this.layoutParams ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    layoutParams.width = width
    this.layoutParams = layoutParams
}

fun View.layoutHeight(height: Int) {
    val layoutParams = this.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
    layoutParams.height = height
    this.layoutParams = layoutParams
}

fun View.layoutWidthHeight(width: Int, height: Int) {
    val layoutParams = this.layoutParams ?: ViewGroup.LayoutParams(width, height)
    layoutParams.width = width
    layoutParams.height = height
    this.layoutParams = layoutParams
}

/**
 * Params that are null or not MarginLayoutParams are replaced by new WRAP_CONTENT ones, dropping
 * their old width and height. The other three margins are read from the params in use and kept.
 */
fun View.marginTop(top: Int) {
    val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
        ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val leftMargin = layoutParams.leftMargin
    val topMargin = top
    val rightMargin = layoutParams.rightMargin
    val bottomMargin = layoutParams.bottomMargin
    layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
    this.layoutParams = layoutParams
}

fun View.marginBottom(bottom: Int) {
    val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
        ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val leftMargin = layoutParams.leftMargin
    val topMargin = layoutParams.topMargin
    val rightMargin = layoutParams.rightMargin
    val bottomMargin = bottom
    layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
    this.layoutParams = layoutParams
}

fun View.marginLeft(left: Int) {
    val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
        ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val leftMargin = left
    val topMargin = layoutParams.topMargin
    val rightMargin = layoutParams.rightMargin
    val bottomMargin = layoutParams.bottomMargin
    layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
    this.layoutParams = layoutParams
}

fun View.marginRight(right: Int) {
    val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
        ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val leftMargin = layoutParams.leftMargin
    val topMargin = layoutParams.topMargin
    val rightMargin = right
    val bottomMargin = layoutParams.bottomMargin
    layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
    this.layoutParams = layoutParams
}

/**
 * Sets all four margins at once, with the same fallback for params that are null or not
 * MarginLayoutParams.
 */
fun View.margin(left: Int, top: Int, right: Int, bottom: Int) {
    val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
        ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    layoutParams.setMargins(left, top, right, bottom)
    this.layoutParams = layoutParams
}

/**
 * Each padding setter keeps the other three sides. They use absolute left and right, not start and
 * end.
 */
fun View.paddingLeft(left: Int) {
    setPadding(left, this.paddingTop, this.paddingRight, this.paddingBottom)
}

fun View.paddingTop(top: Int) {
    setPadding(this.paddingLeft, top, this.paddingRight, this.paddingBottom)
}

fun View.paddingRight(right: Int) {
    setPadding(this.paddingLeft, this.paddingTop, right, this.paddingBottom)
}

fun View.paddingBottom(bottom: Int) {
    setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, bottom)
}

/**
 * The fallback params in these four getters are never attached to the view, so a caller must
 * assign them to layoutParams. The result is never null.
 */
fun View.getMarginLayoutParams(): ViewGroup.MarginLayoutParams? {
    return this.layoutParams as? ViewGroup.MarginLayoutParams
        ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

fun View.getConstraintLayoutLayoutParams(): ConstraintLayout.LayoutParams? {
    return this.layoutParams as? ConstraintLayout.LayoutParams
        ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

fun View.getLinearLayoutLayoutParams(): LinearLayout.LayoutParams? {
    return this.layoutParams as? LinearLayout.LayoutParams
        ?: LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

fun View.getFlexboxLayoutParams(): FlexboxLayout.LayoutParams? {
    return this.layoutParams as? FlexboxLayout.LayoutParams
        ?: FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/**
 * Bitmap.createBitmap throws on a zero width or height, so this works only after the view is laid
 * out.
 */
fun View.toBitmap(): Bitmap? {
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    this.draw(canvas)
    return bitmap
}

// Simulates a tap at the view's center, skipped if a click happened within ignoreTime
fun View?.performManualClick(ignoreTime: Int = 800) {
    // The width check skips views not yet laid out. The tap goes straight to this view, so its
    // coordinates are view-local, at the center.
    if (this != null && this.width > 0 && !quickClick(ignoreTime)) {
        val downEvent = MotionEvent.obtain(
            SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
            (this.width / 2).toFloat(), (this.height / 2).toFloat(), 0
        )
        this.dispatchTouchEvent(downEvent)
        // Copying the down event keeps its time and position, so the pair forms a zero-length tap.
        val upEvent = MotionEvent.obtain(downEvent)
        upEvent.action = MotionEvent.ACTION_UP
        this.dispatchTouchEvent(upEvent)
        // Records the time in the shared mLastClickMills, so this synthetic tap counts as the last
        // click.
        mLastClickMills = System.currentTimeMillis()
    }
}

/**
 * Example: a view at screen (100, 200) with size 50x31 gives (125, 215), since the halves use
 * integer division.
 */
fun View.getCenterPointOnScreen(): Point {
    val loc = IntArray(2)
    this.getLocationOnScreen(loc)
    loc[0] += this.width / 2
    loc[1] += this.height / 2
    return Point(loc[0], loc[1])
}

fun View.getCenterPointInWindow(): Point {
    val loc = IntArray(2)
    this.getLocationInWindow(loc)
    loc[0] += this.width / 2
    loc[1] += this.height / 2
    return Point(loc[0], loc[1])
}

/**
 * Uses only the visible part of the view, so a view that is partly clipped has its center shifted
 * toward the part that shows.
 */
fun View.getCenterPointInGlobalVisibleRect(): Point {
    val r = Rect()
    this.getGlobalVisibleRect(r)
    return Point(r.centerX(), r.centerY())
}

/**
 * Same arithmetic as getCenterPointOnScreen, returned as an array of x and y.
 */
fun View.getCenterLocation(): IntArray {
    val loc = intArrayOf(0, 0)
    this.getLocationOnScreen(loc)
    loc[0] += this.width / 2
    loc[1] += this.height / 2
    return loc
}

fun View.setUrlWidth(url: String?) {
    if (isNull(url)) {
        return
    }
    // Posting defers the work until pending layout is done, so the height read here is the
    // measured one.
    post {
        val params = layoutParams
        val wh = decodeArray(url)
        if (wh[0] != -1 && wh[1] != -1 && wh[1] != 0) {
            // Example: decoded [300, 150] with a height of 200 gives a width of 200*300/150 = 400.
            // The division truncates.
            val width = height * wh[0] / wh[1]
            if (width != params.width) {
                params.width = width
                layoutParams = params
            }
        }
    }
}

fun View.setUrlHeight(url: String?) {
    if (isNull(url)) {
        return
    }
    post {
        val params = layoutParams
        val wh = decodeArray(url)
        if (wh[0] != -1 && wh[1] != -1 && wh[0] != 0) {
            // Example: decoded [300, 150] with a width of 360 gives a height of 360*150/300 = 180.
            val height = width * wh[1] / wh[0]
            if (height != params.height) {
                params.height = height
                layoutParams = params
            }
        }
    }
}

// Sizes in the url are scaled from a 1125px wide design to the screen width
fun View.setUrlWidthHeight(url: String?, scale: Float = 1f) {
    if (isNull(url)) {
        return
    }
    // This runs at once, without post, because it depends only on the screen width. Example:
    // [1125, 600] on a 1080px screen gives 1080x576.
    val wh = decodeArray(url!!)
    val params = layoutParams
    if (wh[0] != -1 && wh[1] != -1) {
        val width = (wh[0] * getScreenWidth(context) / 1125f).toInt()
        val height = (wh[1] * getScreenWidth(context) / 1125f).toInt()
        params.width = width
        params.height = height
        layoutParams = params
    }
}

fun View.setUrlDimensionRatio(url: String?) {
    if (url.isNullOrBlank()) {
        return
    }
    val wh = decodeArray(url)
    if (wh[0] != -1 && wh[1] != -1 && wh[1] != 0) {
        val params = getConstraintLayoutLayoutParams()
        if (params != null) {
            // Example: decoded [300, 150] becomes the ratio string "300:150". If the parent is not
            // a ConstraintLayout, the fallback params replace the view's params.
            params.dimensionRatio = "${wh[0]}:${wh[1]}"
            layoutParams = params
        }
    }
}

fun View.setAlarmAnimation(block: () -> Unit) {
    // Nine keyframes each make four pulses that end at the resting values of scale 1, alpha 1 and
    // rotation 0.
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.2f, 1f, 1.2f, 1f, 1.2f, 1f, 1.2f, 1f)
    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.2f, 1f, 1.2f, 1f, 1.2f, 1f, 1.2f, 1f)
    val alpha = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.6f, 1f, 0.6f, 1f, 0.6f, 1f, 0.6f, 1f)
    val rotation = ObjectAnimator.ofFloat(this, "rotation", 0f, 18f, 0f, -18f, 0f, 18f, 0f, -18f, 0f)
    val animSet = AnimatorSet()
    // The set's duration applies to every child, so all four animators run together over 1000 ms,
    // about 250 ms per pulse.
    animSet.duration = 1000
    animSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
        }

        // block runs when the set ends, which also happens after it is cancelled.
        override fun onAnimationEnd(animator: Animator) {
            block()
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    })
    animSet.play(scaleX).with(scaleY).with(alpha).with(rotation)
    animSet.start()
}

fun View.setRoundCorner(radius: Float) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // Only on Lollipop and later. A zero radius is passed on as -1f, and any other radius
        // unchanged.
        when (radius) {
            0f -> {
                c_2.a(this, -1f)
            }
            else -> {
                c_2.a(this, radius)
            }
        }
    }
}

fun View.setQuickClickCountListener(
    limitCount: Int = 5,
    limitTime: Long = 2000L,
    successBlock: () -> Unit,
) {
    // These locals are captured by the listener, so the count survives between clicks but belongs
    // to this one listener.
    var mClickCountMills = 0L
    var mClickCount = 0
    this.setOnClickListener {
        // The first click of a series starts its time window.
        if (mClickCount == 0) {
            mClickCountMills = System.currentTimeMillis()
        }
        mClickCount++
        val disTime = System.currentTimeMillis() - mClickCountMills
        val flag1 = mClickCount >= limitCount
        val flag2 = disTime <= limitTime
        if (xThemeExtDebugFlag) debugLog("点击次数: clickCount= $mClickCount, limitCount = $limitCount ", "QuickClickCount")
        if (xThemeExtDebugFlag) debugLog("点击次数: clickStartTime = $mClickCountMills, limitTime = $limitTime， disTime = $disTime", "QuickClickCount")
        if (xThemeExtDebugFlag) debugLog("点击次数: flag1 = $flag1,连续点击限制时长:flag2 = $flag2 ", "QuickClickCount")
        // Example with defaults: five clicks within 2000 ms of the first fire successBlock and
        // reset. A click after 2000 ms resets instead, and the following click starts a new
        // window.
        when {
            flag1 && flag2 -> {
                successBlock()
                mClickCountMills = 0
                mClickCount = 0
            }
            // The window ran out before the count was reached, so the series is dropped without
            // calling successBlock.
            flag1 || !flag2 -> {
                mClickCountMills = 0
                mClickCount = 0
            }
            else -> {}
        }
    }
}

fun View.setLongTouchTimeListener(
    limitTime: Long = 5000L,
    successBlock: () -> Unit,
) {
    var mTouchMills = 0L
    this.setOnTouchListener { _, event ->
        if (xThemeExtDebugFlag) debugLog("action: " + event.action + " ", "LongTouchTime")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each down restarts the timer, so only the latest press is measured.
                mTouchMills = System.currentTimeMillis()
                if (xThemeExtDebugFlag) debugLog("ACTION_DOWN: touchStartTime = $mTouchMills, limitTime = $limitTime ", "LongTouchTime")
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val disTime = System.currentTimeMillis() - mTouchMills
                if (xThemeExtDebugFlag) debugLog("ACTION_UP|CANCEL: touchStartTime = $mTouchMills, limitTime = $limitTime, disTime = $disTime", "LongTouchTime")
                // Example: with the default 5000 ms, releasing or cancelling after 5200 ms fires
                // successBlock, while 4800 ms does nothing.
                if (disTime > limitTime) {
                    successBlock()
                }
            }
            else -> {}
        }
        // Returning false leaves the event to the view's own handling. Later events such as the up
        // reach this listener only if the view claims the down, as a clickable view does.
        return@setOnTouchListener false
    }
}

/** 圆角: 整数写法 */
fun View.setRoundCorner(radius: Int) = setRoundCorner(radius.toFloat())
