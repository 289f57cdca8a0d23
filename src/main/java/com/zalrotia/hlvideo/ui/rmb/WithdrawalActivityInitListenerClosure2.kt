/*
 * Opens the withdrawal record screen through the router when the view is clicked.
 */
package com.zalrotia.hlvideo.ui.rmb

import android.view.View
import com.zalrotia.common.ext.navigation

//提现明细
object WithdrawalActivityInitListenerClosure2: (View) -> Unit {
	override fun invoke(v: View) {
		"/app/WithdrawalRecordActivity".navigation()
	}
}
