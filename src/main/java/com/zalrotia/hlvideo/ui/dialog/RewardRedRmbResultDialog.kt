/*
 * Shows a red-packet reward and its withdrawal target as a full-screen, non-cancelable dialog,
 * then plays staggered animations that end with a coin flying toward a point taken from the host
 * activity. The data bean travels through the fragment arguments as JSON and is parsed back in
 * initListener. The end of the flower animation triggers the coin flight, and the flight's
 * completion posts a scale-animation event and dismisses the dialog.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.graphics.Point
import android.os.Bundle
import android.view.WindowManager
import com.alibaba.fastjson.JSON
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.bean.DynamicDataBean
import com.zalrotia.common.databinding.DialogRewardRedRmbResultBinding
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.coinFormat
import com.zalrotia.common.ext.getBoolean
import com.zalrotia.freehappy.R
import com.cyvozo.ext.addAnimationListener
import com.cyvozo.ext.getCenterPointInGlobalVisibleRect
import com.xy.xframework.extensions.format2F
import com.xy.xframework.statusBar.StatusBarUtil

/**
 *   提现到账奖励红包
 */
class RewardRedRmbResultDialog : MBBaseDialog<DialogRewardRedRmbResultBinding>() {

    companion object {
        fun newInstance(bean: DynamicDataBean): RewardRedRmbResultDialog {
            val args = Bundle()
            // The bean is stored as a JSON string so it can live in the arguments Bundle;
            // initListener parses it back.
            args.putString("bean", JSON.toJSONString(bean))
            val fragment = RewardRedRmbResultDialog()
            fragment.arguments = args
            return fragment
        }
    }

    var block: ((Boolean) -> Unit)? = null
    fun setBtnCallBack(block: (Boolean) -> Unit): RewardRedRmbResultDialog {
        this.block = block
        return this
    }

    /**
     * s1 and e1 are the start and end points of the coin flight, assigned only when the flower
     * animation ends.
     */
    lateinit var s1: Point
    lateinit var e1: Point
    lateinit var s2: Point
    lateinit var e2: Point

    lateinit var bean: DynamicDataBean
    override fun getLayoutId() = R.layout.dialog_reward_red_rmb_result

    override fun fitsSystemWindows() = false

    override fun getHeight() = WindowManager.LayoutParams.MATCH_PARENT

    override fun cancelable() = false

    override fun initListener() {
        // Without arguments, "{}" parses to a bean with null fields, so both texts receive null.
        val beanString = arguments?.getString("bean") ?: "{}"
        bean = JSON.parseObject(beanString, DynamicDataBean::class.java)

        binding.amountText.setText(bean.redPackAmount?.coinFormat())
        binding.cashText.setText(bean.withdrawalTargetAmount?.coinFormat())

        // The flower animation starts at 300ms, and the progress fill starts 500ms later, filling
        // to 100 over 1000ms.
        binding.flowerPag.postDelayed({
            binding.flowerPag.play()
            binding.root.postDelayed({
                binding.progressBar.setProgressValue(100f, null, 1000L, null)
            }, 500L)
        }, 300)

        binding.bottomLayout.alpha = 0f
        binding.bottomLayout.postDelayed({
            binding.bottomLayout.animate().alpha(1f).setDuration(500L).start()
        }, 800L)

        binding.coinLayout.alpha = 0f
        binding.coinLayout.animate().alpha(1f).setDuration(1000L).start()

        // A null or non-numeric target falls back to 100 as the bar's maximum.
        val rmbNumber = bean.withdrawalTargetAmount?.toFloatOrNull() ?: 100f
        binding.progressBar.initValue(0f, rmbNumber)
        binding.progressTextOne.setText("/100")
        // Each progress update is shown with two decimals through format2F.
        binding.progressBar.setValueUpdateCallBack {
            binding.progressText.setText(it.format2F())
        }

        binding.flowerPag.addAnimationListener(onEnd = {
            //执行金币飞到 提现按钮 动画效果
            val activity = activity as MBBaseActivity<*,*>
            e1 = if (activity.viewHeight < binding.root.height ) {
                // The target y is shifted by the gap between the activity's viewHeight and the
                // dialog root height. When the activity is shorter, the navigation bar height is
                // added: with viewHeight 2000, nav bar 100 and root 2100, the shift is 0.
                Point(activity.rmbViewPoint.x, activity.rmbViewPoint.y - (activity.viewHeight + StatusBarUtil.getNavigationBarHeight(activity) - binding.root.height))
            } else {
                Point(activity.rmbViewPoint.x, activity.rmbViewPoint.y - (activity.viewHeight - binding.root.height))
            }

            s1 = binding.coinLayout.getCenterPointInGlobalVisibleRect()

            binding.coinsFlyView.setImageResource(R.drawable.raw_ic_dialog_red_hb)
            binding.coinsFlyView.playFlyAnimation(s1, e1) {
                //抖动提现按钮
                LiveEventBusKey.DRAMA_SCALE_ANIM.getBoolean().post(true)
                // Dismissal waits for the flight to finish, while mainLayout fades out alongside
                // it.
                dismissDialog()
            }

            binding.mainLayout.animate().alpha(0f).setDuration(500).start()
        })
    }
}
