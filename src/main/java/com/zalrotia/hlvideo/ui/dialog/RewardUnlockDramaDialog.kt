/*
 * Shows a full-height dialog for unlocking a drama through rewarded ads. When the view is set up
 * it requests gift data, then picks the first-time layout (c) or the repeat layout (d) and sets
 * how many ads are still needed. Clicking j plays an ad, and the ad's result callback lowers that
 * count. When the count runs out, or on the paths described below, the callback gets true and the
 * dialog closes. dialogType and totalAdCount are shared by the response handler, the click
 * handlers and the ad callbacks.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.ad.RewardAdBean
import com.zalrotia.common.base.RawDrawable
import com.zalrotia.common.databinding.DialogRewardUnlockDramaBinding
import com.zalrotia.common.ext.request
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.network.Request
import com.zalrotia.common.util.AnimatorUtil
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.RewardNewGiftBagBean
import com.zalrotia.xadv4.bean.RewardAdFlowViewConfig
import com.cyvozo.dialog.operation.XThemeOperationBaseDialog
import com.xy.xframework.extensions.setSingleClick

/**
 *  @Description  新人福利短剧解锁 激励视频广告弹窗
 */
@Route(path = "/app/RewardUnlockDramaDialog")
class RewardUnlockDramaDialog : XThemeOperationBaseDialog<DialogRewardUnlockDramaBinding>()  {

    // 按钮点击回调事件
    var block: ((Boolean) -> Unit)? = null
    private var mNewGiftBean: RewardNewGiftBagBean? = null
    /**
     * Stays STEP_ONE_DIALOG until the response says otherwise. It picks the tracking label and the
     * ad branch used by the clicks on l and j.
     */
    private var dialogType = STEP_ONE_DIALOG
    /**
     * Ads still needed. The default of 2 stays when the response is null or has no subAdCount.
     */
    private var totalAdCount = 2

    override fun getLayoutId(): Int =
        R.layout.dialog_reward_unlock_drama
    override fun getHeight(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT

    override fun fitsSystemWindows() = false
    override fun cancelable() =false

    override fun initListener() {
        // Clicking l reports true and closes the dialog without playing any ad. In the shown code,
        // block is only ever invoked with true.
        binding.l.setSingleClick {
            block?.invoke(true)
            dismissAllowingStateLoss()
            TrackUtil.newClickWelfare("2", if (dialogType == STEP_ONE_DIALOG) {
                "新人福利短剧解锁-激励视频广告"
            } else {
                "新人福利短剧解锁非首次-激励视频广告"
            })
        }
        binding.j.setSingleClick {
            // The flag passed here is captured by the ad's result closure. That branch is fixed
            // when the ad starts, even if dialogType changes later.
            if (dialogType == STEP_ONE_DIALOG) {
                TrackUtil.newClickWelfare("1","新人福利短剧解锁-激励视频广告")
                playRewardAd("1")
            } else {
                TrackUtil.newClickWelfare("2","新人福利短剧解锁非首次-激励视频广告")
                playRewardAd("2")
            }
        }
    }

    override fun initView() {
        super.initView()
        // The response arrives asynchronously, so clicks made before it use step one and a count
        // of 2. The fade-in of l runs even when bean is null.
        Request.getNewUserUnlockGift("20").request(false, successForData = { bean ->
            mNewGiftBean = bean
            bean?.let {
                totalAdCount = it.subAdCount ?: 2
                // Only "1" selects the first-time layout. Any other value, null included, selects
                // the repeat layout.
                if (it.dialogFlag == "1"){
                    dialogType = STEP_ONE_DIALOG
                    binding.c.visibility = View.VISIBLE
                    binding.d.visibility = View.GONE
                    binding.m.text = "${it.adFreeDay?:2}天"
                } else {
                    dialogType = STEP_TWO_DIALOG
                    binding.c.visibility = View.GONE
                    binding.d.visibility = View.VISIBLE
                    binding.k.text = "${it.subAdCount?:2}"
                }
                TrackUtil.newShowWelfare(it.adFreeDay ?: "2", "${it.subAdCount}", if (it.dialogFlag != "1") "2" else "1")
            }
            AnimatorUtil.alphaAnim(binding.l, 0f, 1f, 1500).start()
        })
    }

    /**
     * Returns this so the callback can be set in a call chain.
     */
    fun setBtnCallBack(block: (Boolean) -> Unit): RewardUnlockDramaDialog {
        this.block = block
        return this
    }

    private fun playRewardAd(dialogFlag: String = "1") {
        try {
            val rewardAdBean = RewardAdBean(requireActivity())
            val flag = DataStoreManager.getGlobalConfig().withdrawal_page_layer_show_flag
            // The flow-view config is attached only when the global flag equals 1. Otherwise the
            // ad plays without it.
            if (flag == 1) {
                val rewardAdFlowViewConfig = RewardAdFlowViewConfig()
                rewardAdFlowViewConfig.flowPicSizeByCenter = Point(251, 232)
                rewardAdFlowViewConfig.flowPicSizeByLeftTop = Point(251, 34)

                val topDrawable = RawDrawable()
                topDrawable.setImageResource(R.drawable.icon_ad_top_flow_drama)
                rewardAdFlowViewConfig.flowPicIdByLeftTop = topDrawable.drawable()

                val centerDrawable = RawDrawable()
                centerDrawable.setImageResource(R.drawable.icon_ad_center_flow_drama)
                rewardAdFlowViewConfig.flowPicIdByCenter = centerDrawable.drawable()

                rewardAdBean.rewardAdFlowViewConfig = rewardAdFlowViewConfig
            }

            rewardAdBean.bizAdType = "125"
            rewardAdBean.trackAdName = if (dialogFlag == "1"){
                "新人福利短剧解锁-激励视频广告"
            } else {
                "新人福利短剧解锁非首次-激励视频广告"
            }
            // b is hidden while the ad reports it is showing and made visible again otherwise.
            rewardAdBean.onAdShow = { flag, adInfoBean ->
                if (flag) {
                    binding.b.visibility = View.INVISIBLE
                } else {
                    binding.b.visibility = View.VISIBLE
                }
            }
            rewardAdBean.onAdResult = {
                if (dialogFlag == "1"){
                    // A non-null result counts as one watched ad. For example, with a count of 2
                    // the first ad leaves 1, so the dialog switches to the repeat layout showing 1
                    // and stays open. The next play goes through the "2" branch, where the count
                    // drops to 0 and the dialog unlocks and closes.
                    if (it.result != null){
                        totalAdCount --
                        if (totalAdCount >= 1) {
                            dialogType = STEP_TWO_DIALOG
                            binding.c.visibility = View.GONE
                            binding.d.visibility = View.VISIBLE
                            binding.k.text = "$totalAdCount"
                            binding.b.visibility = View.VISIBLE
                        } else {
                            block?.invoke(true)
                            dismissAllowingStateLoss()
                        }
                    } else {
                        // A null result with only one ad left still unlocks and closes. With more
                        // left, b is restored so the user can try again.
                        if (totalAdCount == 1) {
                            block?.invoke(true)
                            dismissAllowingStateLoss()
                        } else {
                            binding.b.visibility = View.VISIBLE
                        }
                    }
                } else if (dialogFlag == "2"){
                    // Same counting as the first-time branch, but only the count text changes
                    // because the layout is already the repeat one.
                    if (it.result != null) {
                        totalAdCount --
                        if (totalAdCount >= 1) {
                            binding.k.text = "$totalAdCount"
                            binding.b.visibility = View.VISIBLE
                        } else {
                            block?.invoke(true)
                            dismissAllowingStateLoss()
                        }
                    } else {
                        if (totalAdCount == 1) {
                            block?.invoke(true)
                            dismissAllowingStateLoss()
                        } else {
                            binding.b.visibility = View.VISIBLE
                        }
                    }
                }

            }
            AdManager.playRewardAd(rewardAdBean)
        } catch (e: Exception) {
            // Any exception while building or starting the ad is treated as an unlock: block gets
            // true and the dialog closes.
            e.printStackTrace()
            block?.invoke(true)
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Compared only against dialogType inside this class.
         */
        const val STEP_ONE_DIALOG = "stepOne"
        const val STEP_TWO_DIALOG = "stepTwo"
    }


}
