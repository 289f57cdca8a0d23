/*
 * Shows a withdrawal-check dialog built from a WithdrawalApplyCheckBean. newInstance puts the bean
 * and a type tag into the arguments, and initView parses them and calls changeUIStyle.
 * changeUIStyle fills in the icon, labels, progress bar and button text, and sets the tracking
 * names and canCloseDialog. The action button's handler reads those fields later: it reports the
 * click, passes ruleCheckType and buttonLinkUrl to block when the check did not pass, and
 * dismisses only when canCloseDialog allows.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSON
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.databinding.DialogWithdrawalTipsBinding
import com.zalrotia.common.ext.toFloatOrZero
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.WithdrawalApplyCheckBean
import com.cyvozo.base.setHtmlText
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.setSingleClick

class WithdrawalTipsDialog : MBBaseDialog<DialogWithdrawalTipsBinding>() {
    lateinit var bean: WithdrawalApplyCheckBean
    /**
     * Holds the formatted target amount; it is assigned only inside changeUIStyle, when targetVal
     * is above zero.
     */
    private var targetTotal: String? = null
    override fun initListener() {
        super.initListener()
        binding.ivClose.setSingleClick {
            TrackUtil.noMoneyDialogClick(dialogName, mTrackDialogType, "关闭")
            dismissAllowingStateLoss()
        }
        binding.btnAction.setSingleClick {
            TrackUtil.noMoneyDialogClick(dialogName, mTrackDialogType, mButtonContent)
            // A null checkPassSuccess counts as not passed, so the callback runs for both false
            // and missing values.
            if (bean.checkPassSuccess != true) {
                block?.invoke(bean.ruleCheckType, bean.buttonLinkUrl)
            }

            // canCloseDialog is false for rule types 4 and 5, so for those the button calls block
            // and leaves the dialog open.
            if (canCloseDialog) {
                dismissAllowingStateLoss()
            }

        }

    }

    override fun initView() {
        super.initView()
        val beanStr = arguments?.getString("bean") ?: "{}"
        bean = JSON.parseObject(beanStr, WithdrawalApplyCheckBean::class.java)
        // A missing bundle and a missing key both give Coin; any other value selects the
        // red-packet branch in changeUIStyle.
        mWithdrawalType = arguments?.getString("TipsType", "Coin") ?: "Coin"
        changeUIStyle(bean)
    }

    /**
     * Set in initView; changeUIStyle reads it, so calling that method before initView throws for
     * an uninitialized lateinit.
     */
    private lateinit var mWithdrawalType:String
    private var mButtonContent:String?=null
    private var canCloseDialog:Boolean = true
    private var dialogName:String?=null
    private var mTrackDialogType:String?=null
    fun changeUIStyle(applyCheckBean: WithdrawalApplyCheckBean?){

        var checkPassSuccess:Boolean? =  applyCheckBean?.checkPassSuccess

        if (mWithdrawalType == "Coin"){
            binding.ivTipsIcon.setImageResource(R.drawable.raw_icon_sp_coin)
            binding.tvTipsName.text = "金币数量"
            dialogName = "金币提现"
            mTrackDialogType = if (checkPassSuccess == true) "金币余额已满足"
            else "金币余额未满足"
        }else{
            binding.ivTipsIcon.setImageResource(R.drawable.raw_icon_sp_red)
            binding.tvTipsName.text = "红包数量"
            dialogName = "红包提现"
            mTrackDialogType = if (checkPassSuccess == true) "红包余额已满足"
            else "红包余额未满足"
        }

        applyCheckBean?.let {
            bean = it
            // Rule type 4 rewrites the label and also writes topTitle and content into the bean,
            // so the title (when not passed) and the content line below pick them up.
            if (it.ruleCheckType == "4") {
                binding.tvTipsName.text = "观看" + it.targetVal.format2F() + "个激励视频"
                dialogName = binding.tvTipsName.text.toString()
                it.topTitle = "还有条件未满足"
                it.content = "完成条件后即可提现"
                mTrackDialogType = "激励视频个数未满足"

            }
            if (it.ruleCheckType == "4" || it.ruleCheckType == "5") {
                binding.layoutCondition.visibility = View.VISIBLE
            } else {
                binding.layoutCondition.visibility = View.GONE
            }

            mButtonContent = if (checkPassSuccess == true) "去提现"
            else (applyCheckBean.buttonContent ?: "去赚钱")
            binding.tvButton.text = mButtonContent

            binding.tvTipsTitle.text = if (checkPassSuccess == true) "余额已满足"
            else (applyCheckBean.topTitle ?: "余额未满足")

            // Rule types 2 and 3 force a passed look: a full bar, the pass title and button, and a
            // hidden condition row. The return skips the content text, the final canCloseDialog
            // assignment and the show tracking, so canCloseDialog stays true and no show event is
            // sent.
            if (it.ruleCheckType == "2" || it.ruleCheckType == "3") {
                binding.tvNowValue.text = targetTotal.format2F()
                binding.tvTargetValue.text = "/" + targetTotal.format2F()
                binding.cusBarTips.setProgressValue(100f, 100f, 1000)
                canCloseDialog = true
                binding.tvTipsTitle.text = "余额已满足"
                binding.tvButton.text = "去提现"
                binding.layoutCondition.visibility = View.GONE
                return
            }

            binding.tvTipsContent.setHtmlText(it.content ?: "完成条件后即可提现")
            // Only a positive target replaces targetTotal; otherwise any earlier value stays.
            if (applyCheckBean.targetVal.toFloatOrZero() > 0) {
                targetTotal = applyCheckBean?.targetVal.format2F()
            }

            if (checkPassSuccess == true) {
                binding.tvNowValue.text = targetTotal.format2F()
                binding.tvTargetValue.text = "/" + targetTotal.format2F()
                binding.cusBarTips.setProgressValue(100f, 100f, 1000)
            } else {
                binding.tvNowValue.text = it.nowVal.format2F()
                binding.tvTargetValue.text = "/" + it.targetVal.format2F()
                // This is the ratio of current to target: a missing or unparsable nowVal counts as
                // 0 and a targetVal that is missing or unparsable as 100. For example, nowVal 3
                // and targetVal 10 give 0.3, drawn as 30 out of 100.
                val per =
                    (it.nowVal?.toFloatOrNull() ?: 0f) / (it.targetVal?.toFloatOrNull() ?: 100f)
                binding.cusBarTips.setProgressValue(per * 100, 100f, 1000)
            }
        }

        // Read from bean, which let set to the argument; with a null argument the bean from
        // initView stays in use.
        canCloseDialog = bean.ruleCheckType != "4" && bean.ruleCheckType != "5"
        TrackUtil.noMoneyDialogShow(dialogName,mTrackDialogType)

    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getHeight(): Int {
        return -1
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_withdrawal_tips
    }

    companion object {
        fun newInstance(bean: WithdrawalApplyCheckBean, withdrawalType: String): WithdrawalTipsDialog {
            val args = Bundle()
            args.putString("bean", JSON.toJSONString(bean))
            args.putString("TipsType", withdrawalType)
            val fragment = WithdrawalTipsDialog()
            fragment.arguments = args
            return fragment
        }
    }


    var block: ((String?, String?) -> Unit)? = null
    /**
     * Returns this for chaining; block receives ruleCheckType and buttonLinkUrl from the bean.
     */
    fun setBtnCallBack(block: ((String?, String?) -> Unit)?): WithdrawalTipsDialog {
        this.block = block
        return this
    }
}
