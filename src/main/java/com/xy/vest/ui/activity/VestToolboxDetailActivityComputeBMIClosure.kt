/*
 * Shows weight divided by height squared in a tip dialog whose button finishes the activity, then
 * takes one from the free-use count.
 */
package com.xy.vest.ui.activity

import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.ui.dialog.VestSingleTipsDialog
import com.xy.xframework.extensions.format2F

class VestToolboxDetailActivityComputeBMIClosure(
    private val weight: Double,
    private val height: Double,
    private val activity: VestToolboxDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        // For example, weight 72 and height 1.8 give 72 / 3.24, about 22.22; a height of zero
        // gives Infinity or NaN.
        VestSingleTipsDialog.newInstance().putString("title", "您的BMI为${(weight / (height * height)).format2F()}")
            .setBtnBlock { activity.finish() }
            .show()
        VestDataStoreManager.toolboxFreeTime = VestDataStoreManager.toolboxFreeTime - 1
    }
}
