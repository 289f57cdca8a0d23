/*
 * Shows a non-cancelable two-button dialog whose title and page code come from its arguments
 * Bundle. Callers build it with newInstance, add "title" and "pageCode" through chained putString
 * calls, and register a callback with setBtnBlock. Either button dismisses the dialog and reports
 * "left" or "right". putString must run before the dialog is shown, because initView reads the
 * arguments then.
 */
package com.xy.vest.ui.dialog

import android.os.Bundle
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestDialogCommonBinding
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.vest.base.VestBaseDialogFragment
import com.xy.xframework.extensions.setSingleClick

class VestCommonDialog : VestBaseDialogFragment<VestDialogCommonBinding, XThemeBaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.vest_dialog_common

    override fun cancelable(): Boolean {
        return false
    }
    var pageCode: String? = null
    /**
     * Read when a button is tapped, so it can be set at any time before the tap; if it is null,
     * the buttons only dismiss.
     */
    var block: ((String) -> Unit)? = null
    companion object {
        fun newInstance(): VestCommonDialog {
            val args = Bundle()
            val frag = VestCommonDialog()
            frag.arguments = args
            return frag
        }
    }

    override fun initView() {
        super.initView()
        val title = arguments?.getString("title")
        pageCode = arguments?.getString("pageCode")
        // A missing title gives null, which leaves the title view empty.
        binding.tvTitle.text = title
    }

    override fun initListener() {
        binding.btnLeft.setSingleClick {
            dismissAllowingStateLoss()
            block?.invoke("left")
        }
        binding.btnRight.setSingleClick {
            dismissAllowingStateLoss()
            block?.invoke("right")
        }
    }

    /**
     * Creates the Bundle if none exists, so this also works on an instance not built by
     * newInstance. A null value is stored as null. Returns this for chaining.
     */
    fun putString(key: String, value: String?): VestCommonDialog {
        if (arguments == null) {
            arguments = Bundle()
        }
        arguments?.putString(key, value)
        return this
    }

    fun setBtnBlock(block: (String) -> Unit): VestCommonDialog {
        this.block = block
        return this
    }

}
