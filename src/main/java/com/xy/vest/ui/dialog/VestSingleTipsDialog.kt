/*
 * A cancelable tips dialog that shows the "title" argument and reports which of its two buttons
 * was pressed, as "left" or "right", through an optional callback. Callers build it with
 * newInstance or the constructor, then chain putString and setBtnBlock before showing it.
 */
package com.xy.vest.ui.dialog

import android.os.Bundle
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestDialogSingleTipsBinding
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.vest.base.VestBaseDialogFragment
import com.xy.xframework.extensions.setSingleClick

class VestSingleTipsDialog: VestBaseDialogFragment<VestDialogSingleTipsBinding, XThemeBaseViewModel>() {

    var block:((String) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.vest_dialog_single_tips

    override fun cancelable(): Boolean = true

    override fun initView() {
        super.initView()
        // Null when putString was never called with "title", which leaves the title text empty.
        val title = arguments?.getString("title")
        binding.titleView.text = title
    }

    override fun initListener() {
        binding.leftButton.setSingleClick {
            this.dismissAllowingStateLoss()
            // Dismissal is requested before the callback runs; dismissAllowingStateLoss does not
            // throw if the host state is already saved.
            block?.invoke("left")
        }
        binding.rightButton.setSingleClick {
            this.dismissAllowingStateLoss()
            block?.invoke("right")
        }
    }

    companion object {
        fun newInstance(): VestSingleTipsDialog {
            // Starts with an empty bundle, so later putString calls add to it instead of creating
            // one.
            val args =  Bundle()

            val fragment = VestSingleTipsDialog()
            fragment.arguments = args
            return fragment
        }
    }

    fun putString(key: String, value: String?): VestSingleTipsDialog {
        if (arguments == null) {
            arguments = Bundle()
        }
        arguments?.putString(key, value)
        return this
    }

    /**
     * Stores the callback and returns this, so it chains with putString.
     */
    fun setBtnBlock(block:(String) -> Unit): VestSingleTipsDialog {
        this.block = block
        return this
    }
}
