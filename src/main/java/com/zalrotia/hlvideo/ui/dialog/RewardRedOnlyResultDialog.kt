/*
 * Shows a non-cancellable single-reward dialog and, 800 ms after initListener runs, either flies
 * an icon to a point on the host activity or dismisses. The bean is stored as JSON in the
 * arguments by newInstance and parsed in initListener. There, dynamicCode picks which amount and
 * background icon are shown. A flyFlag of 1 starts the fly-out, whose completion dismisses the
 * dialog, and any other value dismisses at once.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.graphics.Point
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.bean.DynamicDataBean
import com.zalrotia.common.databinding.DialogRewardRedOnlyResultBinding
import com.zalrotia.common.ext.coinFormat
import com.zalrotia.freehappy.R
import com.cyvozo.ext.getCenterPointInGlobalVisibleRect
import com.xy.xframework.statusBar.StatusBarUtil

class RewardRedOnlyResultDialog : MBBaseDialog<DialogRewardRedOnlyResultBinding>() {

    var block: ((Boolean) -> Unit)? = null

    companion object {
        /**
         * Stores the bean's JSON under "bean", the key initListener reads.
         */
        fun newInstance(bean: DynamicDataBean): RewardRedOnlyResultDialog {
            val args = Bundle()
            args.putString("bean", JSON.toJSONString(bean))
            val fragment = RewardRedOnlyResultDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Chainable setter that only stores the callback.
     */
    fun setBtnCallBack(block: (Boolean) -> Unit): RewardRedOnlyResultDialog {
        this.block = block
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_reward_red_only_result
    }

    override fun fitsSystemWindows(): Boolean = false

    override fun cancelable(): Boolean {
        return false
    }

    override fun getHeight(): Int {
        return -1
    }

    /**
     * s1 and e1 are assigned only inside the delayed callback, and only when flyFlag is 1.
     */
    lateinit var bean: DynamicDataBean
    lateinit var s1: Point
    lateinit var e1: Point

    override fun initListener() {
        // A missing argument falls back to "{}", so the bean is parsed with default field values.
        val beanString = arguments?.getString("bean") ?: "{}"
        bean = JSON.parseObject(beanString, DynamicDataBean::class.java)
        // Code 8 shows the coin quantity with the coin background. Any other code shows the
        // red-pack quantity with the red-pack background.
        if (bean.dynamicCode == 8) {
            binding.amountText.text = "+${bean.quantity?.coinFormat()}"
            binding.iconView.setBackgroundResource(R.drawable.raw_reward_dialog_jb)
        } else {
            binding.amountText.text = "+${bean.redPackQuantity?.coinFormat()}"
            binding.iconView.setBackgroundResource(R.drawable.raw_reward_dialog_hb2)
        }
        // The root height and the icon centre are read only when this block runs, 800 ms later.
        binding.root.postDelayed({
            if (bean.flyFlag == 1) {
                // The host must be an MBBaseActivity, or this cast throws.
                val mainActivity = activity as MBBaseActivity<*, *>
                // Map the activity's target point into this full-screen dialog's coordinates
                e1 = if (mainActivity.viewHeight < binding.root.height) {
                    val navigationBarHeight = StatusBarUtil.getNavigationBarHeight(mainActivity)
                    Point(
                        mainActivity.rmbViewPoint.x,
                        mainActivity.rmbViewPoint.y - (mainActivity.viewHeight + navigationBarHeight - binding.root.height)
                    )
                } else {
                    Point(
                        mainActivity.rmbViewPoint.x,
                        mainActivity.rmbViewPoint.y - (mainActivity.viewHeight - binding.root.height)
                    )
                }
                s1 = binding.iconView.getCenterPointInGlobalVisibleRect()

                binding.coinsFlyView.setImageResource(R.drawable.raw_ic_dialog_red_hb)
                // The flight's completion callback is the only dismiss on this path.
                binding.coinsFlyView.startFlyAnimation(s1, e1) {
                    dismissDialog()
                }
                // Fades the main content over 500 ms while the icon flies.
                binding.mainLayout.animate().alpha(0f).setDuration(500).start()
            } else {
                dismissDialog()
            }
        }, 800L)
    }
}
