/*
 * Shows a non-cancelable, full-height reward tip whose text and buttons depend on a bean passed as
 * JSON in the arguments, along with a flag telling whether it was opened from the app-exit flow.
 * initView highlights specialText in the HTML content and picks one of three modes, "first",
 * "again" or "giveUp". The mode sets the button text, decides which of d or c is visible and
 * chooses a tracking type, and then a show event is logged. Every click handler logs to the exit
 * or the discharge tracker, matching that flag, and then dismisses; b also runs the callback from
 * setBtnCallBack, while d and e open linkUrl.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.bean.AdFreeDialogDetailVo
import com.zalrotia.common.bean.DynamicDataBean
import com.zalrotia.common.databinding.DialogRewardWelfareTipsBinding
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.freehappy.R
import com.cyvozo.base.setHtmlText
import com.xy.xframework.extensions.setSingleClick

class RewardWelfareTipsDialog : MBBaseDialog<DialogRewardWelfareTipsBinding>() {

    companion object {
        //btnType = 1  立即领取      dynamicCode == 300 立即体验
        fun newInstance(bean: DynamicDataBean, exitApp: Boolean = false): RewardWelfareTipsDialog {
            val bundle = Bundle()
            bundle.putString("bean", JSON.toJSONString(bean))
            bundle.putBoolean("trackFromExit", exitApp)
            val dialog = RewardWelfareTipsDialog()
            dialog.arguments = bundle
            return dialog
        }

        /**
         * Maps a detail object onto a bean: dialogType 5 sets dynamicCode 300 and leaves btnType
         * unset, while any other value goes into btnType, with null becoming 0; for example,
         * dialogType 1 gives btnType 1, which initView later reads as the "again" mode.
         */
        fun newInstance(b: AdFreeDialogDetailVo, exit: Boolean = false): RewardWelfareTipsDialog {
            return newInstance(DynamicDataBean().apply {
                if (b.dialogType == 5) dynamicCode = 300 else this.btnType = b.dialogType ?: 0
                this.content = b.content
                this.specialText = b.specialText
                this.linkUrl = b.linkUrl
            }, exit)
        }
    }

    /**
     * Assigned only in initView; the click handlers read its linkUrl.
     */
    lateinit var bean: DynamicDataBean
    /**
     * Run only by the b button, before that click is tracked and the dialog dismisses.
     */
    var block: (() -> Unit)? = null
    private var exitAppTrack = false //退出APP的确认弹窗埋点来源
    private var exitAppType: String? = null
    private var mDialogContent: String? = null
    private var mDialogType: String? = null       //弹窗类型

    override fun initView() {
        super.initView()
        val beanJson = arguments?.getString("bean") ?: "{}"
        bean = JSON.parseObject(beanJson, DynamicDataBean::class.java)
        exitAppTrack = arguments?.getBoolean("trackFromExit") ?: false

        val specialText = bean.specialText ?: "$#%@%"

        // Wraps every occurrence of specialText in content in a red font tag for setHtmlText; if
        // content is null, mDialogContent stays null.
        arguments?.let { //补充 <font> 标签
            mDialogContent =
                bean.content?.replace(
                    specialText,
                    "<font color='#F83F19'>$specialText</font>"
                )
            // dynamicCode 300 takes priority over btnType; btnType 1 means "again", and any other
            // value, 0 included, falls to "giveUp".
            mDialogType =
                if (bean.dynamicCode == 300) "first" else if (bean.btnType == 1) "again" else "giveUp"
        }

        binding.g.setHtmlText(mDialogContent)

        // "first" and "again" set f's text, show d and hide c, while "giveUp" hides d, shows c and
        // leaves f's text untouched; the modes map to exitAppType "2", "3" and "4".
        mDialogType?.let {
            when (it) {
                "first" -> {
                    binding.f.text = "立即体验"
                    binding.d.visibility = View.VISIBLE
                    binding.c.visibility = View.GONE
                    exitAppType = "2"
                }

                "giveUp" -> {
                    binding.d.visibility = View.GONE
                    binding.c.visibility = View.VISIBLE
                    exitAppType = "4"
                }

                "again" -> {
                    binding.f.text = "立即领取"
                    binding.d.visibility = View.VISIBLE
                    binding.c.visibility = View.GONE
                    exitAppType = "3"
                }
            }
        }

        // The exit flag picks the tracker: in the exit flow the show event sends the mode's type
        // code, and otherwise it is sent with no detail.
        if (exitAppTrack) {
            TrackUtil.exitShow(exitAppType.toString())
        } else {
            TrackUtil.dischargeShow()
        }

    }

    override fun initListener() {
        super.initListener()
        binding.a.setSingleClick {
            if (exitAppTrack) {
                TrackUtil.exitClick("关闭按钮")
            } else {
                TrackUtil.dischargeClick("关闭按钮")
            }
            dismissAllowingStateLoss()
        }

        // In the exit flow, b is logged as persisting to exit; otherwise it is logged with the
        // same close label that a uses.
        binding.b.setSingleClick {
            block?.invoke()
            if (exitAppTrack) {
                TrackUtil.exitClick("坚持退出")
            } else {
                TrackUtil.dischargeClick("关闭按钮")
            }
            dismissAllowingStateLoss()
        }
        // e and d behave the same way: they open linkUrl when it is present, log an ad-watch click
        // and then dismiss.
        binding.e.setSingleClick {
            bean.linkUrl?.navigation()
            if (exitAppTrack) {
                TrackUtil.exitClick("观看广告")
            } else {
                TrackUtil.dischargeClick("观看广告")
            }
            dismissAllowingStateLoss()
        }
        binding.d.setSingleClick {
            bean.linkUrl?.navigation()
            if (exitAppTrack) {
                TrackUtil.exitClick("观看广告")
            } else {
                TrackUtil.dischargeClick("观看广告")
            }
            dismissAllowingStateLoss()
        }
    }

    /**
     * Stores the callback and returns this dialog, so the call can be chained right after
     * newInstance.
     */
    fun setBtnCallBack(block: (() -> Unit)?): RewardWelfareTipsDialog {
        this.block = block
        return this@RewardWelfareTipsDialog
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_reward_welfare_tips
    }
}
