/*
 * Result callback for a prize dialog. When it gets true, it sends Request.prizeDialog with the
 * bean's order number and bonus type and ignores the returned data. In both cases it dismisses the
 * virtual dialog on the UI thread and clears disCallback; act must be an MBBaseActivity or the
 * cast throws.
 */
package com.zalrotia.common.util

import android.app.Activity
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.bean.DynamicDataBean
import com.zalrotia.common.ext.request
import com.zalrotia.common.network.Request
import com.xy.xframework.dialog.list.XVirtualDialog
import java.util.concurrent.atomic.AtomicReference

class DynamicDataListUtilsProcessClosure6x1x11(
    private val bean: DynamicDataBean,
    private val act: Activity,
    private val disCallback: AtomicReference<((Boolean) -> Unit)?>,
    private val vd: XVirtualDialog
) : (Boolean) -> Unit {
    override fun invoke(boolean: Boolean) {
        // When it gets false, it skips the request but still dismisses and clears.
        if (boolean) {
            Request.prizeDialog(
                bean.orderNo,//订单编号
                bean.bonusType,
            )
                .request(
                    successForData = { }
                )
        }
        (act as MBBaseActivity<*, *>).runOnUiThread {
            // runOnUiThread runs this at once when already on the main thread and otherwise posts
            // it.
            vd.dismissDialog()

        }
        disCallback.set(null)

    }
}
