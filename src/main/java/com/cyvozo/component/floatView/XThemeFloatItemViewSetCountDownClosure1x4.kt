/*
 * Countdown-finished handler: hides the countdown and bottom-tip views, then tells the listener
 * that the countdown for this bean is over.
 */
package com.cyvozo.component.floatView

import android.view.View
import com.cyvozo.bean.XThemeFloatBean

class XThemeFloatItemViewSetCountDownClosure1x4(
    private val llCountDown: View?,
    private val llBottomTip: View?,
    private val listener: FloatViewListener,
    private val data: XThemeFloatBean
) : () -> Unit {
    override fun invoke() {
        llCountDown?.visibility = View.GONE
        llBottomTip?.visibility = View.GONE
        listener.countDownOver(data)
    }
}
