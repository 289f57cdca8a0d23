/*
 * Shows a non-cancelable permission explanation dialog with a title and a description read from
 * its arguments. newInstance stores these in a Bundle under the same keys that initView reads. The
 * allow and refuse buttons each dismiss the dialog first and then pass 1 or 0 to block.
 */
package com.zalrotia.common.ui.permission

import android.os.Bundle
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.databinding.DialogPermissionBinding
import com.zalrotia.freehappy.R
import com.xy.xframework.extensions.setSingleClick

/**
 * 敏感权限说明对话框
 */
class PermissionDialog : MBBaseDialog<DialogPermissionBinding>() {
    private var functionName: String? = null
    private var functionDesc: String? = null
    /**
     * Receives 1 for allow and 0 for refuse; if it is left null, the buttons only close the
     * dialog.
     */
    var block: ((Int) -> Unit)? = null
    override fun getLayoutId(): Int {
        return R.layout.dialog_permission
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun initView() {
        functionName = arguments?.getString("functionName") ?: ""
        functionDesc = arguments?.getString("functionDesc") ?: ""

        binding.tvTitle.setText(functionName)
        binding.tvDesc.setText(functionDesc)

        binding.btnAllow.setSingleClick {
            dismissAllowingStateLoss()
            block?.invoke(1)
        }

        binding.btnRefuse.setSingleClick {
            dismissAllowingStateLoss()
            block?.invoke(0)
        }
    }

    override fun initListener() {
    }

    companion object {
        /**
         * Either argument may be null, and initView then shows an empty string in its place.
         */
        fun newInstance(title: String?, desc: String?): PermissionDialog {
            val fragment = PermissionDialog()
            val bundle = Bundle()
            bundle.putString("functionName", title)
            bundle.putString("functionDesc", desc)
            fragment.arguments = bundle
            return fragment
        }
    }
}
