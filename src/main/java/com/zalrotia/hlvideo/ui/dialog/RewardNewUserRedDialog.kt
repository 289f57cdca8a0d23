/*
 * Shows a new-user red-envelope dialog that loads gift data, runs a countdown and offers
 * reward-video ads for a claim step chosen by a flag. initView fetches the gift bean, fills in the
 * amount and title and starts a countdown job. playDialogAnimation later reads that same bean to
 * animate the amounts and the progress bar for the step flag it is given. Button taps either close
 * the dialog through block and dismissAllowingStateLoss, or call playRewardAd with flag "1", "2"
 * or "3". The requestRewardAd flag and timeDownJob are shared between these paths, and dismissal
 * cancels the countdown.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.ad.RewardAdBean
import com.zalrotia.common.databinding.DialogRewardNewUserRedBinding
import com.zalrotia.common.ext.breathScaleAnimTogether
import com.zalrotia.common.ext.isNull
import com.zalrotia.common.ext.request
import com.zalrotia.common.ext.startNumberDanceAnimation
import com.zalrotia.common.network.Request
import com.zalrotia.common.util.AnimatorUtil
import com.zalrotia.common.util.TimeUtil
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.RewardNewGiftBagBean
import com.cyvozo.dialog.operation.XThemeOperationBaseDialog
import com.cyvozo.ext.launchMainCatch
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

@Route(path = "/app/RewardNewUserRedDialog")
class RewardNewUserRedDialog : XThemeOperationBaseDialog<DialogRewardNewUserRedBinding>() {

    /**
     * Values for dialogType; the code here only compares dialogType against STEP_TWO_DIALOG.
     */
    companion object {
        const val STEP_ONE_DIALOG = "stepOne" //领取100元
        const val STEP_TWO_DIALOG = "stepTwo" //领取90元
        const val STEP_THREE_DIALOG = "stepThree" //领取95元
    }
    /**
     * Holds the gift data from initView's request and stays null until that request succeeds with
     * a bean; playDialogAnimation does nothing while it is null.
     */
    private var mNewGiftBean: RewardNewGiftBagBean? = null
    var timeDownJob: Job? = null //倒计时任务
    /**
     * Guards repeat taps for flag "1" in playRewardAd; onAdShow, clBottomLq taps and the start of
     * playDialogAnimation all clear it.
     */
    internal var requestRewardAd = false //是否正在请求广告
    /**
     * Receives true whenever the dialog closes through a give-up button or a failed ad launch.
     */
    var block: ((Boolean) -> Unit)? = null
    /**
     * Anything other than STEP_TWO_DIALOG takes the 95 branch for tracking labels and ad flag "3".
     */
    internal var dialogType = STEP_ONE_DIALOG // 弹框类型

    override fun getLayoutId(): Int {
        return R.layout.dialog_reward_new_user_red
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        // On success with a non-null bean, sets the amount (falling back to "100"), replaces the
        // title unless dialogText1.isNull() is true, fades in the close link over 1500 ms and
        // starts the countdown.
        Request.getNewUserUnlockGift("10").request(false,
            successForData = { bean->
                mNewGiftBean = bean
                bean?.let {
                    binding.moneyTv.text = it.rewardMaxMoney ?: "100"
                    if (!it.dialogText1.isNull()){
                        binding.titleTv.text = it.dialogText1
                    }
                    AnimatorUtil.alphaAnim(binding.tvGiveUpRed, 0f, 1f, 1500L).start()
                    // Counts from bean.countDown, or 3 when it is null, and hands the two callback
                    // objects this dialog; the job is kept so a tap or dismissal can cancel it.
                    timeDownJob = TimeUtil.countDown((it.countDown ?: 3).toLong(), RewardNewUserRedDialogInitViewClosure1x1x1(this@RewardNewUserRedDialog), RewardNewUserRedDialogInitViewClosure1x1x2(this@RewardNewUserRedDialog), lifecycleScope)
                    TrackUtil.newShowMoney("1")
                }
            }
        )
        // Starts the progress bar at 0 on a 0 to 100 scale; playDialogAnimation moves it later.
        binding.cusProbar.initValue(0f, 100f) //红包弹框进度条
    }
    override fun initListener() {
        // Closes the second or third step; the tracking label follows dialogType.
        binding.tvGiveUpRw.setSingleClick {
            block?.invoke(true)
            dismissAllowingStateLoss()
            if (dialogType == STEP_TWO_DIALOG){
                TrackUtil.newClickMoney("2", "领取90元--激励视频广告")
            }else{
                TrackUtil.newClickMoney("2", "领取95元--激励视频广告")
            }
        }
        binding.tvGiveUpRed.setSingleClick { //关闭100元弹框
            block?.invoke(true)
            dismissAllowingStateLoss()
            TrackUtil.newClickMoney("2", "领取100元--激励视频广告")
        }
        binding.animGetNow.setSingleClick {  //立即领取100元
            // Stops the countdown so it no longer runs while the ad is requested.
            timeDownJob?.cancel()
            timeDownJob = null
            TrackUtil.newClickMoney("1", "领取100元--激励视频广告")
            playRewardAd("1")
            // Set only after playRewardAd returns, so this first call passes the guard and later
            // taps are skipped until onAdShow clears the flag.
            requestRewardAd = true
        }
        binding.clBottomLq.setSingleClick {  //立即领取90元和95元
            requestRewardAd = false
            if (dialogType == STEP_TWO_DIALOG){
                playRewardAd("2")
                TrackUtil.newClickMoney("3", "领取90元--激励视频广告")
            }else{
                playRewardAd("3")
                TrackUtil.newClickMoney("4", "领取95元--激励视频广告")
            }
        }
    }

    /**
     * 弹框上的动画
     */
    fun playDialogAnimation(dialogFlag: String?) {
        requestRewardAd = false
        binding.animGetNow.stop()
        // Needs initView's request to have succeeded, yet the flag is cleared and animGetNow
        // stopped even when it has not.
        val bean = mNewGiftBean ?: return
        // Hides both buttons so the later fade-ins start from invisible.
        binding.tvGiveUpRw.alpha = 0f
        binding.clBottomLq.alpha = 0f
        if (dialogFlag == "1") {
            lifecycleScope.launchMainCatch {
                /** ******************** 弹框语音播放 ****************************** **/
                binding.animVoice.play()

                /** ******************** 弹框上的动画 ****************************** **/
                val endCrad = (bean.rewardMaxMoney?.toIntOrNull() ?: 100) - (bean.dialogReward2?.toIntOrNull() ?: 5) - (bean.dialogReward3?.toIntOrNull() ?: 5)
                // endCrad is the max minus both later rewards, so with defaults 100 - 5 - 5 = 90;
                // startCount is 90 / 100 = 0.9, giving 90 on numberTv and the bar.
                val startCount = endCrad.toFloat() / (bean.rewardMaxMoney?.toFloatOrNull() ?: 100f)
                binding.labelCenter.visibility = View.VISIBLE
                binding.labelLeft.visibility = View.INVISIBLE

                binding.revMoney1Tv.text = "${endCrad}元"
                binding.tvCrtYuan.startNumberDanceAnimation(0, endCrad, 1300L)
                binding.numberTv.text = "${(startCount * 100).format2F()}"

                binding.continueTv.text = "必得${bean.dialogReward2 ?: 5}元"
                binding.cusProbar.setProgressValue(startCount * 100, 100f,1500L)

                // The number dance lasts 1300 ms, and the 1000 ms and 300 ms waits set the final
                // text exactly when it ends.
                delay(1000)
                AnimatorUtil.alphaAnim(binding.clBottomLq, 0f, 1f, 1000L).start()
                binding.clBottomLq.breathScaleAnimTogether()
                AnimatorUtil.alphaAnim(binding.tvGiveUpRw, 0f, 1f, 1000L).start()

                delay(300)
                binding.tvCrtYuan.text = endCrad.toString()
            }
        } else {
            lifecycleScope.launchMainCatch {
                /** ******************** 弹框语音播放 ****************************** **/
                binding.animVoice.play()

                /** ******************** 弹框上的动画 ****************************** **/
                val startCrad = (bean.rewardMaxMoney?.toIntOrNull() ?: 100) - (bean.dialogReward2?.toIntOrNull() ?: 5) - (bean.dialogReward3?.toIntOrNull() ?: 5)
                // Other flags go from that first amount up to the max minus only the third reward:
                // with defaults 90 rises to 95, and the bar moves to 95 / 100 = 0.95, shown as 95.
                val endCrad = (bean.rewardMaxMoney?.toIntOrNull() ?: 100) - (bean.dialogReward3?.toIntOrNull() ?: 5)
                val startCount = endCrad.toFloat() / (bean.rewardMaxMoney?.toFloatOrNull() ?: 100f)
                binding.numberTv.text = "${(startCount * 100).format2F()}"
                binding.continueMTv.text = "${bean.dialogReward3 ?: 5}元"

                binding.labelCenter.visibility = View.INVISIBLE
                binding.labelLeft.visibility = View.VISIBLE

                binding.tvCrtYuan.startNumberDanceAnimation(startCrad, endCrad, 400L)
                binding.revMoney1Tv.text = "${endCrad}元"

                binding.continueTv.text = "必得${bean.dialogReward3 ?: 5}元"
                binding.cusProbar.setProgressValue(startCount * 100, 100f,300L)

                // Waits past the 400 ms number dance before pinning the final text and fading in
                // the buttons.
                delay(500)
                binding.tvCrtYuan.text = endCrad.toString()
                AnimatorUtil.alphaAnim(binding.clBottomLq, 0f, 1f, 1000L).start()
                binding.clBottomLq.breathScaleAnimTogether()
                AnimatorUtil.alphaAnim(binding.tvGiveUpRw, 0f, 1f, 1000L).start()
            }
        }
    }

    /**
     * 播放激励视频广告
     */
    internal fun playRewardAd(dialogFlag: String? = "1") {
        // Only flag "1" is guarded by requestRewardAd; any other flag always tries to play.
        if (dialogFlag == "1"){
            if (requestRewardAd) return
        }
        try {
            AdManager.playRewardAd(
                RewardAdBean(requireActivity()).apply {
                    bizParams = "dialogFlag=$dialogFlag"
                    bizAdType = "124"
                    showFailToast = dialogFlag != "1" //除1外都弹toast
                    val typeName = when (dialogFlag) {
                        "1" -> "领取100元--激励视频广告"
                        "2" -> "领取90元--激励视频广告"
                        "3" -> "领取95元--激励视频广告"
                        else -> "新人红包--激励视频广告"
                    }
                    trackAdName = typeName
                    // tTv is hidden while the ad is shown and made visible when it is not.
                    onAdShow = { isShow, _ ->
                        requestRewardAd = false//广告展示回调后清除请求广告flag
                        binding.tTv.visibility = if (isShow) View.INVISIBLE else View.VISIBLE
                    }
                    // The result callback gets both the flag and this dialog.
                    onAdResult = RewardNewUserRedDialogPlayRewardAdClosure1x1x2(dialogFlag, this@RewardNewUserRedDialog)
                }
            )
        } catch (e: Exception) {
            // requireActivity throws when the fragment is not attached; any exception here closes
            // the dialog and reports true through block, as a give-up tap does.
            e.printStackTrace()
            block?.invoke(true)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns the dialog so the callback can be set in a call chain.
     */
    fun setBtnCallBack(block: (Boolean) -> Unit): RewardNewUserRedDialog{
        this.block = block
        return this
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        // Cancels the countdown after dismissing so the job does not keep running once the dialog
        // has closed.
        timeDownJob?.cancel()
        timeDownJob = null
    }
}
