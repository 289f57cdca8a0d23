/*
 * Shows an exit-time offer dialog that compares an old and a new reward hour value, built from an
 * AdFreeDialogDetailVo passed as JSON in the arguments. newInstance serialises the bean, initView
 * parses it back, fills the texts and hides the animated views, and onResume then fades and scales
 * those views in one after another. Each of the three click handlers passes a label to
 * TrackUtil.exitClick and dismisses. Only o runs the callback set through setBtnCallBack, and only
 * a opens bean.linkUrl.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.bean.AdFreeDialogDetailVo
import com.zalrotia.common.databinding.DialogRewardWelfareDoubleBinding
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.util.AnimatorUtil
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.freehappy.R
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.delay

class RewardWelfareDoubleDialog : MBBaseDialog<DialogRewardWelfareDoubleBinding>() {

    /**
     * Invoked only from the o click handler; when it is null, that click just tracks and
     * dismisses.
     */
    var block: (() -> Unit)? = null
    /**
     * Assigned in initView from the arguments, so it must not be read before then; the a click
     * handler relies on it.
     */
    lateinit var bean: AdFreeDialogDetailVo

    companion object {
        fun newInstance(bean: AdFreeDialogDetailVo): RewardWelfareDoubleDialog {
            val args = Bundle()
            // The bean travels as a JSON string so initView can rebuild it with fastjson,
            // including after the fragment is recreated.
            args.putString("bean", JSON.toJSONString(bean))
            val dialog = RewardWelfareDoubleDialog()
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Zeroes the alpha of every view that onResume later fades in, so they start hidden.
     */
    private fun resetAlpha() {
        binding.b.alpha = 0f
        binding.o.alpha = 0f
        binding.a.alpha = 0f
        binding.h.alpha = 0f
        binding.g.alpha = 0f
        binding.e.alpha = 0f
    }

    override fun initListener() {
        super.initListener()
        binding.f.setSingleClick {
            TrackUtil.exitClick("关闭按钮")
            // dismissAllowingStateLoss lets the dialog close even after the host's state has been
            // saved.
            dismissAllowingStateLoss()
        }

        binding.o.setSingleClick {
            block?.invoke()
            TrackUtil.exitClick("坚持退出")
            dismissAllowingStateLoss()
        }

        binding.a.setSingleClick {
            // A null linkUrl skips navigation, but the click is still tracked and the dialog still
            // dismissed.
            bean.linkUrl?.navigation()
            TrackUtil.exitClick("观看广告")
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        super.initView()
        // Missing arguments fall back to an empty JSON object, so bean is still assigned and later
        // reads do not hit an uninitialised lateinit.
        val beanStr = arguments?.getString("bean") ?: "{}"
        bean = JSON.parseObject(beanStr, AdFreeDialogDetailVo::class.java)
        resetAlpha()

        binding.p.text = bean.content
        // Plus signs are stripped, so "+3" shows as "3"; a null value leaves the text null.
        binding.n.text = bean.oldRewardHour?.replace("+", "")
        binding.m.text = bean.newRewardHour?.replace("+", "")

        AnimatorUtil.scaleAnimForever(binding.a, 1f, 1.08f, 1f, 1000L).start()
        TrackUtil.exitShow("1")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, and each fade starts explicitly from 0, so returning to the dialog
        // replays the whole sequence. The delays add up: b and h start at 250 ms, e at 350 ms, g
        // at 450 ms, a and o at 700 ms, and f becomes visible at 1000 ms.
        lifecycleScope.launchCatch {
            // 弹框动画
            delay(250)

            // 背景动画
            ObjectAnimator.ofFloat(binding.b, "alpha", 0f, 1f).apply {
                duration = 500
            }.start()

            // 时间1动画
            val beforeScale = AnimatorUtil.scaleAnim(binding.h, 2f, 1f, 300)
            val beforeAlpha = ObjectAnimator.ofFloat(binding.h, "alpha", 0f, 1f).apply {
                duration = 300
            }
            AnimatorSet().apply {
                playTogether(beforeScale, beforeAlpha)
            }.start()

            // +
            delay(100)
            ObjectAnimator.ofFloat(binding.e, "alpha", 0f, 1f).apply {
                duration = 300
            }.start()

            // 时间2动画
            delay(100)
            val afterScale = AnimatorUtil.scaleAnim(binding.g, 2f, 1f, 400)
            val afterAlpha = ObjectAnimator.ofFloat(binding.g, "alpha", 0f, 1f).apply {
                duration = 400
            }
            AnimatorSet().apply {
                playTogether(afterScale, afterAlpha)
                // Set on the AnimatorSet, so it applies to both child animators and the g scale
                // and fade speed up together.
                interpolator = AccelerateInterpolator()
            }.start()

            // 观看按钮
            delay(250)
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(binding.a, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(binding.o, "alpha", 0f, 1f)
                )
                duration = 500
            }.start()

            // 关闭按钮
            delay(300)
            binding.f.visibility = View.VISIBLE
        }
    }

    fun setBtnCallBack(block: (() -> Unit)?): RewardWelfareDoubleDialog {
        this.block = block
        return this
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_reward_welfare_double
    }

    override fun cancelable(): Boolean {
        return false
    }
}
