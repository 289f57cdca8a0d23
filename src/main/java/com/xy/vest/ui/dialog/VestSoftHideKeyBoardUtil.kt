/*
 * Lifts the view with id clRoot upward by a fixed distance while the soft keyboard is showing, and
 * puts it back when the keyboard hides. assistView builds an instance that is held only through
 * the global layout listener registered on the first child of the window's decor view. On each
 * layout pass the listener resolves clRoot once, then compares the usable height with the previous
 * pass. Only when that height changes does it judge keyboard visibility from how much height was
 * lost.
 */
package com.xy.vest.ui.dialog

import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.zalrotia.vest.R

/***
 * 监听窗口的变化，键盘弹起时进行上移效果
 */
class VestSoftHideKeyBoardUtil private constructor(window: Window, trY: Int) {
    private var rootMain: View? = null
    private var mChildOfContent: View
    /**
     * Usable height from the last pass that changed; it starts at 0, so the first pass always runs
     * the check.
     */
    private var usableHeightPrevious = 0
    private var frameLayoutParams: FrameLayout.LayoutParams? = null
    private val window: Window
    private var contentHeight = 0
    private var isfirst = true
    private var statusBarHeight = 0
    private val trY: Int

    /**
     * 实现上移方法
     */
    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight(window)
        if (usableHeightNow != usableHeightPrevious) {
            val usableHeightSansKeyboard = mChildOfContent!!.rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // The keyboard counts as open when more than a quarter of the root height is lost: for
            // a root of 2000 and usable height 1200, 800 > 500, so the view moves up by trY
            // pixels.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // keyboard probably just became visible
                rootMain?.translationY = -trY.toFloat()
            } else {
                // keyboard probably just became hidden
                rootMain?.translationY = 0f
            }
            Log.i("@CC", "frameLayoutParams.height=" + frameLayoutParams!!.height)
            mChildOfContent!!.requestLayout()
            // Recorded so that later layout passes with the same height do nothing.
            usableHeightPrevious = usableHeightNow
        }
    }

    /**
     * 计算mChildOfContent可见高度(屏幕高度减去键盘高度)
     *
     * @return
     */
    private fun computeUsableHeight(window: Window): Int {
        val r = Rect()
        window.decorView.getWindowVisibleDisplayFrame(r)
        val h = r.top
        val r2 = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(r2)
        // On API 19 and later the decor frame's top offset is added back: for a top of 60 and a
        // child frame spanning 60 to 1260, the result is 60 + 1200 = 1260.
        return if (Build.VERSION.SDK_INT >= 19) {
            h + (r2.bottom - r2.top)
        } else r2.bottom - r2.top
    }

    companion object {
        /**
         * @param view
         * @param trY    键盘上移距离
         */
        fun assistView(view: Window, trY: Int) {
            // The instance is not stored; the layout listener it registers keeps a reference to
            // it.
            VestSoftHideKeyBoardUtil(view, trY)
        }
    }

    /**
     * @param window
     * @param trY    键盘上移距离
     */
    init {
        this.window = window
        this.trY = trY
        val content = window.decorView
        val parent = content as ViewGroup
        mChildOfContent = content.getChildAt(0)
        mChildOfContent!!.viewTreeObserver
            .addOnGlobalLayoutListener {
                /**
                 * 监听根布局的变化，如果键盘显示或隐藏都会改变高度
                 */
                if (isfirst) {
                    // Looked up only on the first layout pass and never retried; if no view with
                    // id clRoot exists, rootMain stays null and the safe-call translations are
                    // skipped.
                    rootMain = parent.findViewById(R.id.clRoot) //改变的根布局，具体哪一层级需要自己调整。
                    contentHeight = mChildOfContent.height
                    isfirst = false
                }
                possiblyResizeChildOfContent()
            }
        // The cast requires the decor view's first child to carry FrameLayout layout params.
        frameLayoutParams = mChildOfContent!!.layoutParams as FrameLayout.LayoutParams
    }
}
