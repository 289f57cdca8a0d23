/*
 * Once a token arrives, hides the one-key login loading view; nothing happens when verifyHelper is
 * null.
 */
package com.zalrotia.common.ui.login

class LoginDialogSetOneKeyLoginViewOnTokenSuccessClosure1x1x1(
    private val dialog: LoginDialog,
) : () -> Unit {
    override fun invoke() {
        dialog.run {
            verifyHelper?.hideLoginLoading()
        }
    }
}
