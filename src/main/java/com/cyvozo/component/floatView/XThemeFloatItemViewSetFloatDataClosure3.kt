/*
 * Click handler that ignores the clicked view and reports the bound bean to the listener.
 */
package com.cyvozo.component.floatView

import android.view.View
import com.cyvozo.bean.XThemeFloatBean

class XThemeFloatItemViewSetFloatDataClosure3(
    private val listener: FloatViewListener,
    private val data: XThemeFloatBean
) : (View) -> Unit {
    override fun invoke(it: View) {
        listener.floatViewClick(data)
    }
}
