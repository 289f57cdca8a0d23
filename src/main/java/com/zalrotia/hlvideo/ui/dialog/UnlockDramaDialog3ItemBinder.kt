/*
 * Binds each AdUnlockDialogButton to a row of the unlock dialog. A chooseFlag of 1 gets a filled
 * background with white text, and any other value gets a bordered background in the theme color. A
 * row with type 1 and a positive endSeconds starts a countdown that clicks its own button when it
 * finishes. That click stops the countdown, dismisses the owning dialog and passes the button's
 * type and jumpUrl to the dialog's block callback.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xy.vest.ui.activity.BaseBindingItemBinder
import com.zalrotia.common.databinding.HaoluItemUnlockDramaDialogBinding
import com.zalrotia.common.util.TimeUtil
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.AdUnlockDialogButton
import com.xy.xframework.extensions.setSingleClick

class UnlockDramaDialog3ItemBinder(
    var dialog: UnLockDramaDialog3,
    var showIconFlag: Boolean = false
) : BaseBindingItemBinder<AdUnlockDialogButton, HaoluItemUnlockDramaDialogBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.haolu_item_unlock_drama_dialog
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<HaoluItemUnlockDramaDialogBinding>,
        data: AdUnlockDialogButton
    ) {
        holder.dataBinding?.run {
            ivIcon.isVisible = showIconFlag
            imgAdRewardTx.isVisible = showIconFlag
            if (data.chooseFlag == 1) {
                tvBtnContent1.setTextColor(context.resources.getColor(com.zalrotia.xadv4.R.color.white))
                llBtn.setBackgroundResource(R.drawable.theme_btn_sure_gradient2)
            } else {
                tvBtnContent1.setTextColor(context.resources.getColor(com.zalrotia.pay.R.color.color_theme))
                llBtn.setBackgroundDrawable(
                    context.resources.getDrawable(R.drawable.theme_btn_border_sure))
            }
            // A null endSeconds counts as 0, so only a type-1 row with a positive value counts
            // down, and the !! below is reached only after this check.
            if ((data.endSeconds ?: 0L) > 0 && data.type == 1) {
                tvBtnContent1.text = "${data.name}(${data.endSeconds})"
                countDown(llBtn, tvBtnContent1, data.name, data.endSeconds!!)
            } else {
                tvBtnContent1.text = data.name
            }
            llBtn.setSingleClick {
                onDestroy()
                dialog.dismissAllowingStateLoss()
                // A null type falls back to 1.
                dialog.block?.invoke(data.type ?: 1, data.jumpUrl, "点击进入")
            }
        }
    }

    /**
     * This is one animator per binder instance, shared by every row it binds, so starting a new
     * countdown cancels the previous one.
     */
    private var mCountDownAnimator: ValueAnimator? = null

    /**
     * Seconds become milliseconds here, so 5 becomes 5000, and the countdown is tied to the
     * dialog's lifecycle. Each tick shows the tick value divided by 1000 as seconds. The finish
     * callback restores the plain label and fires the button's click handler, so the dialog closes
     * by itself.
     */
    private fun countDown(clickView: View, view: TextView, content: String?, time: Long) {
        onDestroy()
        mCountDownAnimator = TimeUtil.lifecycleCountDown(dialog, (time.toInt()) * 1000, {
            view.text = "$content（${it / 1000}s）"
        }, {
            view.text = content
            clickView.performClick()
        })
    }

    /**
     * Listeners are removed before cancel, so cancelling notifies none of them.
     */
    fun onDestroy() {
        mCountDownAnimator?.removeAllUpdateListeners()
        mCountDownAnimator?.removeAllListeners()
        mCountDownAnimator?.cancel()
        mCountDownAnimator = null
    }

}
