/*
 * Binds a two-option quiz card each time an UpdateQuizProgressBean arrives, and installs one click
 * handler per option. A click locks both options, reports and tracks the choice, then takes one of
 * three paths. A right answer on a red-packet hit plays a reward ad. A plain right answer updates
 * progress and shows the double-reward entry on the chosen side. A wrong answer flashes a view and
 * schedules a page advance. State is shared through QuizFragment fields such as userAnswerQuiz,
 * showFingerJob, slideToNextJob and doubleRewardJob, which this code writes and cancels.
 */
package com.zalrotia.hlvideo.ui.quiz

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.ad.RewardAdBean
import com.zalrotia.common.util.SoundUtil
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.QuizBean
import com.zalrotia.hlvideo.bean.UpdateQuizProgressBean
import com.cyvozo.ext.launchCatch
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.delay
import org.libpag.PAGView

/**
 * answer is compared with option indices to mark the right option, and a negative lastAnswer is
 * treated as "not answered yet". options must hold at least two entries, since indices 0 and 1 are
 * read.
 */
class QuizFragmentInitQuizViewDataClosure (
    private val fragment: QuizFragment,
    private val view: View,
    private val answer: Int,
    private val options: List<String>,
    private val lastAnswer: Int,
    private val optionFinger0: View,
    private val optionFinger1: View,
    private val quizBean: QuizBean,
    private val doubleReward0: View,
    private val doubleReward1: View,
    private val doubleTv0: TextView,
    private val doubleFinger0: PAGView,
    private val doubleTv1: TextView,
    private val doubleFinger1: PAGView
) : (UpdateQuizProgressBean) -> Unit {
    
    override fun invoke(bean: UpdateQuizProgressBean) {
        // The coroutine runs only while the fragment is at least RESUMED, so it may start after
        // the binding below has finished.
        fragment.lifecycleScope.launchWhenResumed(QuizFragmentInitQuizViewDataClosure1x1(fragment, bean))

        // 设置选项
        val itemOne = view.findViewById<QuizOptionItem>(R.id.quizOption0)
        val itemTwo = view.findViewById<QuizOptionItem>(R.id.quizOption1)
        
        // 创建选项列表
        val optionItems = mutableListOf<QuizOptionItem>()
        // Insertion order defines the index: quizOption0 is index 0, paired with options[0] and
        // compared against answer.
        optionItems.add(itemOne)
        optionItems.add(itemTwo)
        
        // 为每个选项设置数据
        optionItems.forEachIndexed { index, item ->
            val isAnswer = answer == index
            // Clears any right/wrong marking left from an earlier call, since the same option
            // views are bound again on each invocation.
            item.resetRightOrWrong()
            
            // The red-packet flag is true on at most one option. For example, with answer=1,
            // redPacketHitFlag=1 and lastAnswer=-1, only index 1 gets true; once answered,
            // lastAnswer >= 0 turns it off for both.
            item.bindData(
                options[index],
                isAnswer,
                lastAnswer < 0,
                isAnswer && bean.redPacketHitFlag == 1 && lastAnswer < 0,
                object : QuizOptionItem.ClickCallBack {
                    override fun clickCallBack(option: String, right: Boolean) {
                        fragment.userAnswerQuiz = true
                        fragment.showFingerJob?.cancel()
                        fragment.hideFingerGuide()
                        quizBean.quizHandler?.reportResult(index)
                        TrackUtil.musicClick(fragment.quizVideoId, fragment.quizVideoName, if (right) "1" else "2")

                        // 禁止点击，处理红包显示
                        optionItems.forEach { optionItem ->
                            optionItem.itemCanClick = false
                            if (bean.redPacketHitFlag == 1) {
                                fragment.lifecycleScope.launchCatch {
                                    QuizFragmentInitQuizViewDataClickCallBackClosure1x2x1x1(optionItem).invoke(this)
                                }
                            } else {
                                optionItem.hideRedBack()
                            }
                        }

                        // 如果红包命中，播放激励广告
                        if (right && bean.redPacketHitFlag == 1) {
                            // This branch returns early, so it updates no progress here and shows
                            // no double-reward entry. userAnswerQuiz is reset to false, and the
                            // ad-close callback receives the option list and fragment.
                            SoundUtil.playRightSound(fragment.requireContext())
                            fragment.hideFingerGuide()
                            fragment.userAnswerQuiz = false
                            
                            // 设置奖励广告回调
                            val rewardBean = RewardAdBean(fragment.requireActivity()).apply {
                                bizAdType = "110"
                                loadingType = "1"
                                onAdClose = QuizFragmentInitQuizViewDataClickCallBackClosure1x2x2x1x1(optionItems, fragment)
                            }
                            AdManager.playRewardAd(rewardBean)
                            return
                        }

                        if (right) {
                            // 回答正确
                            fragment.viewModel.updateCurrentProgress {
                                // Sound and the double-reward entry run inside the progress-update
                                // callback, so they appear only when that callback is invoked.
                                fragment.updateTaskStatus(it)
                                SoundUtil.playRightSound(fragment.requireContext())
                                
                                // 显示双倍奖励入口
                                if (index == 0) {
                                    // 左侧选项
                                    TrackUtil.doubleRewardShow(fragment.quizVideoId, fragment.quizVideoName)
                                    doubleReward0.setSingleClick {
                                        QuizFragmentInitQuizViewDataClickCallBackClosure1x2x3x1(doubleReward0, fragment).invoke(it)
                                    }
                                    fragment.playScaleAnimation(doubleReward0, QuizFragmentInitQuizViewDataClickCallBackClosure1x2x3x2(fragment, doubleTv0, doubleFinger0, doubleReward0))
                                } else {
                                    // 右侧选项
                                    TrackUtil.doubleRewardShow(fragment.quizVideoId, fragment.quizVideoName)
                                    // Clicking hides the entry and fires the double-reward event.
                                    // After the scale animation, a countdown on doubleTv1 hides
                                    // the entry when it ends, and the finger guide is attached.
                                    doubleReward1.setSingleClick {
                                        doubleReward1.visibility = View.GONE
                                        fragment.doubleRewardClickEvent()
                                    }
                                    fragment.playScaleAnimation(doubleReward1) {
                                        fragment.startTimeDown(doubleTv1) {
                                            doubleReward1.visibility = View.GONE
                                        }
                                        fragment.setDoubleRewardFinger(doubleFinger1)
                                    }
                                }
                            }
                        } else {
                            // 回答错误
                            SoundUtil.playWrongSound(fragment.requireContext())
                            // binding.g is shown, and a separate coroutine hides it after 2
                            // seconds.
                            fragment.binding.g.visibility = View.VISIBLE
                            
                            fragment.lifecycleScope.launchCatch {
                                delay(2000)
                                fragment.binding.g.visibility = View.GONE
                            }
                            
                            // 5秒后自动下一页
                            fragment.slideToNextJob = fragment.lifecycleScope.launchWhenResumed {
                                // The job is kept in slideToNextJob so it can be cancelled before
                                // the 5 seconds pass. With currentPageIndex 3 it moves to page 4;
                                // a null quizWidget skips the call.
                                delay(5000)
                                fragment.quizWidget?.setCurrentPage((fragment.quizWidget?.currentPageIndex ?: 0) + 1)
                            }
                        }
                    }
                }
            )
            
            // 如果是已选择的选项，设置状态
            if (lastAnswer == index) {
                // Restores an earlier answer's marking without a click. Cancelling the finger and
                // double-reward jobs and hiding both option fingers keeps an answered quiz from
                // showing guidance prompts again.
                item.isAnswerRight = isAnswer
                item.setRightOrWrong()
                fragment.showFingerJob?.cancel()
                fragment.doubleRewardJob?.cancel()
                optionFinger0.visibility = View.GONE
                optionFinger1.visibility = View.GONE
            }
        }
    }
}
