/*
 * Handles the answer from the login tips dialog for a given type. If the user confirms and the
 * type is wx, it marks the privacy state checked and starts WeChat login on GlobalScope, clearing
 * loginTipsDialog after the call. The ym type, other types and a declined answer change nothing.
 */
package com.zalrotia.common.ui.login

import com.zalrotia.common.util.WechatUtil
import com.cyvozo.ext.launchIOCatch

import kotlinx.coroutines.GlobalScope

class LoginDialogShowLoginTipsDialogClosure1x1(
        private val type: String,
        private val dialog: LoginDialog,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        with(dialog){
            if (it) {
                when (type) {
                    "ym" -> {
                    }
                    "wx" -> {
                        viewModelDialog.checked.set(true)
                        GlobalScope.launchIOCatch {
                            WechatUtil.login()
                            loginTipsDialog = null
                        }
                    }
                    else -> {

                    }
                }

            }
        }
    }
}
