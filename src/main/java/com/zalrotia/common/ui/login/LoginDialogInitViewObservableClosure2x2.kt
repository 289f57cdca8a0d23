/*
 * Runs when the countdown ends: it re-enables the send-code button, restores its 发送验证码 label and
 * sets the color_666666 text color.
 */
package com.zalrotia.common.ui.login

import com.zalrotia.pay.R

class LoginDialogInitViewObservableClosure2x2(
        private val dialog: LoginDialog,
) : () -> Unit {
    override fun invoke() {
         with(dialog){
            binding.sendCodeButton.isEnabled = true
            binding.sendCodeButton.text = "发送验证码"
            binding.sendCodeButton.setTextColor(resources.getColor(R.color.color_666666))
        }
    }
}
