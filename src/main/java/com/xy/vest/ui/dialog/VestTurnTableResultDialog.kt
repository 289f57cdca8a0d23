/*
 * A non-cancelable dialog that shows the string passed under "result" as its title. Its single
 * button dismisses the dialog and reports "left" to an optional callback. Callers chain
 * putString("result", ...) and setBtnBlock before showing it; if the argument is missing, result
 * stays null.
 */
package com.xy.vest.ui.dialog

import android.os.Bundle
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestDialogTurnTableBinding
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.vest.base.VestBaseDialogFragment
import com.xy.xframework.extensions.setSingleClick

class VestTurnTableResultDialog: VestBaseDialogFragment<VestDialogTurnTableBinding, XThemeBaseViewModel>() {

    var block:((String) -> Unit)? = null

    var result: String? = null

    override fun getLayoutId(): Int = R.layout.vest_dialog_turn_table

    override fun cancelable(): Boolean = false

    override fun initView() {
        super.initView()
        // Copied into the public result field as well as the title text.
        result = arguments?.getString("result")
        binding.titleView.text = result
    }

    override fun initListener() {
        binding.leftButton.setSingleClick {
            this.dismissAllowingStateLoss()
            // The callback runs after dismissal is requested, so it cannot keep the dialog open.
            block?.invoke("left")
        }
    }

    /**
     * Creates the arguments bundle on first use; each call overwrites any earlier value for the
     * same key and returns this for chaining.
     */
    fun putString(key: String, value: String?): VestTurnTableResultDialog {
        if (arguments == null) {
            arguments = Bundle()
        }
        arguments?.putString(key, value)
        return this
    }

    fun setBtnBlock(block:(String) -> Unit): VestTurnTableResultDialog {
        this.block = block
        return this
    }
}
