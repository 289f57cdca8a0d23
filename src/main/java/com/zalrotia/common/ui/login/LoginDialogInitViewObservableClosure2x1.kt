/*
 * Each countdown tick disables the send-code button, shows the remaining seconds in its label and
 * sets the color_CCCCCC text color.
 */
package com.zalrotia.common.ui.login

import com.zalrotia.pay.R

class LoginDialogInitViewObservableClosure2x1(
    private val dialog: LoginDialog,
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        with(dialog) {
            binding.sendCodeButton.isEnabled = false
            // For a value of 45 the label reads 重新获取45s.
            binding.sendCodeButton.text = "重新获取${value}s"
            binding.sendCodeButton.setTextColor(this.resources.getColor(R.color.color_CCCCCC))
        }
    }
}
