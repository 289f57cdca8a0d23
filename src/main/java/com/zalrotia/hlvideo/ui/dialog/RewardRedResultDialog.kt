package com.zalrotia.hlvideo.ui.dialog

import android.graphics.Point
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSON
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.bean.DynamicDataBean
import com.zalrotia.common.databinding.DialogRewardRedResultBinding
import com.zalrotia.common.ext.coinFormat
import com.zalrotia.freehappy.R
import com.cyvozo.ext.addAnimationListener
import com.cyvozo.ext.getCenterPointInGlobalVisibleRect
import com.xy.xframework.extensions.format2F
import com.xy.xframework.statusBar.StatusBarUtil

class RewardRedResultDialog : MBBaseDialog<DialogRewardRedResultBinding>() {
    companion object {
        fun newInstance(bean: DynamicDataBean): RewardRedResultDialog {
            val bundle = Bundle()
            bundle.putString("bean", JSON.toJSONString(bean))
            val fragment = RewardRedResultDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var bean: DynamicDataBean
    var block: ((Boolean) -> Unit)? = null
    lateinit var s2: Point
    lateinit var e2: Point
    lateinit var s1 :Point
    lateinit var e1: Point
    override fun getHeight(): Int {
        return ConstraintLayout.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_reward_red_result
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initListener() {
        val bbean = arguments?.getString("bean") ?: "{}"
        bean = JSON.parseObject(bbean, DynamicDataBean::class.java)
        binding.amountText.text = bean.redPackQuantity?.coinFormat()
        binding.cashText.text = bean.withdrawalTargetAmount?.coinFormat()
        val x = bean.redPackAmount?.toFloatOrNull() ?: 0f
        val y = bean.cashTotal?.toFloatOrNull() ?: 0f
        val z = y - x
        val max = bean.withdrawalTargetAmount?.toFloatOrNull() ?: 100f

        binding.flowerPag.postDelayed({
            binding.flowerPag.play()
            binding.root.postDelayed({
                binding.progressBar.setProgressValue(y, interval = 1000L)
            }, 1000L)
        }, 300L)

        binding.bottomLayout.alpha = 0f
        binding.bottomLayout.postDelayed({
            binding.bottomLayout.animate().alpha(1f)
                .setDuration(500L)
                .start()
        }, 800L)
        binding.coinLayout.alpha = 0f
        binding.coinLayout.animate().alpha(1f)
            .setDuration(1000L)
            .start();
        binding.progressBar.initValue(z, max)
        binding.progressTextOne.text = "/${bean.withdrawalTargetAmount}"
        binding.progressBar.valueUpdateCallBack = {
            binding.progressText.text = it.format2F()
        }
        binding.flowerPag.addAnimationListener(onEnd = {
            if (bean.flyFlag == 1) {
                with(activity as MBBaseActivity<*, *>) {
                    // Target point of the coins, shifted by the dialog's offset inside the activity
                    val barViewPoint = if (viewHeight < this@RewardRedResultDialog.binding.root.height) {
                        val navigationBar = StatusBarUtil.getNavigationBarHeight(this);
                        val viewPointY = viewHeight + navigationBar - this@RewardRedResultDialog.binding.root.height
                        Point(rmbViewPoint.x, rmbViewPoint.y - viewPointY)
                    } else {
                        val realViewH = viewHeight - this@RewardRedResultDialog.binding.root.height
                        Point(rmbViewPoint.x, rmbViewPoint.y - realViewH)
                    }
                    e1 = barViewPoint

                    s1 = this@RewardRedResultDialog.binding.coinLayout.getCenterPointInGlobalVisibleRect()

                    this@RewardRedResultDialog.binding.coinsFlyView.setImageResource(R.drawable.raw_ic_dialog_red_hb)
                    this@RewardRedResultDialog.binding.coinsFlyView.startFly(s1, e1) {
                        this@RewardRedResultDialog.dismissDialog()
                    }
                    this@RewardRedResultDialog.binding.mainLayout.animate().alpha(0f).setDuration(500).start()
                }
            } else {
                dismissDialog()
            }
        })
    }


    fun setBtnCallBack(block: (Boolean) -> Unit): RewardRedResultDialog {
        this.block = block
        return this
    }

    override fun cancelable(): Boolean {
        return false
    }

}
