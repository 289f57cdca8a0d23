/*
 * Shows a bottom dialog with cancel, change and delete buttons, and reports the chosen action to a
 * callback as a string before closing.
 */
package com.xy.vest.ui.dialog

import android.view.Gravity
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestDialogDiaryMoreBinding
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.vest.base.VestBaseDialogFragment
import com.xy.xframework.extensions.setSingleClick

class VestDiaryMoreDialog : VestBaseDialogFragment<VestDialogDiaryMoreBinding,XThemeBaseViewModel>(){
    /**
     * Called with "change" or "delete"; cancel never calls it, and while it is null those two
     * buttons only close the dialog.
     */
    var block : ((String)->Unit) ?= null
    override fun getGravity(): Int = Gravity.BOTTOM
    override fun cancelable(): Boolean = true
    override fun fitsSystemWindows(): Boolean = false
    override fun getLayoutId(): Int = R.layout.vest_dialog_diary_more

    override fun initView() {
        super.initView()
    }
    override fun initListener() {
        binding.run {
            cancelButton.setSingleClick{
                dismissAllowingStateLoss()
            }
            changeInfoButton.setSingleClick {
                block?.invoke("change")
                dismissAllowingStateLoss()
            }
            deleteButton.setSingleClick {
                block?.invoke("delete")
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Returns this so the callback can be set in the same chained expression that creates the
     * dialog.
     */
    fun setBtnCallBack(block:(String)->Unit):VestDiaryMoreDialog{
        this.block = block
        return this
    }
}
