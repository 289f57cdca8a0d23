/*
 * Non-cancelable dialog with a password field. Its commit button closes the dialog and passes the
 * entered text to the listener, which stays null unless assigned.
 */
package com.cyvozo.component.dialog

import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeDialogDevelopBinding
import com.cyvozo.base.XThemeBaseDialogFragment
import com.cyvozo.base.XThemeBaseViewModel

class DevelopDialog : XThemeBaseDialogFragment<XthemeDialogDevelopBinding, XThemeBaseViewModel>() {
    var clickListener: DevelopClickListener? = null

    interface DevelopClickListener {
        fun onClick(password: String?)
    }

    override fun getLayoutId(): Int = R.layout.xtheme_dialog_develop

    override fun initView() {
        super.initView()
        binding.btnCommit.setOnClickListener {
            // Dismiss runs before the callback, and when no listener is set the entered text is
            // simply dropped.
            dismiss()
            clickListener?.onClick(binding.editPs.text.toString())
        }
    }


    /**
     * 是否可以点击关闭
     */
    override fun cancelable(): Boolean {
        return false
    }
}
