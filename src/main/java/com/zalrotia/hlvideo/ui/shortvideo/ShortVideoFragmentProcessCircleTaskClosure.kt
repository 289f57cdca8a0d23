/*
 * Loads circle-task data for the fragment's page code on the IO context and, when completeNum is
 * below maxNum, stores it in mLocalInfoBean, persists it and shows the circle on the main context.
 * If animationDone2 is already set, the ring jumps straight to 100 with tips and a 1500 ms claim
 * click; otherwise a ValueAnimator fills it over circleSecondNum seconds and sets up the same
 * click when it ends. After the fill, a second animator can trigger the reward route
 * automatically, counted in DataStoreManager.circleAutoClickCount2 up to circleAutoMaxNum. Both
 * animators live in fragment fields that each path cancels or clears before replacing. No data, or
 * a reached limit, falls through to ShortVideoFragmentProcessCircleTaskClosure1x1x1 on the main
 * context.
 */
package com.zalrotia.hlvideo.ui.shortvideo

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

import com.zalrotia.common.ext.navigation
import com.zalrotia.common.manager.DataStoreManager
import com.cyvozo.ext.withContextIO
import com.cyvozo.ext.withContextMain
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.setSingleClick

import kotlinx.coroutines.CoroutineScope

class ShortVideoFragmentProcessCircleTaskClosure(private val fragment: ShortVideoFragment) :
    suspend (CoroutineScope) -> Unit {

    /**
     * The p1 scope is not used; the work runs inside withContextIO with the fragment as receiver
     * and switches to withContextMain for view changes.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        with(fragment) {
            withContextIO {
                val circleTaskData = viewModel.getCircleTaskInfo(pageCode)
                circleTaskData?.let {
                    // Missing counts default to 0 done and 10 max: null/null gives 0 < 10 and runs
                    // the task, while 10/10 skips to the fallback.
                    val completeNum = it.circleCompleteNum ?: 0
                    val maxNum = it.circleMaxNum ?: 10
                    if (completeNum < maxNum) {//不超上限时才执行赚钱
                        mLocalInfoBean.data = circleTaskData
                        debugLog("circleCompleteNum=${it.circleCompleteNum}", "@CircleTask")
                        DataStoreManager.saveCircleLocalInfo()
                        // This handler is replaced in the finished branch by the 1500 ms click,
                        // and cleared in the animating branch by setOnClickListener(null).
                        binding.circleRoot.setSingleClick(onclick = ShortVideoFragmentProcessCircleTaskClosure1x1x2)
                        // True only after an earlier fill reached onAnimationEnd, so a finished
                        // ring is not animated again.
                        if (mLocalInfoBean.animationDone2) {
                            withContextMain {
                                binding.crpProgressBar.progressValue = 100
                                binding.circleRoot.visibility = View.VISIBLE
                                binding.tvTaskTips.visibility = View.VISIBLE
                                showCircleTipsAnimation()
                                //图片上的金额显示答应，开启点击领取事件
                                binding.circleRoot.setSingleClick(
                                    1500, ShortVideoFragmentProcessCircleTaskClosure1x1x3x1(fragment)
                                )
                            }
                        } else {
                            withContextMain {
                                binding.circleRoot.visibility = View.VISIBLE
                                binding.tvTaskTips.visibility = View.GONE
                                // Listeners are removed before cancel because cancel also fires
                                // onAnimationEnd, which would otherwise run the completion logic
                                // for the old animator.
                                circleProgressAnimator?.removeAllListeners()
                                circleProgressAnimator?.cancel()
                                val va = ValueAnimator.ofInt(0, 100)
                                circleProgressAnimator = va
                                va.apply {
                                    addUpdateListener { valueAnimator ->
                                        val value = valueAnimator.animatedValue as Int
                                        binding.crpProgressBar.progressValue = value
                                        // Every frame below 100 keeps animationDone2 false, so an
                                        // interrupted fill starts over from 0 on the next run.
                                        if (value < 100) {
                                            mLocalInfoBean.animationDone2 = false
                                        }
                                    }
                                    // A missing circleSecondNum gives 6 s, which is 6000 ms.
                                    duration = (it.circleSecondNum ?: 6) * 1000L
                                    repeatCount = 0
                                    addListener(object : Animator.AnimatorListener {
                                        override fun onAnimationStart(p0: Animator) = Unit
                                        override fun onAnimationEnd(p0: Animator) {
                                            // The field is cleared first because this animator has
                                            // finished and must not be cancelled again by later
                                            // clean-up.
                                            circleProgressAnimator = null
                                            binding.crpProgressBar.progressValue = 100
                                            binding.tvTaskTips.visibility = View.VISIBLE
                                            showCircleTipsAnimation()
                                            //将是否完成标识写入本地文件
                                            val autoClickCount2 = DataStoreManager.circleAutoClickCount2
                                            // With a stored count of 2 and the default max of 3,
                                            // the auto trigger is armed; at 3 it is not.
                                            val maxAutoClickCount = it.circleAutoMaxNum ?: 3 //最大自动点击次数
                                            if (autoClickCount2 < maxAutoClickCount) {
                                                // A missing or negative circleAutoSecondNum turns
                                                // the auto trigger off; 0 fires on the next frame.
                                                val triggerSeconds = it.circleAutoSecondNum ?: -1
                                                if (triggerSeconds >= 0) {
                                                    //把上一次的先中断并移除的，免得计数不准
                                                    circleAutoShowAnimator?.removeAllUpdateListeners()
                                                    circleAutoShowAnimator?.removeAllListeners()
                                                    circleAutoShowAnimator?.cancel()
                                                    circleAutoShowAnimator =
                                                        ValueAnimator.ofFloat(0f, 100f).setDuration(
                                                            triggerSeconds * 1000L
                                                        ).apply {
                                                            addListener(object : Animator.AnimatorListener {
                                                                override fun onAnimationStart(p0: Animator) = Unit
                                                                override fun onAnimationEnd(p0: Animator) {
                                                                    // Uses the count read when the fill ended, so each
                                                                    // auto trigger adds exactly one to that value.
                                                                    DataStoreManager.circleAutoClickCount2 =
                                                                        autoClickCount2 + 1
                                                                    binding.tvTaskTips.visibility =
                                                                        View.GONE
                                                                    ("/app/RedPackRewardDialog").navigation()
                                                                    // Both animators are cleared after navigating, so
                                                                    // later clean-up does not act on stale instances.
                                                                    circleAutoShowAnimator?.removeAllUpdateListeners()
                                                                    circleAutoShowAnimator?.removeAllListeners()
                                                                    circleAutoShowAnimator = null
                                                                    circleProgressAnimator?.removeAllListeners()
                                                                    circleProgressAnimator?.cancel()
                                                                    circleProgressAnimator =
                                                                        null
                                                                }

                                                                override fun onAnimationCancel(p0: Animator) =
                                                                    Unit

                                                                override fun onAnimationRepeat(p0: Animator) =
                                                                    Unit

                                                            })
                                                        }
                                                    circleAutoShowAnimator?.start()
                                                }
                                            }
                                            // Set only after the fill completes, so the next run
                                            // takes the finished branch.
                                            mLocalInfoBean.animationDone2 = true
                                            DataStoreManager.saveCircleLocalInfo()
                                            //图片上的金额显示答应，开启点击领取事件
                                            binding.circleRoot.setSingleClick(1500) {
                                                //关闭自动点击金额红包果事件
                                                binding.tvTaskTips.visibility =
                                                    View.GONE
                                                ("/app/RedPackRewardDialog").navigation()
                                                // Removing the auto animator's listeners means its
                                                // onAnimationEnd never runs, so a manual claim does
                                                // not also navigate or raise the auto count.
                                                circleAutoShowAnimator?.removeAllUpdateListeners()
                                                circleAutoShowAnimator?.removeAllListeners()
                                                circleAutoShowAnimator = null
                                                circleProgressAnimator?.removeAllListeners()
                                                circleProgressAnimator?.cancel()
                                                circleProgressAnimator = null
                                            }
                                        }

                                        override fun onAnimationCancel(p0: Animator) = Unit
                                        override fun onAnimationRepeat(p0: Animator) = Unit
                                    })
                                    start()
                                }
                                binding.circleRoot.setOnClickListener(null)//任务进行中或不结束任务，不能响应图片外圈的Mtv点击事件
                                makeCirclePauseOrPlay()
                            }
                        }
                        // Leaves only the withContextIO block and skips the fallback below.
                        return@withContextIO
                    }
                }
                // Reached when the data is null or completeNum is at least maxNum.
                withContextMain(ShortVideoFragmentProcessCircleTaskClosure1x1x1(fragment))
            }
        }
    }
}
