/*
 * Shows a non-cancelable VIP reminder dialog whose background and button images come from a
 * MemberUnlockDialog kept in the fragment arguments. The secondary constructor writes that object
 * into the Bundle, and a lazy property reads it back. initListener binds the images and the click
 * handlers. Every exit dismisses the dialog first and then calls dismissBlock. Image or button
 * taps pass the jump URL; the close icon and the auto-close pass null.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.databinding.DialogVipRemindTipsBinding
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.MemberUnlockDialog
import com.cyvozo.base.loadBgDrawable
import com.cyvozo.ext.loadImage
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.delay

class UnLockVipDialog() : MBBaseDialog<DialogVipRemindTipsBinding>() {

    /**
     * Creates the arguments Bundle if none exists yet, then stores the object under the key the
     * lazy property reads.
     */
    constructor(memberUnlockDialog: MemberUnlockDialog?):this(){
        if (arguments == null)
            arguments = Bundle()
        arguments?.putParcelable("memberUnlockDialog", memberUnlockDialog)


    }

    /**
     * Resolved on first access only; it is null when the arguments or the key are absent.
     */
    private val memberUnlockDialog: MemberUnlockDialog? by lazy {
        arguments?.getParcelable("memberUnlockDialog")
    }

    /**
     * Adds a string to the arguments and returns this, so calls can be chained.
     */
    fun putString(key: String, value: String?): UnLockVipDialog {
        if (arguments==null)
            arguments = Bundle()
        arguments?.putString(key,value)
        return  this
    }
    override fun getLayoutId(): Int = R.layout.dialog_vip_remind_tips

    var dismissBlock: ((String?) -> Unit)? = null

    /**
     * Renamed on the JVM because the var's generated setter already has this signature; it returns
     * this for chaining.
     */
    @JvmName("setDismissBlock_2")
    fun setDismissBlock(block: ((String?) -> Unit)?): UnLockVipDialog{
        this.dismissBlock =block
        return this
    }

    override  fun cancelable(): Boolean {
        return false
    }


    override fun initListener() {
        binding.ivClose.setSingleClick {
            // The dismiss is requested before the callback runs, so the callback sees a dialog
            // that is already closing.
            dismissAllowingStateLoss()
            dismissBlock?.invoke(null)
        }
        binding.ivMain.loadImage(memberUnlockDialog?.bgImg)
        binding.ivMain.setSingleClick {
            dismissAllowingStateLoss()
            dismissBlock?.invoke(memberUnlockDialog?.jumpUrl)

        }

        binding.vBtn.loadBgDrawable(memberUnlockDialog?.buttonImage)
        binding.vBtn.setSingleClick {
            dismissAllowingStateLoss()
            dismissBlock?.invoke(memberUnlockDialog?.jumpUrl)
        }
        //解锁按钮缩放效果
        val buttonUnlock = binding.vBtn
        val animatorSet = AnimatorSet()
        // Scales from 1 to 1.05 over 500 ms and reverses without end, so one grow-and-shrink pulse
        // lasts 1 second.
        val scaleXUlock = ObjectAnimator.ofFloat(buttonUnlock, "scaleX", 1f, 1.05f)
        scaleXUlock.duration = 500 // 动画持续时间
        scaleXUlock.setRepeatCount(ObjectAnimator.INFINITE) // 重复次数
        scaleXUlock.setRepeatMode(ObjectAnimator.REVERSE) // 重复模式

        val scaleYUlock = ObjectAnimator.ofFloat(buttonUnlock, "scaleY", 1f, 1.05f)
        scaleYUlock.duration = 500 // 动画持续时间
        scaleYUlock.setRepeatCount(ObjectAnimator.INFINITE) // 重复次数
        scaleYUlock.setRepeatMode(ObjectAnimator.REVERSE) // 重复模式


        // 将动画添加到AnimatorSet
        animatorSet.playTogether(scaleXUlock, scaleYUlock)

        // 开始动画
        animatorSet.start()
        // Cancels the endless animation when the button leaves the window and restarts it on
        // reattach.
        buttonUnlock.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (!animatorSet.isStarted) animatorSet.start()
            }
            override fun onViewDetachedFromWindow(v: View) {
                animatorSet.cancel()
            }
        })

        // 缺少按钮图或背景图时自动关闭
        if(memberUnlockDialog?.buttonImage.isNullOrBlank() || memberUnlockDialog?.bgImg.isNullOrBlank()){
            // Waits until the dialog is resumed and then a further 300 ms before closing, and
            // passes null as the close icon does.
            lifecycleScope.launchWhenResumed {
                delay(300)
                dismissAllowingStateLoss()
                dismissBlock?.invoke(null)
            }
        }
    }
}
