/*
 * Shows a non-cancellable result dialog for a red-pack and coin reward, then either flies both
 * icons to points on the host activity or dismisses. The reward bean is stored as JSON in the
 * arguments by newInstance and parsed back in initListener. initListener starts a timed sequence:
 * the PAG animation plays after 300 ms, the progress bar animates toward cashTotal one second
 * after that, and the bottom panel fades in at 800 ms. When the PAG animation ends, flyFlag
 * decides between the fly-out and an immediate dismiss.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.graphics.Point
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.bean.DynamicDataBean
import com.zalrotia.common.databinding.DialogRedCoinsRewardResultBinding
import com.zalrotia.common.ext.coinFormat
import com.zalrotia.freehappy.R
import com.cyvozo.ext.addAnimationListener
import com.cyvozo.ext.getCenterPointInGlobalVisibleRect
import com.xy.xframework.extensions.format2F
import com.xy.xframework.statusBar.StatusBarUtil

class RewardRedCoinsResultDialog : MBBaseDialog<DialogRedCoinsRewardResultBinding>() {

    var block: ((Boolean) -> Unit)? = null

    companion object {
        /**
         * Serialises the bean under the key "bean", which is the key initListener reads back.
         */
        fun newInstance(bean: DynamicDataBean): RewardRedCoinsResultDialog {
            val args = Bundle()
            args.putString("bean", JSON.toJSONString(bean))
            val fragment = RewardRedCoinsResultDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stores the callback and returns this so the call can be chained after newInstance.
     */
    fun setBtnCallBack(block: (Boolean) -> Unit): RewardRedCoinsResultDialog {
        this.block = block
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_red_coins_reward_result
    }

    override fun fitsSystemWindows(): Boolean = false

    override fun cancelable(): Boolean {
        return false
    }

    override fun getHeight(): Int {
        return -1
    }

    /**
     * The four points are assigned only in the fly branch of the PAG end listener; s1 and e1
     * belong to the cfaRmb flight, s2 and e2 to the cfaCoins flight.
     */
    lateinit var bean: DynamicDataBean
    lateinit var s1: Point
    lateinit var e1: Point
    lateinit var s2: Point
    lateinit var e2: Point

    override fun initListener() {
        // A missing argument falls back to "{}", so the bean is parsed with its default field
        // values.
        val beanString = arguments?.getString("bean") ?: "{}"
        bean = JSON.parseObject(beanString, DynamicDataBean::class.java)
        (binding.tvRmbUnit.text) = bean.redPackQuantity?.coinFormat()
        (binding.tvRewardValue.text) = bean.quantity?.coinFormat()
        (binding.tvTxTargetUnit.text) = bean.withdrawalTargetAmount?.coinFormat()
        // Missing or unparseable amounts become 0f; with an award of 0 the bar starts at cashTotal
        // itself.
        val award = bean.redPackAmount?.toFloatOrNull() ?: 0f
        val cashTotal = bean.cashTotal?.toFloatOrNull() ?: 0f
        binding.pagView.postDelayed({
            binding.pagView.play()
            binding.root.postDelayed({
                binding.cusProbar.setProgressValue(cashTotal, duration = 1000L)
            }, 1000L)
        }, 300L)
        binding.clBottom.alpha = 0f
        binding.clBottom.postDelayed({
            binding.clBottom.animate().alpha(1f).setDuration(500).start()
        }, 800L)

        val target = bean.withdrawalTargetAmount?.toFloatOrNull() ?: 100f
        // This runs before either delayed callback, so the bar starts at the balance before this
        // reward. For example, cashTotal 5.5 and award 0.5 start the bar at 5.0 and later move it
        // to 5.5. A missing target is treated as 100.
        binding.cusProbar.initValue(cashTotal - award, target)
        binding.tvProBar1.text = "/${bean.withdrawalTargetAmount}"
        binding.cusProbar.setValueUpdateCallBack {
            binding.tvProBar.text = it.format2F().toString()
        }

        binding.pagView.addAnimationListener(onEnd = {
            if (bean.flyFlag == 1) {
                // The host must be an MBBaseActivity, or this cast throws.
                val mainActivity = activity as MBBaseActivity<*, *>
                // Map the activity's target points into this full-screen dialog's coordinates
                if (mainActivity.viewHeight < binding.root.height) {
                    val navigationBarHeight = StatusBarUtil.getNavigationBarHeight(mainActivity)
                    e1 = Point(
                        mainActivity.rmbViewPoint.x,
                        mainActivity.rmbViewPoint.y - (mainActivity.viewHeight + navigationBarHeight - binding.root.height)
                    )
                    e2 = Point(
                        mainActivity.coinViewPoint.x,
                        mainActivity.coinViewPoint.y - (mainActivity.viewHeight + navigationBarHeight - binding.root.height)
                    )
                } else {
                    // Here the activity is at least as tall as the dialog; viewHeight 2200 and
                    // root height 2160 shift the target y up by 40 px.
                    e1 =
                        Point(
                            mainActivity.rmbViewPoint.x,
                            mainActivity.rmbViewPoint.y - (mainActivity.viewHeight - binding.root.height)
                        )
                    e2 = Point(
                        mainActivity.coinViewPoint.x,
                        mainActivity.coinViewPoint.y - (mainActivity.viewHeight - binding.root.height)
                    )
                }
                s1 = binding.vRmb.getCenterPointInGlobalVisibleRect()
                s2 = binding.vCoin.getCenterPointInGlobalVisibleRect()

                binding.cfaRmb.setImageResource(R.drawable.raw_ic_dialog_red_hb)
                // Only the red-pack flight's completion dismisses the dialog, because the coin
                // flight's callback is empty, so dismissal timing follows this flight alone.
                binding.cfaRmb.startFlyAnimation(s1, e1) {
                    dismissDialog()
                }
                binding.cfaCoins.setImageResource(R.drawable.raw_ic_dialog_red_jb)
                binding.cfaCoins.startFlyAnimation(s2, e2) {
                }
                // Fades the dialog content over 500 ms while the icons fly.
                binding.dialogMain.animate().alpha(0f).setDuration(500).start()
            } else {
                dismissDialog()
            }
        })
    }
}
