/*
 * Ignores both its type and route arguments. It navigates to the bean's button link, or to
 * MainActivity with tabName "home" when isNull() holds for that link.
 */
package com.zalrotia.hlvideo.ui.rmb

import com.zalrotia.common.ext.isNull
import com.zalrotia.common.ext.navigation
import com.zalrotia.hlvideo.bean.WithdrawalApplyCheckBean
import com.cyvozo.ext.withParams

class WithdrawalActivityInitListenerClosure4x1x4(
    private val bean: WithdrawalApplyCheckBean
) : (String?, String?) -> Unit {
    override fun invoke(type: String?, route: String?) {
        // Without a button link, fall back to the home tab
        if (bean.buttonLinkUrl.isNull()) {
            "/app/MainActivity".withParams("tabName", "home").navigation()
        } else {
            bean.buttonLinkUrl?.navigation()
        }
    }
}
