/*
 * Shows a full-height dialog that cannot be cancelled. It displays reward amounts from a
 * DynamicDataBean and then opens the bean's link. newInstance stores the bean as a JSON string in
 * the arguments, and initListener parses it back, fades in the amounts and wires up the buttons.
 * Both confirm buttons pass true to the callback given to setBtnCallBack. When flyFlag is 1, a
 * coin image flies from the coin layout toward the activity's rmbViewPoint before the dialog
 * closes and navigates. The close button passes false instead and follows closeLinkUrl.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.graphics.Point
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.alibaba.fastjson.JSON
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.bean.DynamicDataBean
import com.zalrotia.common.databinding.DialogRewardRedBtnResultBinding
import com.zalrotia.common.ext.breathScaleAnimTogether
import com.zalrotia.common.ext.coinFormat
import com.zalrotia.common.ext.navigation
import com.zalrotia.freehappy.R
import com.cyvozo.ext.getCenterPointInGlobalVisibleRect
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil

class RewardBtnRedResultDialog : MBBaseDialog<DialogRewardRedBtnResultBinding>() {

    /**
     * Receives true from either confirm button and false from the close button; when it is null,
     * the result is dropped.
     */
    var block: ((Boolean) -> Unit)? = null

    lateinit var bean: DynamicDataBean

    /**
     * End and start points of the coin flight; they are assigned only inside the confirm callback
     * when flyFlag is 1.
     */
    lateinit var e1: Point
    lateinit var s1: Point

    override fun getLayoutId(): Int {
        return R.layout.dialog_reward_red_btn_result
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initListener() {
        // If the arguments or the "bean" entry are absent, an empty JSON object is parsed, leaving
        // the bean's fields at their defaults.
        bean = JSON.parseObject(arguments?.getString("bean") ?: "{}", DynamicDataBean::class.java)
        binding.coinLayout.alpha = 0f
        binding.coinLayout.animate().alpha(1f).setDuration(1000).start()
        binding.dinTextOne.text = bean.redPackQuantity?.coinFormat()
        binding.dinTextTwo.text = bean.withdrawalNeedAmount?.coinFormat()
        binding.dinTextThree.text = bean.withdrawalTargetAmount?.coinFormat()

        val callback = {
            block?.invoke(true)
            if (bean.flyFlag == 1) {
                val activity = (activity as MBBaseActivity<*, *>)
                val statusBarHeight = activity.viewHeight
                val layoutHeight = binding.root.height
                // Shifts rmbViewPoint.y by the gap between activity.viewHeight and this root's
                // height, adding the navigation bar when viewHeight is smaller. Example:
                // viewHeight 1800, root 2000 and nav bar 100 give y minus (1800+100-2000), so y
                // grows by 100.
                e1 =
                    if (statusBarHeight < layoutHeight) {
                        val navigationBarHeight = StatusBarUtil.getNavigationBarHeight(activity)
                        Point(
                            activity.rmbViewPoint.x,
                            activity.rmbViewPoint.y - (statusBarHeight + navigationBarHeight - layoutHeight)
                        )
                    } else {
                        Point(
                            activity.rmbViewPoint.x,
                            activity.rmbViewPoint.y - (statusBarHeight - layoutHeight)
                        )
                    }
                s1 = binding.coinLayout.getCenterPointInGlobalVisibleRect()
                binding.coinsFlyView.setImageResource(R.drawable.raw_ic_dialog_red_hb)
                // Dismissal and navigation wait until the flight ends, while the main layout fades
                // out over 500 ms at the same time.
                binding.coinsFlyView.startFlyAnimation(s1, e1){
                    dismissDialog()
                    bean.linkUrl?.navigation()
                }
                binding.dialogMainLayout.animate().alpha(0f).setDuration(500).start()
            } else {
                dismissDialog()
                bean.linkUrl?.navigation()
            }
        }

        binding.btnText.setSingleClick {
            // Disabling the button for 5 seconds stops repeat taps from running the shared
            // callback again.
            binding.btnText.isEnabled = false
            binding.btnText.postDelayed({ binding.btnText.isEnabled = true }, 5000)
            callback.invoke()
        }
        binding.btnContainer.setSingleClick {
            binding.btnContainer.isEnabled = false
            binding.btnContainer.postDelayed({ binding.btnContainer.isEnabled = true }, 5000)
            callback.invoke()
        }
        binding.closeView.setSingleClick {
            block?.invoke(false)
            bean.closeLinkUrl?.navigation()
            // Dismisses with dismissAllowingStateLoss, while the confirm paths use dismissDialog.
            dismissAllowingStateLoss()
        }

        //按钮类型为 1 时显示关闭按钮和第二个按钮
        if (bean.btnType == 1) {
            binding.closeView.isVisible = true
            binding.btnText.isGone = true
            binding.btnContainer.isVisible = true
        }
        //按钮呼吸动画
        binding.btnText.breathScaleAnimTogether(*arrayOf(binding.bottomLayout, binding.btnContainer))
        //根据提现图标标记显示
        binding.rewardView.isVisible = bean.withdrawalIconFlag == 1

    }

    fun setBtnCallBack(block: (Boolean) -> Unit): RewardBtnRedResultDialog {
        this.block = block
        return this
    }

    companion object {

        /**
         * The bean travels as a fastjson string so that initListener can rebuild it from the
         * arguments.
         */
        fun newInstance(bean: DynamicDataBean): RewardBtnRedResultDialog {
            val bundle = Bundle()
            bundle.putString("bean", JSON.toJSONString(bean))
            val codeDialogFragment = RewardBtnRedResultDialog()
            codeDialogFragment.arguments = bundle
            return codeDialogFragment
        }
    }

}
