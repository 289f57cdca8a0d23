/*
 * Hosts a quiz widget built through the DP SDK and lays per-question overlays over it: finger
 * guides, double-reward entries, countdowns, a cash-level progress bar and coin and balance
 * totals. initView calls initWidget, which either builds the widget and attaches its fragment, or
 * shows loading, starts SDK init and builds on a later true "DramaDPSDKInit" event. For each new
 * quiz, initQuizViewData resets the per-quiz flags and jobs, hides the quiz's option views and
 * hands them to the view model's progress callback. The lifecycle overrides forward to the widget
 * once it exists, and playVideo drives its play state through an activity click.
 */
package com.zalrotia.hlvideo.ui.quiz

import android.animation.Animator
import android.animation.ValueAnimator
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.dp.DPSdk
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.common.MyApplication
import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.ad.RewardAdBean
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.databinding.HaoluFragmentQuizBinding
import com.zalrotia.common.ext.coinFormat
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.manager.UserManager
import com.zalrotia.common.ui.main.tab.TabFragment
import com.zalrotia.common.util.DynamicDataListUtils
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.QuizBean
import com.zalrotia.hlvideo.bean.UpdateQuizProgressBean
import com.zalrotia.hlvideo.drama.init.CSJInitUtil
import com.zalrotia.hlvideo.drama.widget.quiz.CSJQuizWidget
import com.zalrotia.hlvideo.drama.widget.quiz.IQuizWidget
import com.cyvozo.dialog.web.XThemeWebDialog
import com.cyvozo.ext.addRouterParam
import com.cyvozo.ext.isWebDialog
import com.cyvozo.ext.launchCatch
import com.cyvozo.ext.performClick
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.setSingleClick
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.libpag.PAGView

@Deprecated("useless")
class QuizFragment : TabFragment<HaoluFragmentQuizBinding, QuizViewModel>(){

    /**
     * Id and name of the quiz last bound by initQuizViewData; both go to TrackUtil for show and
     * double-reward tracking and are null when the bound QuizBean is null.
     */
    internal var quizVideoId: String? = null
    internal var quizVideoName: String? = null
    /**
     * Quiz ids already reported through TrackUtil.musicShow, so each id is reported at most once
     * while this fragment lives; entries are only set to true and never removed.
     */
    private var quizVideoShow: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * Set once by initWidget; while non-null, initWidget returns early and the lifecycle overrides
     * forward to it.
     */
    internal var quizWidget: IQuizWidget? = null

    /**
     * 双倍激励入口点击事件
     */
    internal var userAnswerQuiz: Boolean = false
    /**
     * Clears userAnswerQuiz before the reward ad plays; what happens when it closes is left to the
     * closure, which receives this fragment.
     */
    internal fun doubleRewardClickEvent(){
        TrackUtil.doubleRewardClick(quizVideoId, quizVideoName)
        userAnswerQuiz = false
        AdManager.playRewardAd(
            RewardAdBean(requireActivity()).apply {
                bizAdType = "112"
                loadingType = "1"
                onAdClose = QuizFragmentDoubleRewardClickEventClosure1x1x1(this@QuizFragment)
            }
        )
    }


    /**
     * Per-quiz coroutine handles; initQuizViewData cancels all three whenever a new quiz is bound,
     * so guides and timers from the previous question stop.
     */
    internal var showFingerJob: Job? = null
    internal var slideToNextJob: Job? = null
    internal var doubleRewardJob: Job? = null


    /**
     * 手指点击动画
     */
    internal fun showRightAnswerGuide(
        rightAnswer: Int?,
        userLastAnswer: Int?,
        clOption: View?
    ) {
        // Runs only when showFinger is set and the user has not answered: a null userLastAnswer is
        // read as -1, so null and any negative value both count as unanswered. Example:
        // userLastAnswer null gives -1 < 0, so the guide starts; userLastAnswer 1 skips it.
        if (showFinger && (userLastAnswer ?: -1) < 0) {
            // A right answer of exactly 0 picks one closure; null or any other value picks the
            // other. Both are started with launchWhenResumed, so they run only while the fragment
            // is at least RESUMED.
            if (rightAnswer == null || rightAnswer != 0) {
                showFingerJob = lifecycleScope.launchWhenResumed(QuizFragmentShowRightAnswerGuideClosure2(clOption))
            } else {
                showFingerJob = lifecycleScope.launchWhenResumed(QuizFragmentShowRightAnswerGuideClosure(clOption))
            }

        }
    }

    /**
     * 隐藏手指引导
     */
    internal fun hideFingerGuide() {
        lifecycleScope.launchCatch(block = QuizFragmentHideFingerGuideClosure(this))
    }

    internal fun setDoubleRewardFinger(doubleFinger: PAGView) {
        // Kept in doubleRewardJob so the next initQuizViewData call cancels this animation.
        doubleRewardJob = lifecycleScope.launchWhenResumed(QuizFragmentSetDoubleRewardFingerClosure(doubleFinger))
    }

    /**
     * Gate read by showRightAnswerGuide; initQuizViewData resets it to false for each quiz, so a
     * guide appears only after it is set true again.
     */
    internal var showFinger = false

    /**
     * Tracks the first show of the quiz id, resets per-quiz state, hides the double-reward, tip
     * and option views inside the quiz's own view, then lets the progress callback closure decide
     * what to show.
     */
    internal fun initQuizViewData(quizBean: QuizBean?) {
        quizVideoId = quizBean?.id
        quizVideoName = quizBean?.name
        // A null id skips show tracking; a missing or false entry means the id has not been
        // reported yet.
        if (quizVideoId != null) {
            val quizVideoShow1 = quizVideoShow[quizVideoId!!]
            if (quizVideoShow1 == null || !quizVideoShow1) {
                quizVideoShow[quizVideoId!!] = true
                TrackUtil.musicShow(quizVideoId, quizVideoName)
            }
        }
        // The reset runs before the view and option checks, so even a null or option-less quiz
        // clears the previous quiz's state and jobs.
        binding.g.visibility = View.GONE
        showFinger = false
        userAnswerQuiz = false
        showFingerJob?.cancel()
        doubleRewardJob?.cancel()
        slideToNextJob?.cancel()

        val quizView = quizBean?.view
        val options = quizBean?.optionsList
        // A missing answer defaults to 0 and a missing last answer to -1, which the guide logic
        // reads as unanswered.
        val rightAnswer = quizBean?.answer ?: 0
        val userLastAnswer = quizBean?.lastAnswer ?: -1
        // Nothing more happens without a view and at least one option. The views below are used
        // without null checks, so quizView must contain every one of these ids.
        if (quizView != null && !options.isNullOrEmpty()) {
            var doubleReward = quizView.findViewById<View>(R.id.clDoubleReward0)
            var doubleReward1 = quizView.findViewById<View>(R.id.clDoubleReward1)
            var doubleTips0 = quizView.findViewById<TextView>(R.id.tvDoubleTips0)
            var doubleCountTv1 = quizView.findViewById<TextView>(R.id.tvDoubleTips1)
            var clOption = quizView.findViewById<View>(R.id.OptionFinger0)
            var clOption1 = quizView.findViewById<View>(R.id.OptionFinger1)
            var doubleFinger0 = quizView.findViewById<PAGView>(R.id.doubleFinger0)
            var doubleFinger1 = quizView.findViewById<PAGView>(R.id.doubleFinger1)
            doubleReward.visibility = View.GONE
            doubleReward1.visibility = View.GONE
            doubleTips0.visibility = View.GONE
            doubleCountTv1.visibility = View.GONE
            clOption.visibility = View.GONE
            clOption1.visibility = View.GONE
            // All the looked-up views go to the closure together, so the progress result is
            // applied to this quiz's views and not to a later one's.
            viewModel.getCurrentProgress(
                QuizFragmentInitQuizViewDataClosure(
                    this,
                    quizView,
                    rightAnswer,
                    options,
                    userLastAnswer,
                    clOption,
                    clOption1,
                    quizBean,
                    doubleReward,
                    doubleReward1,
                    doubleTips0,
                    doubleFinger0,
                    doubleCountTv1,
                    doubleFinger1
                )
            )
        }
    }

    internal fun playScaleAnimation(
        clOption: View,
        block: () -> Unit
    ) {
        // The scale starts only once the fragment is resumed; the view and block are both handed
        // to the closure.
        lifecycleScope.launchWhenResumed(QuizFragmentPlayScaleAnimationClosure(clOption, block))
    }

    /**
     * Scales the view uniformly to the given factor over 180 ms with the view's
     * ViewPropertyAnimator. setListener replaces any listener left on that shared animator by an
     * earlier call.
     */
    internal fun scaleView(view: View, scale: Float, block: (Animator) -> Unit) {
        val animator = view.animate().scaleY(scale).scaleX(scale)
            .setDuration(180)
        animator.setListener(QuizFragmentScaleViewInlinedAddListenerDefaultClosure(block))
        animator.start()
    }


    /**
     * 当CSJ SDK初始化成功时可调用
     * 异步加载CSJ SDK组件
     */
    @Synchronized
    private fun initWidget() {
        // initWidget is reached from initView and from every true DramaDPSDKInit event;
        // @Synchronized plus this check keeps the widget from being built twice.
        if (quizWidget != null) {
            return
        }
        // The widget is built only when DPSdk reports a successful start and CSJInitUtil's flag
        // agrees. Otherwise loading is shown, SDK init is started unless already in progress, and
        // a follow-up coroutine is launched on this fragment's lifecycleScope.
        if (DPSdk.isStartSuccess() && CSJInitUtil.initDPSuccess) {
            //初始化成功
            dismissLoading()
            val quizWidgetInstance = CSJQuizWidget()
            quizWidgetInstance.initQuizWidget(
                activity as AppCompatActivity,
                null,
                QuizFragmentInitWidgetClosure2x1(this)
            )
            quizWidget = quizWidgetInstance
            // The widget's fragment goes into flContainer with commitNowAllowingStateLoss, so it
            // is attached synchronously and does not throw after state is saved; it is skipped
            // when this fragment is no longer added.
            quizWidgetInstance.getFragment()?.let {
                if (isAdded) {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.flContainer, it)
                        .commitNowAllowingStateLoss()
                }
            }
        } else {
            showLoading("初始化...")
            if (!CSJInitUtil.initDPIng) {
                CSJInitUtil.initDPSdk(MyApplication.instance)
            }
            lifecycleScope.launch(block = QuizFragmentInitWidgetClosure(this))
        }
    }

    /**
     * Job of the latest playVideo follow-up; each playVideo call cancels the previous one first.
     */
    var playingJob: Job? = null
    internal var dPWidgetRefreshData = false

    override fun getLayoutId(): Int = R.layout.haolu_fragment_quiz

    override fun getPageCode(): String = "quizPage"

    override fun getPageName(): String = "猜歌"

    init { baseSwitchForceUpdateConfig = true }
    override var baseSwitchShowOpDialog: Boolean = true
    override var baseSwitchShowFloatView: Boolean = true

    override fun initView() {
        this.initWidget()
        // Observed with this fragment as owner: true retries initWidget, false only hides the
        // loading that initWidget showed.
        LiveEventBus.get<Boolean>("DramaDPSDKInit").observe(this) {
            if (it) this.initWidget()
            else {
                dismissLoading()
            }
        }
    }

    /**
     * 显示引导蒙层
     */
    internal fun showGuidView() {
        // DataStoreManager.showQuizSlideGuide holds the one-time state. It is cleared on the first
        // touch-down or after 3500 ms, whichever comes first, and this early return keeps it from
        // showing again.
        if (!DataStoreManager.showQuizSlideGuide) return
        binding.c.visibility = View.VISIBLE
        // The listener returns true for every event, so touches do not reach views beneath
        // binding.c while it is visible.
        binding.c.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                DataStoreManager.showQuizSlideGuide = false
                binding.c.visibility = View.GONE
            }
            true
        }
        // The delayed hide runs even if a touch already hid it, writing the same values again.
        binding.c.postDelayed({
            DataStoreManager.showQuizSlideGuide = false
            binding.c.visibility = View.GONE
        }, 3500)

    }

    /**
     * Shows a 6-second countdown label in tv and runs doAction when the animator ends.
     */
    internal fun startTimeDown(
        tv: TextView,
        doAction: () -> Unit
    ) {
        tv.visibility = View.VISIBLE
        // Animates 0..6 linearly over 6000 ms, so the label counts down from 6 to 0. Example:
        // after about 2 s the value is 2 and the text starts with 4.
        val valueAnimator: ValueAnimator = ValueAnimator.ofInt(0, 6)
        valueAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue
            tv.text = (6 - (value as Int)).toString() + "s后消失"
        }
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.duration = 6000L
        valueAnimator.start()
        // The end listener is added after start(); it still fires because the animator ends on a
        // later frame.
        valueAnimator.addListener(QuizFragmentStartTimeDownInlinedDoOnEndClosure(doAction))
    }


    /**
     * Each dynamic-data bean is handled once: its flushType and dynamicCode choose which balance
     * animation runs or which refresh happens.
     */
    private fun showRewardDynamic() {
        DynamicDataListUtils.onResume(this) { bean -> with(bean) {
            //处理金币数量飘动逻辑
            if (consumed) {
                return@onResume
            }
            // Marking consumed before dispatch stops a repeated delivery of the same bean from
            // animating twice.
            consumed = true
            debugLog("bean.flushType=${flushType} ${this@QuizFragment.javaClass.simpleName}","@dynamicDataList")
            when (flushType) {
                //如果是 coinsAddAnim 则根据倍率更新当前金币大小
                "coinsAddAnim" -> {
                    when (dynamicCode) {
                        // Codes 1, 4 and 8 animate coins; 2, 5 and 7 animate the balance; 3 and 6
                        // animate both; any other code only dismisses virtualDialog.
                        1, 4, 8 -> {
                            //金币动画
                            coinScaleAnim(QuizFragmentShowRewardDynamicClosure1x1(this, this@QuizFragment))
                        }
                        2, 5, 7 -> {
                            //小红点动画
                            rmbScaleAnim(QuizFragmentShowRewardDynamicClosure1x2(this, this@QuizFragment))
                        }
                        3, 6 -> {
                            //小红点动画 金币动画
                            rmbScaleAnim(QuizFragmentShowRewardDynamicClosure1x3(this, this@QuizFragment))
                            coinScaleAnim(QuizFragmentShowRewardDynamicClosure1x4(this, this@QuizFragment))
                        }
                        else -> {
                            debugLog("flushType=${flushType}($dynamicCode)忽略", "@@")
                            virtualDialog?.dismissDialog()
                        }
                    }
                }
                "updateUserInfo" -> {
                    //做个全局动态刷新
                    refreshFloatWindow()
                }
                else -> {
                    virtualDialog?.dismissDialog()
                }
            }
        } }
    }

    /**
     * 金币数量增加动画
     */
    private fun coinScaleAnim(block: () -> Unit) {
        // The parent of binding.p is scaled up to 1.1; the closure receives that view and block
        // for when this first step ends.
        val view = binding.p.parent as View
        scaleView(view, 1.1f, QuizFragmentCoinScaleAnimClosure(this, view, block))
    }

    /**
     * 余额数量增加动画
     */
    private fun rmbScaleAnim(block: () -> Unit) {
        val view = binding.q.parent as View
        scaleView(view, 1.1f, QuizFragmentRmbScaleAnimClosure(this, view, block))
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each text falls back to "0" when its total is null.
        UserManager.userInfoLiveData.observe(this) {
            binding.n.text = it.cashTotal?.coinFormat() ?: "0"
            binding.m.text = it.coinTotal?.coinFormat() ?: "0"
        }
    }

    internal fun updateTaskStatus(
        quizProgressBean: UpdateQuizProgressBean,
        showCashHit: Boolean = true,
    ) {
        val progressInfo = quizProgressBean
        // A null or non-positive cashLevel hides binding.a. Otherwise the remaining count is level
        // minus progress, and the bar is progress/level*100 truncated. Example: level 10, progress
        // 3 gives 7 left, "3/10" and a bar of 30.
        if ((progressInfo.cashLevel ?: 0) <= 0) {
            binding.a.visibility = View.GONE
        } else {
            binding.a.visibility = View.VISIBLE
            binding.l.text =
                "${(progressInfo.cashLevel ?: 0) - (progressInfo.cashProgress ?: 0)}题"
            binding.o.text = "${progressInfo.cashProgress}/${progressInfo.cashLevel}"
            binding.k.progress =
                ((progressInfo.cashProgress ?: 0) / ((progressInfo.cashLevel?.toFloat() ?: 1f)) * 100).toInt()
        }
        debugLog("cashHitFlag = ${progressInfo.cashHitFlag}, showCashHit=$showCashHit", "updateTaskStatus")

        if (progressInfo.cashHitFlag == 1) {
            //虚拟奖券触发相关
            if (showCashHit || (progressInfo.redPacketHitFlag != 1)) {
                // item_id=1 is added to the lottery URL. URLs recognised as web dialogs open in
                // XThemeWebDialog; any other URL is navigated to.
                progressInfo.lotteryUrl?.addRouterParam(mutableMapOf("item_id" to "1"))?.let {
                    if (it.isWebDialog()) {
                        val dialog = XThemeWebDialog(it)
                        dialog.dialogUniqueId = "lottery:${dialog.pageCode}"
                        // URLs containing the encoded segment %2FninePlace go through
                        // addLikeSignDialog, and any exception there is printed and swallowed.
                        // Every other web-dialog URL is queued with addPriorityDialog.
                        if (it.contains("%2FninePlace")) {
                            try {
                                DynamicDataListUtils.addLikeSignDialog(requireActivity() as AppCompatActivity, this, dialog)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            addPriorityDialog(dialog, 2147479647)
                        }
                    } else it.navigation()
                }
            }
        }

    }

    override fun initListener() {
        super.initListener()
        // Both click listeners share the withdrawal_detail_page agreement URL, read once when
        // listeners are set.
        val withdrawUrl = XThemeAgreementManager.getAgreement("withdrawal_detail_page")
        binding.e.setSingleClick(onclick = QuizFragmentInitListenerClosure(withdrawUrl))
        binding.d.setSingleClick(onclick = QuizFragmentInitListenerClosure2(withdrawUrl))
    }

    override fun onChildResume() {
        super.onChildResume()
        // binding.i is shown only when coin_module_examine_switch equals 1; this is checked again
        // on every child resume.
        binding.i.isVisible = DataStoreManager.functionSwitchBean.coin_module_examine_switch == 1
    }

    @Synchronized
    fun playVideo(playStatus: Boolean, callback: (() -> Unit)? = null) {
        Log.d(TAG, "playVideo: isPlaying=${quizWidget?.isPlaying}")
        playingJob?.cancel()
        val loopTimeStamp = AtomicReference<Long?>(0L)
        if (quizWidget?.isPlaying != playStatus) {
            // The previous baseCanTouch is saved and forced to true, so the click gets through
            // while touch is blocked, and then restored. A non-MBBaseActivity counts as true.
            val currentCanTouch = (activity as? MBBaseActivity<*, *>)?.baseCanTouch ?: true
            (activity as? MBBaseActivity<*, *>)?.baseCanTouch = true
            activity?.performClick()
            (activity as? MBBaseActivity<*, *>)?.baseCanTouch = currentCanTouch
        }
        // The coroutine runs on GlobalScope, outside this fragment's lifecycle, so only the next
        // playVideo call cancels it.
        playingJob = GlobalScope.launch(
            block = QuizFragmentPlayVideoClosure(this, playStatus, loopTimeStamp, callback)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The widget is torn down after the fragment's own onDestroy.
        quizWidget?.onDestroy()

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(TAG, "onHiddenChanged ${hidden}")
        // Hidden changes and visibility hints are forwarded to the widget's fragment, so it
        // follows this tab's visibility.
        quizWidget?.getFragment()?.onHiddenChanged(hidden)
    }

    override fun onPause() {
        // Exceptions from super.onPause or the widget are printed and swallowed, so
        // DynamicDataListUtils.onPause still runs.
        try {
            super.onPause()
            Log.d(TAG, "onPause")
            quizWidget?.onPause()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        DynamicDataListUtils.onPause(this)
    }

    override fun onResume() {
        try {
            super.onResume()
            Log.d(TAG, "onResume")
            quizWidget?.onResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // After the same guarded resume, a closure runs once the fragment is resumed, and
        // dynamic-data handling is registered again through showRewardDynamic.
        lifecycleScope.launchWhenResumed(QuizFragmentOnResumeClosure(this))
        showRewardDynamic()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.d(TAG, "setUserVisibleHint ${isVisibleToUser}")
        quizWidget?.getFragment()?.userVisibleHint = isVisibleToUser
    }

}
