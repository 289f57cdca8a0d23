/*
 * A button handler that ignores both text arguments and navigates to the bean's buttonLinkUrl.
 * When isNull reports that link missing, it goes to MainActivity with tabName set to home.
 */
package com.zalrotia.hlvideo.ui.rmb

import com.zalrotia.common.ext.isNull
import com.zalrotia.common.ext.navigation
import com.zalrotia.hlvideo.bean.WithdrawalApplyCheckBean
import com.cyvozo.ext.withParams

//按钮跳转，无链接时回到首页
class WithdrawalActivityInitListenerClosure3x1x4(
	private val bean: WithdrawalApplyCheckBean
) : (String?, String?) -> Unit {
	override fun invoke(text1: String?, text2: String?) {
		if (bean.buttonLinkUrl.isNull()) {
			"/app/MainActivity".withParams("tabName", "home").navigation()
		} else {
			bean.buttonLinkUrl?.navigation()
		}
	}
}
