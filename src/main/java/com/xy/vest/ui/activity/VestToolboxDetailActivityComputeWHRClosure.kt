/*
 * Shows yw divided by tw in a tip dialog whose button finishes the activity, then takes one from
 * the free-use count.
 */
package com.xy.vest.ui.activity

import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.ui.dialog.VestSingleTipsDialog
import com.xy.xframework.extensions.format2F

class VestToolboxDetailActivityComputeWHRClosure(
    private val yw: Double,
    private val tw: Double,
    private val activity: VestToolboxDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        // For example, yw 80 and tw 100 give 0.8; a tw of zero gives Infinity or NaN.
        val whr = yw / tw
        VestSingleTipsDialog.newInstance().putString("title", "您的腰臀比为${(whr).format2F()}")
            .setBtnBlock { activity.finish() }
            .show()
        VestDataStoreManager.toolboxFreeTime = VestDataStoreManager.toolboxFreeTime - 1
    }
}
