package com.xy.xframework.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * 软键盘弹出时收缩页面内容高度, 使输入框不被键盘遮挡
 */
class SoftHideKeyBoardUtil private constructor(activity: Activity, private val extraHeight: Int) {

    private val childOfContent: View =
        (activity.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0)
    private val layoutParams = childOfContent.layoutParams as FrameLayout.LayoutParams
    private var usableHeightPrevious = 0

    init {
        childOfContent.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun possiblyResizeChildOfContent() {
        val rect = Rect()
        childOfContent.getWindowVisibleDisplayFrame(rect)
        val usableHeightNow = rect.bottom - rect.top
        if (usableHeightNow != usableHeightPrevious) {
            val fullHeight = childOfContent.rootView.height
            val keyboardHeight = fullHeight - usableHeightNow
            layoutParams.height = if (keyboardHeight > fullHeight / 4) {
                fullHeight - keyboardHeight + extraHeight
            } else {
                FrameLayout.LayoutParams.MATCH_PARENT
            }
            childOfContent.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    companion object {
        /**
         * @param extraHeight 键盘弹出时内容额外保留的高度(px)
         */
        fun assistActivity(activity: Activity, extraHeight: Int = 0) {
            SoftHideKeyBoardUtil(activity, extraHeight)
        }
    }
}
