/*
 * Shows a full-screen, non-cancelable reward dialog with two outcomes: closing it, or watching a
 * rewarded ad. The info bean is read from the arguments or from stored circle info. If the bean
 * sets a positive auto-show time, an animator runs for that many seconds and then clicks the ad
 * button itself. The ad button picks the ad id and scene from the host activity, shows a delayed
 * loading view, plays the ad and, when the result is null, restores the drama detail screen and
 * restarts the circle task. The caller learns the choice through block: false for close, true for
 * the ad button.
 */
package com.zalrotia.hlvideo.ui.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.common.ad.AdKey
import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.ad.RewardAdBean
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.base.MBBaseDialog
import com.zalrotia.common.bean.AdScene
import com.zalrotia.common.databinding.DialogRedPackRewardBinding
import com.zalrotia.common.ext.breathScaleAnimTogether
import com.zalrotia.common.ext.getBoolean
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.ui.main.MainActivity
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.LocalInfoBean
import com.zalrotia.hlvideo.ui.drama.detail.DramaDetailActivity
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.mLastClickMills
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/RedPackRewardDialog")
class RedPackRewardDialog : MBBaseDialog<DialogRedPackRewardBinding>() {

    /**
     * Set in initListener and dereferenced with !! afterwards, so it must be non-null once the
     * dialog is shown.
     */
    var bean: LocalInfoBean? = null
    var block: ((Boolean) -> Unit)? = null
    /**
     * Counts from 0 to 100 over circleAutoShowAdSecond seconds. It is nulled on a manual tap,
     * which turns the pause and resume in onPause/onResume into no-ops.
     */
    var autoClickAni: ValueAnimator? = null
    /**
     * Pending delayed resume of the countdown. onPause cancels it so a paused animator is not
     * resumed while the dialog is off screen.
     */
    private var resumeJob: Job? = null

    override fun getHeight(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT

    override fun getLayoutId(): Int =
        R.layout.dialog_red_pack_reward

    override fun cancelable(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initListener() {
        // The argument wins. The stored circle info is used when there is no "bean" argument or it
        // is not a LocalInfoBean.
        bean = arguments?.getSerializable("bean") as? LocalInfoBean ?: DataStoreManager.currentCircleLocalInfo

        binding.vBottom.setSingleClick {
            this.dismissAllowingStateLoss()
            block?.invoke(false)
            val ac = activity
            if (ac is DramaDetailActivity) {
                ac.dialogIsShowed = false
            }
            // Closing also restarts the circle accumulation task, just as a finished ad does.
            resetCircleTask(ac)
        }

        // Fills missing values in place on the shared bean: cashTotal becomes "0" and the target
        // becomes "100".
        bean!!.data.run {
            cashTotal = cashTotal ?: "0"
            withdrawalTargetAmount = withdrawalTargetAmount ?: "100"
        }

        binding.tvValue.text = bean!!.data.dialogRewardMsg

        bean?.data?.circleAutoShowAdSecond?.let{
            // Only a positive value starts the countdown. For example, 5 gives a 5000 ms duration,
            // while null or 0 means there is no auto click.
            if (it > 0) {
                autoClickAni = ValueAnimator.ofInt(0,100)
                autoClickAni?.run {
                    duration = it * 1000L
                    addListener(object : Animator.AnimatorListener{
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            debugLog("RedPackRewardDialog auto click perform","@AD")
                            // Runs the same tvButton listener as a manual tap.
                            binding.tvButton.performClick()
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })
                    start()
                }
            }
        }

        if (activity is MainActivity) {
            TrackUtil.rewardDialogShow(
                null,
                null,
                null,
                "短视频"
            )
        }

        binding.tvButton.setSingleClick {
            debugLog("RedPackRewardDialog click show ad","@AD")
            autoClickAni?.cancel()
            // Cleared so later onPause/onResume calls have no animator to act on.
            autoClickAni = null

            val ac = activity
            val isMain = ac is com.zalrotia.common.ui.main.MainActivity
            if (isMain) {
                TrackUtil.rewardDialogClick(
                    null,
                    null,
                    null,
                    "短视频"
                )
            }

            // The ad is only played for MBBaseActivity hosts. For other hosts only block(true)
            // runs.
            if (ac is MBBaseActivity<*, *>) {
                // Loading is shown only if the ad has not reported being shown within 500 ms.
                // onAdShow cancels this job.
                val loadingJob = lifecycleScope.launch {
                    delay(500)
                    showLoading(isCancelable = false)
                }

                var trackName = AdScene.WatchPlaylet1.adName
                var adId = AdKey.CIRCLE_ADVERT.ID

                // MainActivity uses the short-video ad id and scene. All other hosts keep the
                // circle advert pair.
                if(isMain){
                    adId = AdKey.CIRCLE_SHORT_ADVERT.ID
                    trackName = AdScene.ShortVideo1.adName
                }

                AdManager.playRewardAd(RewardAdBean(ac, adId).apply {
                    trackAdName = trackName
                    loadingType = "1"
                    onAdShow = { state: Boolean, _ ->
                        dismissLoading()
                        loadingJob.cancel()
                        if (state) {
                            // While the ad plays, user-info updates on the drama screen stay
                            // disabled until onAdResult turns them back on.
                            if (ac is DramaDetailActivity) {
                                ac.userInfoUpdateDisable = true
                                ac.dialogIsShowed = false
                            }
                            dismissAllowingStateLoss()
                        }
                    }
                    onAdResult = {
                        if (it.result == null) {
                            // 广告结束，恢复用户信息接口更新，恢复播放
                            if (ac is DramaDetailActivity) {
                                ac.userInfoUpdateDisable = false
                                ac.dialogIsShowed = false
                                // Playback restarts only if it was paused for this dialog, and the
                                // flag is cleared first.
                                if (ac.redPackDialogPause) {
                                    ac.redPackDialogPause = false
                                    mLastClickMills = System.currentTimeMillis() - 2000
                                    ac.mDramaWidget?.startPlay()
                                }
                            }
                            // Runs only when the result is null. Other results leave the task
                            // untouched.
                            resetCircleTask(ac)
                        }
                    }
                })
            }
            // Called right after the tap, without waiting for the ad to show or finish.
            block?.invoke(true)
        }


        // Entry animation: the root scales from 0.8 to 1 and fades in over 500 ms, while pagView
        // fades in alongside it.
        binding.tvButton.breathScaleAnimTogether()

        binding.rootLayout.apply {
            scaleX = 0.8f
            scaleY = 0.8f
            alpha = 0f
            animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(500).start()
        }

        binding.pagView.animate().alpha(1f).setDuration(500).start()
    }

    override fun onPause() {
        super.onPause()
        resumeJob?.cancel()
        resumeJob = null
        // Pausing keeps the elapsed fraction, so the countdown continues from where it stopped
        // instead of restarting.
        autoClickAni?.pause()
    }


    override fun onResume() {
        super.onResume()
        // Waits 2 seconds after resuming before the countdown continues.
        resumeJob = lifecycleScope.launchWhenResumed {
            try {
                delay(2000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            autoClickAni?.resume()
        }
    }

    /**
     * A DramaDetailActivity host resets its own bean's animation flag, reprocesses the task and
     * saves the circle info. Any other host gets true posted on the reset event bus key.
     */
    private fun resetCircleTask(ac : FragmentActivity?){
        //重新开始累计任务
        if (ac is DramaDetailActivity) {
            ac.mLocalInfoBean.animationDone = false
            ac.processCircleTask()
            DataStoreManager.saveCircleLocalInfo()
        } else {
            LiveEventBusKey.RESET_CIRCLE_ANIMATION_TASK.getBoolean().post(true)
        }
    }

    /**
     * Returns this so the callback can be chained onto newInstance.
     */
    fun setBtnCallBack(block: (Boolean) -> Unit): RedPackRewardDialog {
        this.block = block
        return this
    }

    companion object {
        fun newInstance(bean: LocalInfoBean): RedPackRewardDialog {
            // Stored under "bean", the key initListener reads back.
            val bundle = Bundle().apply {
                putSerializable("bean", bean)
            }
            return RedPackRewardDialog().apply {
                arguments = bundle
            }
        }
    }

}
