/*
 * If the user confirms, ticks the policy box and shows its selected icon. It then stores checked
 * in the view model and asks it whether phone already has an account. Declining does nothing.
 */
package com.zalrotia.common.ui.login

import com.zalrotia.freehappy.R

//确认后勾选隐私政策
class LoginDialogSmLoginPageClickEventClosure4x1x1(
    private val dialog: LoginDialog,
    private val phone: String,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            dialog.binding.policyBox.isSelected = true
            dialog.binding.policyBox.setImageResource(R.drawable.ic_login_box_select)
            (dialog.viewModelDialog as LoginViewModel).checked.set(true)
            //判断用户是否已经注册账号
            dialog.viewModelDialog.checkUserAccount(phone, "1")
        }
    }
}
