/*
 * Shows a consent dialog whose body text turns each 《…》 title in the agreement string into a link
 * that opens the privacy or service agreement page. Agreeing dismisses it and then calls the
 * listener's confirm callback. Refusing does not close it at once: the content root is hidden and
 * a PrivacyPolicyDialogV2 is shown on top. That dialog's "cancel" result brings the root back,
 * while "refuse" or "agree" forwards the matching callback and dismisses.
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
import com.zalrotia.common.databinding.DialogPrivacyPolicyBinding
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.pageRouter
import com.zalrotia.freehappy.R
import com.xy.xframework.extensions.resourceColor
import com.xy.xframework.extensions.setSingleClick

class PrivacyPolicyDialog : MBBaseDialog<DialogPrivacyPolicyBinding>() {
    /**
     * Read only when a final result arrives, so it can be assigned any time before then; if it is
     * null the result is simply dropped.
     */
    var clickBtnListener: ClickBtnListener? = null
    override fun getLayoutId(): Int = R.layout.dialog_privacy_policy

    override fun initListener() {
        binding.btnRefuse.setSingleClick {
            // INVISIBLE keeps the view and its layout space, so a "cancel" from the follow-up
            // dialog can show the same content again without rebuilding it.
            binding.clPolicyRoot.visibility = View.INVISIBLE

            // The follow-up dialog reports its choice as a string; a value other than the three
            // handled here falls through the when and changes nothing.
            PrivacyPolicyDialogV2().setBtnClickBlock {
                when (it) {
                    "cancel" -> binding.clPolicyRoot.visibility = View.VISIBLE
                    "refuse" -> {
                        clickBtnListener?.onClickRefuseListener()
                        dismissAllowingStateLoss()
                    }

                    "agree" ->{
                        clickBtnListener?.onClickConfirmListener()
                        dismissAllowingStateLoss()
                    }

                }
            }.show()
        }
        binding.btnAgree.setSingleClick {
            // Dismisses before notifying, whereas the follow-up dialog's paths notify first and
            // then dismiss.
            dismissAllowingStateLoss()
            clickBtnListener?.onClickConfirmListener()
        }
    }

    override fun initView() {
        super.initView()
        val agreement = resources.getString(R.string.agreement)
        val spanneds = SpannableStringBuilder(agreement)
        // Offset in the full string where the current split segment begins.
        var nextStart = 0
        // Each 《...》 title becomes a link to the matching agreement page
        agreement.split("《").forEach {
            val index = it.indexOf("》")
            nextStart += if (index == -1) {
                it.length
            } else {
                // Worked example: for "ab《cd》ef《gh》" the segments are "ab", "cd》ef" and "gh》".
                // After "ab", nextStart is 2. With index 2 the span covers 2 to 6, which is "《cd》"
                // including both brackets.
                spanneds.setSpan(object : ClickableSpan() {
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

                }, nextStart, nextStart + index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The +1 restores the 《 that split removed, so in the example nextStart moves to
                // 8, the second 《.
                it.length + 1
            }

        }

        // Fills the title template with the app name string taken from that other package's R
        // class.
        binding.tvTitle.text = getString(R.string.agreement_title, requireContext().getString(com.qq.e.R.string.app_name))

        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvContent.apply {
            // LinkMovementMethod is what makes the ClickableSpans respond to taps; it replaces the
            // scrolling method set above and, as a subclass of it, still scrolls.
            movementMethod = LinkMovementMethod.getInstance()
            text = spanneds
            highlightColor = Color.TRANSPARENT
        }
    }

    override fun cancelable(): Boolean {
        return false
    }

    companion object {
        fun newInstance() = PrivacyPolicyDialog()
    }

    /**
     * Implemented by the caller to receive the final outcome, after the refuse → follow-up dialog
     * path or a direct agree.
     */
    interface ClickBtnListener {
        fun onClickConfirmListener()
        fun onClickRefuseListener()
    }

}
