/*
 * Shows a one-button exit tip whose content is rendered as HTML, with specialText highlighted in
 * red, and whose button label depends on a welfare type. Both factories store content, specialText
 * and the type in the arguments. initView reads them back, and the button click runs the optional
 * callback, passes a label to TrackUtil.exitClick and dismisses.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.bean.AdFreeDialogDetailVo
import com.zalrotia.common.databinding.DialogRewardWelfareExitTipsBinding
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.freehappy.R
import com.cyvozo.base.setHtmlText
import com.xy.xframework.extensions.setSingleClick

class RewardWelfareExitTipsDialog : MBBaseDialog<DialogRewardWelfareExitTipsBinding>() {

    var block: (() -> Unit)? = null

    private var mDialogType: String? = null

    private var content: String? = null

    private var specialText: String? = null

    companion object {

        fun newInstance(content: String?, specialText: String?, welfareType: String? = "allReceived"): RewardWelfareExitTipsDialog {
            val args = Bundle()
            args.putString("content", content)
            args.putString("specialText", specialText)
            args.putString("welfareExitType", welfareType)
            val dialog = RewardWelfareExitTipsDialog()
            dialog.arguments = args
            return dialog
        }

        fun newInstance(b: AdFreeDialogDetailVo): RewardWelfareExitTipsDialog {
            // A dialogType of 2 maps to "allReceived", and any other value maps to "exitApp"; the
            // content is b.content either way.
            val (welfareType, wfContent) = when (b.dialogType) {
                2 -> "allReceived" to b.content
                else -> "exitApp" to b.content
            }

            return RewardWelfareExitTipsDialog.newInstance(wfContent, b.specialText, welfareType)
        }

    }

    override fun fitsSystemWindows(): Boolean = false

    override fun getHeight(): Int = MATCH_PARENT

    override fun getLayoutId(): Int = R.layout.dialog_reward_welfare_exit_tips

    override fun cancelable(): Boolean {
        return false
    }

    fun setBtnCallBack(block: (() -> Unit)?): RewardWelfareExitTipsDialog {
        this.block = block
        return this
    }

    override fun initListener() {
        super.initListener()
        binding.a.setSingleClick {
            block?.invoke()
            TrackUtil.exitClick("关闭按钮")
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        super.initView()
        arguments?.let {
            this.content = it.getString("content")
            val special = it.getString("specialText")
            this.specialText = special
            // Every occurrence of specialText in content is wrapped in a red font tag, so content
            // "get 3 hours" with specialText "3 hours" becomes "get <font color='#F83F19'>3
            // hours</font>". When specialText is null, fixed fallback literals are used in both
            // positions instead.
            val s = special ?: "\$#%@%"
            this.content = this.content?.replace(
                special ?: "&^^%", "<font color='#F83F19'>$s</font>"
            )
            // The two-argument getString returns "allReceived" when the key is absent or holds
            // null, so a null welfareType also yields "allReceived".
            this.mDialogType = it.getString("welfareExitType", "allReceived")
        }
        binding.b.setHtmlText(content)
        // Any type other than the two handled here leaves the button text as it is in the layout.
        when (this.mDialogType) {
            "allReceived" -> {
                binding.a.text = "我知道了"
            }

            "exitApp" -> {
                binding.a.text = "明日再来"
            }
        }

        TrackUtil.exitShow("5")
    }
}
