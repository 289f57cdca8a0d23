package com.xy.vest.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * 键盘弹起时把页面内容的高度缩到可见区域, 收起时恢复
 */
class SoftHideKeyBoardUtil private constructor(activity: Activity) {
    private val childOfContent: View =
        (activity.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0)
    private var usableHeightPrevious = 0

    init {
        childOfContent.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun possiblyResizeChildOfContent() {
        val rect = Rect()
        childOfContent.getWindowVisibleDisplayFrame(rect)
        val usableHeightNow = rect.bottom
        if (usableHeightNow == usableHeightPrevious) return
        val fullHeight = childOfContent.rootView.height
        val keyboardHeight = fullHeight - usableHeightNow
        val params = childOfContent.layoutParams
        params.height = if (keyboardHeight > fullHeight / 4) usableHeightNow else FrameLayout.LayoutParams.MATCH_PARENT
        childOfContent.requestLayout()
        usableHeightPrevious = usableHeightNow
    }

    companion object {
        fun assistActivity(activity: Activity) {
            SoftHideKeyBoardUtil(activity)
        }
    }
}
