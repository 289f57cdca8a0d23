/*
 * Tick callback that passes each value to the optional onTick, then records it as
 * viewModel.remainTime.
 */
package com.zalrotia.common.ui.login

class LoginViewModelStartSendSmCodeTimeDownClosure(
    private val onTick: ((Long) -> Unit)?,
    private val viewModel: LoginViewModel
) : (Long) -> Unit {
    override fun invoke(l: Long) {
        onTick?.invoke(l)
        viewModel.remainTime = l
    }
}
