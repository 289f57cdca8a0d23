/*
 * Shows a coin reward result dialog whose data travels as JSON: newInstance stores the bean in the
 * arguments, and initListener parses it back, fills the amounts and wires the buttons. Either
 * reward button runs one shared action. When flyFlag is 1, a coin image flies from the coin panel
 * to the activity's coin point, and navigation and dismissal wait for the flight to end. Otherwise
 * the action navigates and dismisses at once.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.bean.DynamicDataBean
import com.zalrotia.common.databinding.DialogRewardCoinsBtnResultBinding
import com.zalrotia.common.ext.breathScaleAnimTogether
import com.zalrotia.common.ext.coinFormat
import com.zalrotia.common.ext.navigation
import com.zalrotia.freehappy.R
import com.cyvozo.ext.getCenterPointInGlobalVisibleRect
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.statusBar.StatusBarUtil

class RewardBtnCoinsResultDialog : MBBaseDialog<DialogRewardCoinsBtnResultBinding>() {

    lateinit var bean: DynamicDataBean
    /**
     * Start and end of the coin flight. They are assigned only on the flyFlag 1 path, so they are
     * read nowhere else.
     */
    lateinit var s2: Point
    lateinit var e2: Point

    var block: ((Boolean) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_reward_coins_btn_result
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initListener() {
        // Without a "bean" argument this parses "{}", leaving every field at the bean's defaults.
        bean = JSON.parseObject(arguments?.getString("bean") ?: "{}", DynamicDataBean::class.java)

        binding.clCoin.alpha = 0f
        binding.clCoin.animate().alpha(1f).setDuration(1000).start()

        binding.tvQuantity.text = bean.quantity?.coinFormat()
        binding.tvNeedAmount.text = bean.withdrawalNeedAmount?.coinFormat()
        binding.tvTargetAmount.text = bean.withdrawalTargetAmount?.coinFormat()

        //领取奖励
        val reward = {
            if (bean.flyFlag == 1) {
                val mActivity = (activity as MBBaseActivity<*, *>)
                val height = binding.root.height

                // Converts the activity's coin point into the dialog's coordinates by shifting y
                // by the height gap. With coin y 300, viewHeight 2200 and dialog height 2100, y
                // becomes 200. If viewHeight is 2000, dialog height 2100 and the nav bar 120, y
                // becomes 300-(2120-2100)=280.
                e2 = if (mActivity.viewHeight < height) {
                    val navHeight = StatusBarUtil.getNavigationBarHeight(mActivity)
                    Point(
                        mActivity.coinViewPoint.x,
                        mActivity.coinViewPoint.y - ((mActivity.viewHeight + navHeight) - height)
                    )
                } else {
                    Point(
                        mActivity.coinViewPoint.x,
                        mActivity.coinViewPoint.y - (mActivity.viewHeight - height)
                    )
                }

                // Measured at tap time, after layout, so the panel center is known.
                s2 = binding.clCoin.getCenterPointInGlobalVisibleRect()
                binding.coinsFlyView.setImageResource(R.drawable.raw_ic_dialog_red_jb)
                binding.coinsFlyView.startFly(
                    s2,
                    e2,
                ) {
                    // Runs only when the flight completes.
                    bean.linkUrl?.navigation()
                    dismissDialog()
                }
                // Fades the content out while the coin flies.
                binding.vContent.animate().alpha(0f).setDuration(500)
                    .start()
            } else {
                bean.linkUrl?.navigation()
                dismissDialog()
            }
        }
        binding.tvBtn.setSingleClick {
            // Disabling the button for five seconds blocks repeated taps from starting more
            // flights or navigations during the animation.
            binding.tvBtn.isEnabled = false
            binding.tvBtn.postDelayed({
                binding.tvBtn.isEnabled = true
            }, 5000L)
            reward()
        }
        binding.tvBtn2.setSingleClick {
            binding.tvBtn2.isEnabled = false
            binding.tvBtn2.postDelayed({
                binding.tvBtn2.isEnabled = true
            }, 5000L)
            reward()
        }

        binding.vClose.setSingleClick {
            bean.closeLinkUrl?.navigation()
            dismissAllowingStateLoss()
        }

        // tvBtn and tvBtn2 run the same reward. Only the close button's visibility and which
        // button shows change.
        if (bean.btnType == 1) {
            binding.vClose.visibility = View.VISIBLE
            binding.tvBtn.visibility = View.GONE
            binding.tvBtn2.visibility = View.VISIBLE
        }

        binding.tvBtn.breathScaleAnimTogether(binding.clBottom, binding.tvBtn2)

        binding.vTxjl.visibility = if (bean.withdrawalIconFlag == 1) View.VISIBLE else View.GONE
    }

    fun setBtnCallBack(block: ((Boolean) -> Unit)): RewardBtnCoinsResultDialog {
        this.block = block
        return this
    }

    companion object {
        fun newInstance(bean: DynamicDataBean): RewardBtnCoinsResultDialog {
            val bundle = Bundle()
            // Serialized here and parsed back in initListener, so the dialog gets a fresh copy
            // rather than the caller's object.
            bundle.putString("bean", JSON.toJSONString(bean))
            val dialog = RewardBtnCoinsResultDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
