/*
 * Builds a full-width login-agreement dialog and returns it without showing it, so the caller must
 * call show(). The agreement text is turned into a spannable string in which the two bracketed
 * titles become links, each opening its own agreement page. The agree and refuse buttons report
 * true or false through the callback and then dismiss. The close icon only dismisses, so the
 * callback is never called.
 */
package com.zalrotia.common.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.zalrotia.common.ext.navigation
import com.zalrotia.freehappy.R
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.xframework.extensions.setSingleClick

object DialogUtil {
    /**
     * 显示登录协议提示dialog，agree 回调用户是否同意
     */
    fun showLoginTipsDialog(
        context: Context,
        agree: (Boolean) -> Unit
    ): Dialog {
        val customDialog = Dialog(context, R.style.BaseCustomDialog)
        val dialogView: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null, false)
        customDialog.setContentView(dialogView)
        val lp = customDialog.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT //设置宽度
        val btnAgree = dialogView.findViewById<TextView>(R.id.btnAgree)
        val btnRefuse = dialogView.findViewById<TextView>(R.id.btnRefuse)
        val ivClose: ImageView = dialogView.findViewById(R.id.ivClose)
        val mTvContent: TextView = dialogView.findViewById<TextView>(R.id.tvContent)

        val str = context.resources.getString(R.string.login_service_agreement)
        val spannableString = SpannableStringBuilder(str)
        val userAgreement: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The manager may return null, in which case tapping the link does nothing.
                XThemeAgreementManager.getUserAgreement()?.navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                //超链接文字颜色
                ds.color = context.resources.getColor(com.zalrotia.pay.R.color.color_333333)
                ds.isUnderlineText = false //除去下划线
            }
        }
        val privacyPolicyAgreement: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                XThemeAgreementManager.getPrivacyPolicyAgreement()?.navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                //超链接文字颜色
                ds.color = context.resources.getColor(com.zalrotia.pay.R.color.color_333333)
                ds.isUnderlineText = false //除去下划线
            }
        }

        //获取两个字符在字符串所在的位置
        val userAgreementStart: Int = str.indexOf("《用户协议》", 0, false)
        // The string resource must contain both titles exactly as written, otherwise indexOf
        // returns -1 and the span range below starts at a negative index.
        val privacyPolicyAgreementStart: Int = str.indexOf("《隐私政策》", 0, false)
        //绑定超链接
        spannableString.setSpan(
            userAgreement,
            userAgreementStart,
            userAgreementStart + 6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The end offset is start + 6 because each title, brackets included, is six characters
        // long: 《, four characters, then 》.
        spannableString.setSpan(
            privacyPolicyAgreement,
            privacyPolicyAgreementStart,
            privacyPolicyAgreementStart + 6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mTvContent.movementMethod = ScrollingMovementMethod.getInstance()
        // This replaces the previous assignment. LinkMovementMethod extends
        // ScrollingMovementMethod, so the text still scrolls while the spans receive taps.
        mTvContent.movementMethod = LinkMovementMethod.getInstance()
        mTvContent.text = spannableString
        //设置点击高亮颜色透明
        mTvContent.setHighlightColor(Color.TRANSPARENT)
        btnAgree.setSingleClick(1000){
            // The callback runs before dismiss, so the caller sees the choice while the dialog is
            // still attached.
            agree.invoke(true)
            customDialog.dismiss()
        }
        btnRefuse.setSingleClick{
            agree.invoke(false)
            customDialog.dismiss()
        }
        ivClose.setSingleClick{
            // Closing reports nothing, so a caller waiting on the callback hears neither yes nor
            // no.
            customDialog.dismiss()
        }
        return customDialog
    }
}
