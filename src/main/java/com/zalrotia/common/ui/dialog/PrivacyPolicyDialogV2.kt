/*
 * Shows the follow-up dialog that appears after a first refusal of the privacy policy, again
 * turning each 《…》 title in its text into a link to the privacy or service agreement page. Each of
 * its three buttons passes "refuse", "agree" or "cancel" to mBtnClickBlock and then dismisses, so
 * the caller learns the choice before the dialog goes away. The block is set with
 * setBtnClickBlock, which returns this so it can be chained before show().
 */
package com.zalrotia.common.ui.dialog

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.zalrotia.common.AppConfig
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.databinding.DialogPrivacyPolicyRemainBinding
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.pageRouter
import com.zalrotia.freehappy.R
import com.xy.xframework.extensions.resourceColor
import com.xy.xframework.extensions.setSingleClick

class PrivacyPolicyDialogV2 : MBBaseDialog<DialogPrivacyPolicyRemainBinding>() {
    override fun getLayoutId(): Int = R.layout.dialog_privacy_policy_remain

    override fun initListener() {
        binding.btnRefuse.setSingleClick {
            // Invoked before dismissing, so the caller can act, for example by closing its own
            // dialog, while this one is still attached.
            mBtnClickBlock?.invoke("refuse")
            dismissAllowingStateLoss()
        }
        binding.btnAgree.setSingleClick {
            mBtnClickBlock?.invoke("agree")
            dismissAllowingStateLoss()
        }
        binding.imgCloseC.setSingleClick {
            mBtnClickBlock?.invoke("cancel")
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        super.initView()
        // Uses a separate string resource from the first dialog but the same link-building pass.
        val agreement = resources.getString(R.string.agreement_sec)
        val spannedsC = SpannableStringBuilder(agreement)
        var nextStartC = 0
        // Each 《...》 title becomes a link to the matching agreement page
        agreement.split("《").forEach {
            val index = it.indexOf("》")
            // Each segment without 》 adds just its length; a segment with a title adds its length
            // plus one for the 《 that split dropped, keeping nextStartC on the next 《.
            nextStartC += if (index == -1) {
                it.length
            } else {
                spannedsC.setSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        "/app/WebNativeActivity".pageRouter(
                            mapOf<String, Any>(
                                "url" to if (it.contains("隐私政策")) AppConfig.PRIVACY_AGREEMENT else AppConfig.SERVICE_AGREEMENT,
                                "title" to (if (it.contains("隐私政策")) "隐私政策" else "用户协议")
                            )
                        ).navigation()
                    }

                    override fun updateDrawState(textPaint: TextPaint) {
                        textPaint.color = R.color.link_text_color.resourceColor()
                        textPaint.isUnderlineText = false
                    }

                }, nextStartC, nextStartC + index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                it.length + 1
            }
        }

        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvContent.apply {
            // Overrides the scrolling method set just above; link taps need LinkMovementMethod,
            // which also scrolls.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannedsC
            highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * Uses a different window animation style from the first dialog's default.
     */
    override fun getAnimation(): Int {
        return R.style.popAnimation2
    }

    override fun cancelable(): Boolean {
        return false
    }

    /**
     * Null until setBtnClickBlock is called; the buttons use ?.invoke, so a missing block just
     * means the dialog closes silently.
     */
    var mBtnClickBlock: ((type: String) -> Unit)? = null

    fun setBtnClickBlock(block: (type: String) -> Unit): PrivacyPolicyDialogV2 {
        mBtnClickBlock = block
        return this
    }
}
