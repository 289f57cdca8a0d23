/*
 * Shows a full-screen reward result dialog built from a DynamicDataBean that travels as JSON in
 * the fragment arguments. initListener parses the bean, fills the coin and target texts, and
 * staggers the animations: the coin block fades in over 1000 ms, the title plays at 300 ms, the
 * progress bar animates 1000 ms after that, and the bottom layout fades in from 800 ms. When the
 * title animation ends, block is invoked with true and the dialog closes, either straight away or
 * after coins fly to the activity's coin view when flyFlag is 1.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.graphics.Point
import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.bean.DynamicDataBean
import com.zalrotia.common.databinding.DialogRewardCoinsResultBinding
import com.zalrotia.common.ext.coinFormat
import com.zalrotia.freehappy.R
import com.cyvozo.ext.addAnimationListener
import com.cyvozo.ext.getCenterPointInGlobalVisibleRect
import com.xy.xframework.extensions.format2F
import com.xy.xframework.statusBar.StatusBarUtil

/**
 * 奖励金币结果弹窗
 */
class RewardCoinsResultDialog : MBBaseDialog<DialogRewardCoinsResultBinding>() {

    /**
     * Assigned in initListener from the arguments, so reading it earlier throws.
     */
    lateinit var bean: DynamicDataBean

    /**
     * Start of the coin flight, set only when flyFlag is 1.
     */
    lateinit var s2: Point

    /**
     * End of the coin flight, set only when flyFlag is 1.
     */
    lateinit var e2: Point

    companion object {
        fun newInstance(bean: DynamicDataBean): RewardCoinsResultDialog {
            val fragment = RewardCoinsResultDialog()
            val bundle = Bundle()
            // The bean is stored as a JSON string under "bean", which initListener reads back.
            bundle.putString("bean", JSON.toJSONString(bean))
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Invoked with true on both end paths; while null, nobody is notified.
     */
    var block: ((Boolean) -> Unit)? = null

    override fun getHeight(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT

    override fun getLayoutId(): Int =
        R.layout.dialog_reward_coins_result

    override fun initListener() {
        // Missing arguments fall back to "{}", which parses to a bean with default fields.
        val jsonStr = arguments?.getString("bean") ?: "{}"
        bean = JSON.parseObject(jsonStr, DynamicDataBean::class.java)

        binding.coinValueText.text = bean.quantity?.coinFormat()
        binding.progressValueText.text = bean.withdrawalTargetAmount?.coinFormat()
        // Null or non-numeric strings become 0f, so the progress bar never gets a parse error.
        val yValue = bean.coinAmount?.toFloatOrNull() ?: 0f
        val xValue = bean.cashTotal?.toFloatOrNull() ?: 0f
        binding.pagTitle.postDelayed({
            binding.pagTitle.play()
            binding.root.postDelayed({
                binding.cusProbar.setProgressValue(xValue, null, 1000L)
            }, 1000L)
        }, 300L)

        binding.bottomLayout.setAlpha(0f)
        binding.bottomLayout.postDelayed({
            binding.bottomLayout.animate().alpha(1f).setDuration(500).start()
        }, 800)

        binding.clCoin.setAlpha(0f)
        binding.clCoin.animate().alpha(1f).setDuration(1000).start()

        // Starts from cashTotal minus coinAmount, and the maximum falls back to 100f. For example,
        // cashTotal 30 and coinAmount 5 start the bar at 25, and the delayed setProgressValue call
        // then moves it to 30.
        binding.cusProbar.initValue((xValue - yValue),
            bean.withdrawalTargetAmount?.toFloatOrNull() ?: 100f)
        binding.progressText1.setText("/"+bean.withdrawalTargetAmount)
        binding.cusProbar.setValueUpdateCallBack {
            binding.progressText.setText(it.format2F().toString())
        }
        binding.pagTitle.addAnimationListener (onEnd = {
            if (bean.flyFlag == 1) {
                // The hosting activity must be an MBBaseActivity, otherwise this cast throws.
                val mActivity = activity as MBBaseActivity<*, *>
                // Maps the activity's coinViewPoint into dialog coordinates by the height gap.
                // With viewHeight 2000, root 2100 and a navigation bar of 100, the gap is 0. With
                // viewHeight 2200 and root 2100, y drops by 100.
                if (mActivity.viewHeight < binding.root.height) {
                    val statusHeight = StatusBarUtil.getNavigationBarHeight(mActivity)
                    val heightDiff  = mActivity.viewHeight + statusHeight - binding.root.height
                    e2 = Point(mActivity.coinViewPoint.x, mActivity.coinViewPoint.y - heightDiff)
                }else {
                    val heightDiff  = mActivity.viewHeight - binding.root.height
                    e2 = Point(mActivity.coinViewPoint.x, mActivity.coinViewPoint.y - heightDiff)
                }
                s2 = binding.clCoin.getCenterPointInGlobalVisibleRect()
                binding.coinsFlyView.setImageResource(R.drawable.raw_ic_dialog_red_jb)
                // The callback and dismissal wait for the flight to finish, while the main layout
                // fades out over 500 ms.
                binding.coinsFlyView.flyCoins(s2, e2) {
                    block?.invoke(true)
                    dismissDialog()
                }
                binding.dialogMainLayout.animate().alpha(0f).setDuration(500).start()
            } else {
                block?.invoke(true)
                dismissDialog()
            }
        })


    }

    /**
     * Returns the dialog so the call can be chained after newInstance.
     */
    fun setBtnCallBack(block: (Boolean) -> Unit): RewardCoinsResultDialog {
        this.block = block
        return this
    }

    override fun cancelable(): Boolean = false
    override fun fitsSystemWindows(): Boolean = false
}
