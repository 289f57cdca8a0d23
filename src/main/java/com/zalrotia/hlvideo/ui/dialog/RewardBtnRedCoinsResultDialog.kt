/*
 * Shows a full-height, non-cancelable dialog with red-packet and coin reward amounts taken from a
 * DynamicDataBean. newInstance stores the bean as JSON in the arguments, and initListener parses
 * it back, fills the texts and wires the buttons. When flyFlag is 1, a button tap flies a
 * red-packet image and a coin image toward points exposed by the host activity while the card
 * fades out. Otherwise the tap navigates and dismisses at once. The host must be an
 * MBBaseActivity, because the activity is cast to that type.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.alibaba.fastjson.JSON
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.bean.DynamicDataBean
import com.zalrotia.common.databinding.DialogRedCoinsBtnRewardResultBinding
import com.zalrotia.common.ext.breathScaleAnimTogether
import com.zalrotia.common.ext.coinFormat
import com.zalrotia.common.ext.navigation
import com.zalrotia.freehappy.R
import com.cyvozo.ext.getCenterPointInGlobalVisibleRect
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil

class RewardBtnRedCoinsResultDialog :
    MBBaseDialog<DialogRedCoinsBtnRewardResultBinding>() {
    var block: ((isReceive: Boolean) -> Unit)? = null
    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setBtnCallBack(block: ((isReceive: Boolean) -> Unit)): RewardBtnRedCoinsResultDialog {
        this.block = block
        return this
    }

    override fun getHeight() = MATCH_PARENT
    override fun cancelable() = false
    override fun fitsSystemWindows() = false
    override fun getLayoutId() = R.layout.dialog_red_coins_btn_reward_result
    lateinit var bean: DynamicDataBean
    lateinit var s1: Point//红包起始点
    lateinit var e1: Point//红包结束点
    lateinit var s2: Point//金币起始点
    lateinit var e2: Point//金币结束点

    override fun initListener() {
        // Without a "bean" argument the string "{}" is parsed, giving a bean with default fields,
        // so the null-safe calls below leave those texts unset.
        bean = JSON.parseObject(arguments?.getString("bean") ?: "{}", DynamicDataBean::class.java)
        binding.tvRmbValue.text = bean.redPackQuantity?.coinFormat()
        binding.tvRewardRmb.text = bean.quantity?.coinFormat()
        binding.tvCoinValue.text = bean.withdrawalNeedAmount?.coinFormat()
        binding.tvCoinAmount.text = bean.withdrawalTargetAmount?.coinFormat()

        val clickCallback = {
            //按钮动画
            if (bean.flyFlag == 1) {//可以飞行
                val activity = activity as MBBaseActivity<*, *>
                // The targets are in activity coordinates and are shifted by the height
                // difference. For example, viewHeight 1800, nav bar 120 and root 1900 give
                // barHeight 20, so a target y of 300 becomes 280.
                if (activity.viewHeight < binding.root.height) {
                    val dHeight = StatusBarUtil.getNavigationBarHeight(activity)//虚拟导航栏高度
                    //应用高度 + 虚拟导航栏高度 - 弹窗高度
                    val barHeight = activity.viewHeight + dHeight - binding.root.height
                    e1 = Point(activity.rmbViewPoint.x, activity.rmbViewPoint.y - barHeight)
                    e2 =
                        Point(activity.coinViewPoint.x, activity.coinViewPoint.y - barHeight)
                } else {
                    // Here the dialog is no taller than the activity. For example, viewHeight 1900
                    // and root 1800 give an offset of 100, so a target y of 300 becomes 200.
                    e1 = Point(
                        activity.rmbViewPoint.x,
                        activity.rmbViewPoint.y - (activity.viewHeight - binding.root.height)
                    )
                    e2 = Point(
                        activity.coinViewPoint.x,
                        activity.coinViewPoint.y - (activity.viewHeight - binding.root.height)
                    )
                }

                // The start points are the centers of the visible reward views, so both flights
                // begin where the amounts are shown.
                s1 = binding.vRmb.getCenterPointInGlobalVisibleRect()
                binding.cfaRmb.setImageResource(R.drawable.raw_ic_dialog_red_hb)
                // Both completions call dismissDialog, but only the coin flight's callback
                // navigates to linkUrl.
                binding.cfaRmb.startFlyAnimation(s1, e1) {//红包动画结束
                    dismissDialog() //消失弹窗
                }
                //金币
                s2 = binding.vCoin.getCenterPointInGlobalVisibleRect()
                binding.cfaCoins.setImageResource(R.drawable.raw_ic_dialog_red_jb)
                binding.cfaCoins.startFlyAnimation(s2, e2) {//金币动画结束
                    //跳转
                    bean.linkUrl?.navigation()
                    dismissDialog() //消失弹窗
                }
                // Fades the card over 500 ms while the images fly, leaving only the flying images
                // visible.
                binding.dialogMain.animate().alpha(0F).setDuration(500).start()
            } else {//按钮点击事件没有动画效果
                //跳转
                bean.linkUrl?.navigation()
                dismissDialog()
            }
        }

        binding.tvBtn.setSingleClick {
            // Disabling the button for 5 s stops a quick second tap from starting another flight
            // before the dialog dismisses.
            binding.tvBtn.isEnabled = false
            binding.tvBtn.postDelayed({ binding.tvBtn.isEnabled = true }, 5000)
            clickCallback.invoke()
        }

        binding.tvBtn2.setSingleClick {
            binding.tvBtn2.isEnabled = false
            binding.tvBtn2.postDelayed({ binding.tvBtn2.isEnabled = true }, 5000)
            clickCallback.invoke()
        }

        // The close button navigates to closeLinkUrl and then dismisses even if state is already
        // saved.
        binding.vClose.setSingleClick {
            bean.closeLinkUrl?.navigation()
            dismissAllowingStateLoss()
        }
        // Only btnType 1 swaps tvBtn for tvBtn2 and shows close. Other values keep the layout's
        // default visibility.
        if (bean.btnType == 1) {//显示多按钮样式
            binding.vClose.visibility = View.VISIBLE
            binding.tvBtn.visibility = View.GONE
            binding.tvBtn2.visibility =View.VISIBLE
        }
        //动画
        binding.tvBtn.breathScaleAnimTogether(binding.clBottom, binding.tvBtn2)
        // 提现图标是否显示，1-显示，其余隐藏
        binding.vTxjl.visibility =if(bean.withdrawalIconFlag==1) View.VISIBLE else View.GONE
    }


    companion object {
        /**
         * Passing the bean through arguments as JSON lets the dialog rebuild it whenever the
         * fragment is re-created.
         */
        fun newInstance(bean: DynamicDataBean): RewardBtnRedCoinsResultDialog {
            val bundle = Bundle()
            bundle.putString("bean", JSON.toJSONString(bean))
            val fragment = RewardBtnRedCoinsResultDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
