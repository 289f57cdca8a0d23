/*
 * Hosts a short-video tab that builds a DPSdk draw widget, embeds its fragment in flContainer, and
 * forwards this fragment's resume, pause, hidden, visible-hint and destroy callbacks to it. Beside
 * the feed it runs a circle reward task driven by two animators. processCircleTask rebuilds those
 * animators, and makeCirclePauseOrPlay pauses or resumes them based on videoPlaying,
 * baseFragmentPause and any dialog being shown. onResume consumes queued DynamicDataListUtils
 * events: it plays scale animations on the cash and coin counters and restarts the circle task.
 * The circle state persists in DataStoreManager and is reached through mLocalInfoBean.
 */
package com.zalrotia.hlvideo.ui.shortvideo

import android.animation.Animator
import android.animation.ValueAnimator
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.common.MyApplication
import com.zalrotia.common.databinding.FragmentTabShortVideoBinding
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.coinFormat
import com.zalrotia.common.ext.getBoolean
import com.zalrotia.common.ext.getString
import com.zalrotia.common.ext.request
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.manager.UserManager
import com.zalrotia.common.network.Request
import com.zalrotia.common.ui.main.tab.TabFragment
import com.zalrotia.common.ui.main.tab.TabViewModel
import com.zalrotia.common.util.AdIgnoreUtils
import com.zalrotia.common.util.DynamicDataListUtils
import com.zalrotia.common.util.SoundUtil
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.LocalInfoBean
import com.zalrotia.hlvideo.drama.init.CSJInitUtil
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.common.ext.debugLog
import com.xy.xframework.dialog.list.XVirtualDialog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShortVideoFragment : TabFragment<FragmentTabShortVideoBinding, TabViewModel>() {

    /**
     * Stays null until initWidget succeeds, and its being non-null is what turns later initWidget
     * calls into no-ops.
     */
    private var dpWidget: IDPWidget? = null

    /**
     * 是否正在播放视频
     */
    internal var videoPlaying = false

    /**
     * 自动领取的圆环进度动画
     */
    internal var circleProgressAnimator: ValueAnimator? = null

    /**
     * 自动领取的气泡提示动画
     */
    internal var circleAutoShowAnimator: ValueAnimator? = null

    /**
     * 处理自动领取金币任务动画
     */
    private var circleJob: Job? = null

    /**
     * 提示气泡动画
     */
    private var tipsValueAnimator: ValueAnimator? = null

    /**
     * Starts as "9" and is overwritten with "1" on every onStop.
     */
    internal var showItemId: String = "9"

    var trackVideoList: MutableList<String?> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.fragment_tab_short_video
    /**
     * Set in the initializer so the base class already sees the flag when its lifecycle callbacks
     * run.
     */
    init { baseSwitchForceUpdateConfig = true }
    override var baseSwitchShowOpDialog: Boolean = true
    override var baseSwitchShowFloatView: Boolean = true
    override fun getPageCode(): String = "shortVideoPage"
    override fun getPageName(): String = "短视频"

    override fun getBusinessParams(): Map<String, Any>? {
        return mutableMapOf<String, Any>()
    }

    override fun initView() {
        // Tried at once. If the SDK is not ready, the DramaDPSDKInit event below retries on true,
        // while a false result only dismisses the loading state.
        initWidget()
        LiveEventBus.get<Boolean>("DramaDPSDKInit").observe(this) { ret ->
            debugLog("initDp result = $ret", "CSJInitUtil")
            if (ret) {
                initWidget()
            } else {
                dismissLoading()
            }
        }
        // Posted so the root has been laid out, since its height is zero before that. Example: a
        // root of 800dp gives float view margins of 440dp, 518dp and 596dp, each converted to px.
        binding.root.post {
            val marginBottom = binding.root.height - 360.dpToPx()
            val distance = 78.dpToPx()
            baseFloatView?.marginBottom3(marginBottom)
            baseFloatView?.marginBottom2(marginBottom + distance)
            baseFloatView?.marginBottom1(marginBottom + distance * 2)
        }

        // Visible only when the switch equals exactly 1; any other value hides the row.
        binding.llWithdrawal.visibility =
            if (DataStoreManager.functionSwitchBean.coin_module_examine_switch == 1) View.VISIBLE else View.GONE

        // Clearing the done flag lets the circle task run again each time the view is built. The
        // reset event below also saves the cleared flag before restarting.
        mLocalInfoBean.animationDone2 = false
        processCircleTask()
        LiveEventBusKey.RESET_CIRCLE_ANIMATION_TASK.getBoolean()
            .observe(this) { newTaskFlag ->
                mLocalInfoBean.animationDone2 = false
                DataStoreManager.saveCircleLocalInfo()

                processCircleTask()
            }
    }

    override fun onChildResume() {
        super.onChildResume()
        // Re-read on each child resume so a switch change takes effect when the tab returns.
        binding.llWithdrawal.visibility =
            if (DataStoreManager.functionSwitchBean.coin_module_examine_switch == 1) View.VISIBLE else View.GONE
    }

    /**
     * Not cached: each access reads the store's current object, so writes like animationDone2 =
     * false land on whatever instance DataStoreManager holds at that moment.
     */
    internal val mLocalInfoBean: LocalInfoBean
        get() = DataStoreManager.currentCircleLocalInfo

    override fun initViewObservable() {
        super.initViewObservable()
        // 广告屏蔽处理
        AdIgnoreUtils.observeFloatView(this, binding.igRoot, binding.igPagview, binding.igTime)

        UserManager.userInfoLiveData.observe(this) {
            // Null totals are shown as "0".
            binding.tvCashTotal.text = it.cashTotal?.coinFormat() ?: "0"
            binding.tvCoinTotal.text = it.coinTotal?.coinFormat() ?: "0"
        }
    }

    override fun initListener() {
        super.initListener()
        // Looked up once when listeners are set, and the same agreement is handed to both click
        // handlers.
        val agreement = XThemeAgreementManager.getAgreement("withdrawal_detail_page")
        binding.tvWithdrawalDetail.setSingleClick(onclick = ShortVideoFragmentInitListenerClosure(agreement))
        binding.llWithdrawalGuide.setSingleClick(onclick = ShortVideoFragmentInitListenerClosure2(agreement))
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        // Null-safe because the widget may not exist yet when the fragment first resumes.
        dpWidget?.getFragment()?.onResume()

        // Any pending login tip job is cancelled on both resume and pause.
        loginTipJob?.cancel()
        loginTipJob = null

        // The pause/play decision uses dialog and playback state as they stand one second after
        // resume, not at the moment onResume runs.
        binding.root.postDelayed({
            makeCirclePauseOrPlay()
        }, 1000)

        getWithdrawalGuideInfo()

        DynamicDataListUtils.onResume(this) {
            // Each queued event is handled at most once. Consumed ones are skipped, and the flag
            // is set before dispatch, so a later resume does not replay the event.
            if (it.consumed) {
                // 已消费
                return@onResume
            }
            it.consumed = true
            debugLog("bean.flushType=${it.flushType} ${javaClass.simpleName}", "@dynamicDataList")
            when (it.flushType) {
                "coinsAddAnim" -> {
                    // Code 1 animates the coin counter and 2 the cash counter. Codes 3 and 10
                    // animate either or both, depending on which amount is non-blank.
                    when (it.dynamicCode) {
                        // 金币
                        1 -> {
                            coinScaleAnim(ShortVideoFragmentOnResumeClosure2x1(it, this))
                        }
                        // 人民币
                        2 -> {
                            rmbScaleAnim(ShortVideoFragmentOnResumeClosure2x2(it, this))
                        }
                        3, 10 -> {
                            if (!it.dataBean?.redPackAmount.isNullOrBlank()) {
                                rmbScaleAnim(ShortVideoFragmentOnResumeClosure2x3(it, this))
                            }
                            if (!it.dataBean?.quantity.isNullOrBlank()) {
                                coinScaleAnim(ShortVideoFragmentOnResumeClosure2x4(it, this))
                            }

                            // Runs 1.3 s later, well after the 180 ms scale-up, then closes the
                            // event's dialog and restarts the circle task.
                            binding.root.postDelayed({
                                it.virtualDialog?.dismissDialog()

                                processCircleTask()
                            }, 1300)
                        }
                        else -> {
                            debugLog("flushType=${it.flushType}(${it.dynamicCode})忽略", "@@")
                            it.virtualDialog?.dismissDialog()

                            processCircleTask()
                        }
                    }
                }
                "circleTaskRestart" -> {
                    it.virtualDialog?.dismissDialog()

                    // Unlike the reset event in initView, this clears the flag in memory only,
                    // without saving it.
                    mLocalInfoBean.animationDone2 = false
                    UserManager.requestUserInfo()

                    refreshFloatWindow()
                    processCircleTask()
                }
                "coinsAddAnim-Circle" -> {
                    rmbScaleAnim(ShortVideoFragmentOnResumeClosure2x6(it, this))
                    coinScaleAnim(ShortVideoFragmentOnResumeClosure2x7(it, this))
                    // Read once into a local; the sound is skipped when the fragment is detached
                    // and has no context.
                    val context = context
                    if (context != null) {
                        SoundUtil.playSound(context, "mp3/coin.mp3")
                    }
                }
                "updateUserInfo" -> {
                    // 动态刷新用户信息【此时红点也要刷新一下】
                    LiveEventBusKey.REFRESH_RED_MESSAGE.getString().post("")

                    refreshFloatWindow()
                }
                else -> {
                    // Unknown flush types still close their dialog and restart the circle task.
                    it.virtualDialog?.dismissDialog()
                    processCircleTask()
                }
            }
        }

        // launchWhenResumed starts a new coroutine on every resume and suspends it whenever the
        // lifecycle drops below RESUMED.
        lifecycleScope.launchWhenResumed(ShortVideoFragmentOnResumeClosure3(this))
    }

    /**
     * Restarts the task from scratch. The old job is cancelled, and listeners are removed before
     * each animator is cancelled, so cancelling triggers none of their callbacks. The new job runs
     * while the lifecycle is at least CREATED.
     */
    internal fun processCircleTask() {
        circleJob?.cancel()
        circleAutoShowAnimator?.removeAllListeners()
        circleAutoShowAnimator?.cancel()
        circleAutoShowAnimator = null
        circleProgressAnimator?.removeAllListeners()
        circleProgressAnimator?.cancel()
        circleProgressAnimator = null
        circleJob = lifecycleScope.launchWhenCreated(ShortVideoFragmentProcessCircleTaskClosure(this))
    }

    private fun rmbScaleAnim(block: () -> Unit) {
        // The parent container is scaled, so the label and the amount grow together.
        val view = binding.tvRmb.parent as View
        view.scaleView(1.1f, ShortVideoFragmentRmbScaleAnimClosure(this, view, block))
    }

    private fun coinScaleAnim(block: () -> Unit) {
        val view = binding.tvCoin.parent as View
        view.scaleView(1.1f, ShortVideoFragmentCoinScaleAnimClosure(this, view, block))
    }

    /**
     * This and the extension below both take a View, a Float and a block, which gives them the
     * same JVM signature, so the JvmName keeps them apart.
     */
    @JvmName("scaleViewOf")
    internal fun scaleView(view: View, v: Float, block: (Animator) -> Unit) = view.scaleView(v, block)

    internal fun View.scaleView(v: Float, block: (Animator) -> Unit) {
        // Scales both axes to v over 180 ms; for 1.1f the view ends 10% larger. setListener
        // replaces any listener left on this view's property animator.
        val animator = animate().scaleY(v).scaleX(v).setDuration(180)
        animator.setListener(ShortVideoFragmentScaleViewInlinedAddListenerDefaultClosure(block))
        animator.start()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(TAG, "onHiddenChanged $hidden")
        dpWidget?.getFragment()?.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.d(TAG, "setUserVisibleHint $isVisibleToUser")
        dpWidget?.getFragment()?.setUserVisibleHint(isVisibleToUser)
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
        dpWidget?.getFragment()?.onPause()

        DynamicDataListUtils.onPause(this)

        // Evaluated immediately here, unlike the delayed check in onResume.
        makeCirclePauseOrPlay()

        loginTipJob?.cancel()
        loginTipJob = null
    }

    override fun onStop() {
        super.onStop()
        showItemId = "1"
    }

    /**
     * Resumes both animators only when a video is playing, the base fragment is not paused and no
     * dialog is shown; a null dialog counts as not shown. Otherwise both are paused, and pause or
     * resume on a null or unstarted animator has no effect.
     */
    internal fun makeCirclePauseOrPlay() {
        val dialog = baseParentActivity?.getCurrentDialog()
        debugLog("videoPlaying=$videoPlaying,isResumed=${isResumed},baseFragmentPause=$baseFragmentPause,dialog=${dialog?.javaClass?.simpleName},dialog?.isShown=${dialog?.isShown}", "@CircleTask")
        // 放到后台，弹出式弹窗，页面切换时. 暂停
        if (videoPlaying && !baseFragmentPause && dialog?.isShown != true) {
            circleProgressAnimator?.resume()
            circleAutoShowAnimator?.resume()
            debugLog("circle resume=${circleProgressAnimator != null}", "@CircleTask")
        } else {
            circleProgressAnimator?.pause()
            circleAutoShowAnimator?.pause()
            debugLog("circle pause=${circleProgressAnimator != null}", "@CircleTask")
            if (dialog is XVirtualDialog && dialog.isShown) {
                debugLog("XVirtualDialog dialogUniqueId=${dialog.dialogUniqueId}", "@CircleTask")
                // A shown XVirtualDialog gets a dismiss callback, so the decision is made again
                // when that dialog closes.
                dialog.addDismissCallback(ShortVideoFragmentMakeCirclePauseOrPlayClosure(this))
            }
        }
    }

    var loginTipJob: Job? = null

    override fun onDestroy() {
        super.onDestroy()
        dpWidget?.destroy()
        // The update listener is removed first so a late frame cannot write to tvCircleTips after
        // destroy.
        tipsValueAnimator?.removeAllUpdateListeners()
        tipsValueAnimator?.cancel()
        tipsValueAnimator = null
    }

    /**
     * Synchronized so two callers cannot both see dpWidget as null and each create a widget.
     */
    @Synchronized
    private fun initWidget() {
        debugLog("initWidget", "CSJInitUtil")
        if (dpWidget != null) {
            return
        }
        // Needs both the SDK start state and CSJInitUtil.initDPSuccess. If either is false, it
        // starts the init when none is in progress and launches a coroutine instead.
        if (DPSdk.isStartSuccess() && CSJInitUtil.initDPSuccess) {
            dismissLoading()
            debugLog("initWidget createDraw", "CSJInitUtil")
            // 此时 isStartSuccess = true
            dpWidget = DPSdk.factory().createDraw(
                DPWidgetDrawParams.obtain()
                    .titleTopMargin(10)
                    .drawContentType(1)
                    .drawChannelType(1)
                    .hideChannelName(true)
                    .hideFollow(true)
                    .showGuide(false)
                    .hideClose(true, null)
                    .listener(ShortVideoFragmentInitWidgetClosure2(this))
            )
            // Copies this fragment's visibility hint so the child starts in the same state.
            dpWidget?.getFragment()?.setUserVisibleHint(userVisibleHint)
            dpWidget?.let { dp ->
                if (isAdded) {
                    // Done only when added, since childFragmentManager is unusable before attach.
                    // commitNow puts the child in place before this method returns, and the
                    // state-loss variant lets the commit happen even after state was saved.
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.replace(R.id.flContainer, dp.getFragment())
                    transaction.commitNowAllowingStateLoss()
                }
            }
        } else {
            debugLog(
                "initWidget showLoading initDPIng = ${CSJInitUtil.initDPIng}",
                "CSJInitUtil"
            )
            // 如果未在初始化中, 尝试初始化
            if (!CSJInitUtil.initDPIng) {
                // Initialized with the application instance, not this fragment's context.
                CSJInitUtil.initDPSdk(MyApplication.instance)
            }
            lifecycleScope.launch(block = ShortVideoFragmentInitWidgetClosure(this))
        }
    }

    /**
     * Created lazily once, and later calls resume it instead of building another. Its value runs 0
     * → 6dp → 0 in 666 ms and is negated, so the bubble rises and falls in a seamless loop; the
     * deceleration spans the whole cycle, so the rise is quicker than the fall.
     */
    internal fun showCircleTipsAnimation() {
        if (tipsValueAnimator == null) {
            tipsValueAnimator = ValueAnimator.ofFloat(0f, 6f.dpToPx(), 0f).run {
                duration = 666L
                repeatCount = ValueAnimator.INFINITE // 无限循环
                repeatMode = ValueAnimator.RESTART // 重启模式
                interpolator = DecelerateInterpolator() // 动画速度曲线，比如加速、减速等

                addUpdateListener {
                    val value = it.animatedValue as Float
                    binding.tvCircleTips.translationY = -value
                }
                start()
                this
            }
        } else {
            tipsValueAnimator?.resume()
        }
    }

    private fun getWithdrawalGuideInfo() {
        // Requested on every resume, with viewModel passed in as the request's owner.
        Request.getWithdrawalGuideInfo().request(
            viewModel,
            successForData = ShortVideoFragmentGetWithdrawalGuideInfoClosure(this),
        )
    }

    /**
     * Shows the guide once: the stored flag is cleared before showing, so later calls only hide
     * and empty the container.
     */
    internal fun showGuidView() {
        if (!DataStoreManager.shortVideoSlideGuideFlag) {
            binding.flGuide.visibility = View.GONE
            binding.flGuide.removeAllViews()
            return
        }
        DataStoreManager.shortVideoSlideGuideFlag = false

        binding.flGuide.visibility = View.VISIBLE
        // Returning true consumes every touch, so nothing reaches the feed beneath while the guide
        // is up. The first ACTION_DOWN hides it.
        binding.flGuide.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.flGuide.visibility = View.GONE
                binding.flGuide.removeAllViews()
            }
            true
        }
        // If the user never touches it, the guide hides itself after 4 seconds.
        binding.flGuide.postDelayed({
            binding.flGuide.visibility = View.GONE
            binding.flGuide.removeAllViews()
        }, 4000)
    }

}
