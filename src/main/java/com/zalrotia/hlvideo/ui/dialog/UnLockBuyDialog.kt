/*
 * A non-cancelable, bottom-anchored dialog that confirms an unlock. newInstance stores the title,
 * content and top text in the arguments, and initView shows them. initView also resets auto-unlock
 * to checked and lets the row toggle it. Both buttons dismiss first and then report to clickBlock:
 * cancel passes null, and confirm passes the current flag string.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.os.Bundle
import android.view.Gravity
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.databinding.DialogUnlockCoinBinding
import com.zalrotia.common.manager.UserManager
import com.zalrotia.freehappy.R
import com.xy.xframework.extensions.setSingleClick

class UnLockBuyDialog : MBBaseDialog<DialogUnlockCoinBinding>(){

    var clickBlock: ((String?) -> Unit)? = null
    /**
     * The auto-unlock flag is kept as a string; only "1" (checked) or "0" is ever assigned.
     */
    private var autoUnlock = "1"

    override fun getLayoutId(): Int {
        return R.layout.dialog_unlock_coin
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView() {
        super.initView()

        // getString's default applies only when the stored value is null, which happens when
        // newInstance got topContent = null; the user's current diamond balance is shown instead.
        binding.tvTopContent.text = arguments?.getString("topContent","鹿币余额：${UserManager.getUserInfo().diamondTotal}")
        binding.tvTitle.text = arguments?.getString("title")
        binding.tvContent.text = arguments?.getString("content")

        // Reset on every initView, so a recreated view starts checked, matching the selected icon
        // set next.
        autoUnlock = "1"
        binding.ivAutoUnlockCheck.setBackgroundResource(R.drawable.common_check_selected)

        binding.btnCancel.setSingleClick {
            dismissAllowingStateLoss()
            // Called after dismissal; null lets the caller tell cancel apart from a confirm with
            // "0" or "1".
            clickBlock?.invoke(null)
        }

        binding.btnConfirm.setSingleClick {
            dismissAllowingStateLoss()
            clickBlock?.invoke(autoUnlock)
        }

        binding.layoutAutoUnlock.setSingleClick {
            if (autoUnlock == "1"){
                autoUnlock = "0"
                binding.ivAutoUnlockCheck.setBackgroundResource(R.drawable.common_check_normal)
            }else{
                autoUnlock = "1"
                binding.ivAutoUnlockCheck.setBackgroundResource(R.drawable.common_check_selected)
            }
        }
    }


    /**
     * Returns this so it can be chained after newInstance; passing null clears the callback.
     */
    fun setBlock(block: ((String?) -> Unit)?): UnLockBuyDialog {
        this.clickBlock = block
        return this
    }


    companion object{
        fun newInstance(title:String? = null,content:String? = null,topContent:String? = null) : UnLockBuyDialog{
            val args = Bundle()
            args.putString("title",title)
            args.putString("content",content)
            args.putString("topContent",topContent)
            val fragment = UnLockBuyDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
