/*
 * Adapts three optional lambdas to the common dialog's button listener; each click runs its
 * lambda, or does nothing when that lambda is null.
 */
package com.cyvozo.component.dialog

class XThemeCommonDialogSetBtnClickListenerClosure(
    private val leftOrUp: (() -> Unit)?,
    private val rightOrBottom: (() -> Unit)?,
    private val close: (() -> Unit)?
) : XThemeCommonDialog.BtnClickListener {
    override fun onClickClose() {
        close?.invoke()
    }

    override fun onClickLeftOrUp() {
        leftOrUp?.invoke()
    }

    override fun onClickRightOrDown() {
        rightOrBottom?.invoke()
    }
}
