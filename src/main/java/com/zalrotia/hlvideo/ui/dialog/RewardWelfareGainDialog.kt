/*
 * Shows a non-cancelable, full-height dialog announcing a gained reward. A DynamicDataBean travels
 * as JSON in the arguments, and initView parses it back and splits its content around specialText
 * into the three text views e, f and g. It then starts a delayed play on c and a scale-and-fade
 * animation on b. Clicking a dismisses the dialog and then runs the optional callback stored by
 * setBtnCallBack.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import com.alibaba.fastjson.JSON
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.bean.DynamicDataBean
import com.zalrotia.common.databinding.DialogRewardWelfareGainBinding
import com.zalrotia.freehappy.R
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager

class RewardWelfareGainDialog : MBBaseDialog<DialogRewardWelfareGainBinding>() {

    companion object {
        /**
         * Serializes the bean with fastjson under the "bean" key so that initView can parse it
         * back out of the arguments.
         */
        fun newInstance(bean: DynamicDataBean): RewardWelfareGainDialog {
            val bundle = Bundle()
            bundle.putString("bean", JSON.toJSONString(bean))
            val dialog = RewardWelfareGainDialog()
            dialog.arguments = bundle
            return dialog
        }

        /**
         * Sample path: if the current activity is an MBBaseActivity, two beans are handed to
         * addPriorityDialog one after the other; with any other activity, or none, nothing
         * happens.
         */
        fun testShow() {
            (ActivityManager.getCurrentActivity() as? MBBaseActivity<*, *>)?.apply {
                val bean1 = DynamicDataBean().apply {
                    content = "免广告3小时"
                    specialText = "3"
                }
                addPriorityDialog(newInstance(bean1))
                val bean2 = DynamicDataBean().apply {
                    content = "免广告+1小时"
                    specialText = "+1"
                }
                addPriorityDialog(newInstance(bean2))
            }
        }
    }

    /**
     * Assigned only in initView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bean: DynamicDataBean

    /**
     * Runs after the dialog dismisses itself on a click of a; null means no extra action.
     */
    var block: (() -> Unit)? = null

    override fun initView() {
        super.initView()
        // Missing arguments fall back to "{}", which parses to a bean with no fields set from
        // JSON.
        val beanJson = arguments?.getString("bean") ?: "{}"
        bean = JSON.parseObject(beanJson, DynamicDataBean::class.java)

        // With no specialText, a fallback literal is searched for instead, so the split branch
        // runs only when content contains that literal; an empty specialText matches at index 0,
        // leaving e and f empty and putting all of content in g.
        val specialText = bean.specialText ?: "$#%@%"
        val content = bean.content ?: ""

        // Splits at the first match only: for content "免广告3小时" and specialText "3", index is 3, so
        // e shows "免广告", f shows "3" and g shows "小时".
        if (content.contains(specialText)) {
            val index = content.indexOf(specialText)
            binding.e.text = content.subSequence(0, index)
            binding.f.text = content.subSequence(index, index + specialText.length)
            binding.g.text = content.subSequence(index + specialText.length, content.length)
        } else {
            binding.e.text = content
            binding.f.visibility = View.GONE
            binding.g.visibility = View.GONE
        }

        // Posted on the root view, so playback of c starts 2000 ms after initView.
        binding.root.postDelayed({
            binding.c.play()
        }, 2000)

        // Over 250 ms, after a 250 ms delay, b moves from whatever scale and alpha it holds before
        // this call to full size and full opacity.
        binding.b.animate()
            .scaleX(1.0f)
            .scaleY(1.0f)
            .alpha(1.0f)
            .setDuration(250)
            .setStartDelay(250)
            .setInterpolator(AccelerateInterpolator())
            .start()
    }

    override fun initListener() {
        super.initListener()
        binding.a.setSingleClick {
            dismissAllowingStateLoss()
            block?.invoke()
        }
    }

    fun setBtnCallBack(block: (() -> Unit)?): RewardWelfareGainDialog {
        this.block = block
        return this@RewardWelfareGainDialog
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
        return R.layout.dialog_reward_welfare_gain
    }
}
