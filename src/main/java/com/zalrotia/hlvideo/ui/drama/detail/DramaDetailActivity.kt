package com.zalrotia.hlvideo.ui.drama.detail

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvozo.bean.XThemeOperationData
import com.cyvozo.dialog.web.XThemeWebDialog
import com.xy.xframework.extensions.setSingleClick
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.constant.EventString
import com.zalrotia.common.databinding.HaoluActivityDramaDetailBinding
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.coinFormat
import com.zalrotia.common.ext.getBoolean
import com.zalrotia.common.ext.request
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.manager.UserManager
import com.zalrotia.common.network.Request
import com.zalrotia.common.util.AdIgnoreUtils
import com.zalrotia.common.util.CountTimer
import com.zalrotia.common.util.DynamicDataListUtils
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.DramaBean
import com.zalrotia.hlvideo.bean.LocalInfoBean
import com.zalrotia.hlvideo.drama.DramaManager
import com.zalrotia.hlvideo.drama.widget.DramaWidgetCallback
import com.zalrotia.hlvideo.drama.widget.DramaWidgetListener
import com.zalrotia.hlvideo.drama.widget.IDramaWidget
import com.zalrotia.hlvideo.ui.dialog.PauseDramaPlayDialog
import com.zalrotia.hlvideo.ui.dialog.RedPackRewardDialog
import com.zalrotia.hlvideo.ui.dialog.SelectDramasDialog
import com.zalrotia.hlvideo.ui.dialog.UnLockBuyDialog
import com.zalrotia.hlvideo.ui.dialog.UnLockDramaDialog3
import com.zalrotia.hlvideo.ui.dialog.UnLockVipDialog
import android.provider.Settings
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * 短剧播放详情页: plays a drama's episodes in the drama widget of its source (API or CSJ), and runs
 * the unlock flows (reward ad, coins, VIP), the episode picker, favourite, the circle red-pack task
 * and the operation dialogs of the page.
 */
@Route(path = "/app/DramaDetailActivity")
class DramaDetailActivity : MBBaseActivity<HaoluActivityDramaDetailBinding, DramaDetailViewModel>(),
    DramaWidgetListener {

    @JvmField
    @Autowired
    var dramaId: String? = null

    @JvmField
    @Autowired
    var dramaIndex: String? = null

    @JvmField
    @Autowired
    var sourceType: String? = null

    @JvmField
    @Autowired
    var exposedTypeFrom: String? = null

    @JvmField
    @Autowired
    var trackSortName: String? = null

    @JvmField
    @Autowired
    var videoMaterialFlag: String? = null

    var mDramaBean: DramaBean? = null
    var mDramaWidget: IDramaWidget? = null

    /** 需要解锁的集数 */
    var needUnLockIndex: Int? = null
    var showingDialog = false
    var showAdIfNeeded = false
    var paySuccessByWeb = false
    var mDramaFavoriteClicked = false
    var h5MemberTrackFrom: String = "4"
    var rechargeUrl: String? = null
    var waitToastTip: String? = null
    var redPackDialogPause = false
    var dialogIsShowed = false
    var userInfoUpdateDisable = false
    var startTime = System.currentTimeMillis()

    var dramaWidgetCallback: DramaWidgetCallback? = null
    var unLockAdDialog: UnLockDramaDialog3? = null
    var unLockBuyDialog: UnLockBuyDialog? = null
    var unLockVipDialog: UnLockVipDialog? = null
    var selectDramasDialog: SelectDramasDialog? = null
    var pauseDramaPlayDialog: PauseDramaPlayDialog? = null
    var webDialog: XThemeWebDialog? = null

    var playPauseJob: Job? = null
    var payFinishJob: Job? = null
    var showAdIfNeededJob: Job? = null
    var loadingAdJob: Job? = null
    var showUnlockJob: Job? = null
    private var startPlayJob: Job? = null
    private var pauseDialogJob: Job? = null
    private var circleJob: Job? = null
    private var adFreeJob: Job? = null
    private var watchCountTimer: CountTimer? = null

    var tipsValueAnimator: ValueAnimator? = null
    var circleTaskValueAnimator: ValueAnimator? = null
    var dialogShowClickAnimator: ValueAnimator? = null

    val mLocalInfoBean: LocalInfoBean
        get() = DataStoreManager.currentCircleLocalInfo

    override fun getLayoutId(): Int = R.layout.haolu_activity_drama_detail

    override fun getPageName(): String = "短剧播放详情"

    override fun getPageCode(): String = "videoDetailsPage"

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false

    override fun initView() {
        super.initView()
        needUnLockIndex = dramaIndex?.toIntOrNull()
        lifecycleScope.launch(block = DramaDetailActivityInitViewClosure())
        if (!Settings.canDrawOverlays(this)) {
            lifecycleScope.launch(block = DramaDetailActivityInitViewClosure2(this))
        }
        UserManager.userInfoLiveData.observe(this) {
            if (userInfoUpdateDisable) return@observe
            binding.tvRmb.text = it.cashTotal?.coinFormat() ?: "0"
            binding.tvCoin.text = it.coinTotal?.coinFormat() ?: "0"
        }
        debugLog("getDramaDetail dramaId=$dramaId, sourceType=$sourceType, videoMaterialFlag=$videoMaterialFlag", TAG)
        viewModel.getDramaDetail(dramaId, sourceType, videoMaterialFlag = videoMaterialFlag)
        processCircleTask()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick(onclick = DramaDetailActivityInitListenerClosure(this))
        binding.ivCollect.setSingleClick(onclick = DramaDetailActivityInitListenerClosure2(this))
        binding.clFooter.setSingleClick(onclick = DramaDetailActivityInitListenerClosure3(this))
        val withdrawalBlock = DramaDetailActivityInitListenerBlockClosure(this)
        binding.vBottomLine.setSingleClick(onclick = withdrawalBlock)
        binding.vTopLine.setSingleClick(onclick = withdrawalBlock)
        // 解锁蒙层: 再次走解锁流程
        binding.clBuyUnlock.setSingleClick { showAdIfNeeded(mDramaBean, needUnLockIndex ?: mDramaBean?.index ?: 1) }
        // 登录后刷新短剧数据
        LiveEventBusKey.LOGIN_SUCCESS.getBoolean().observe(this) {
            viewModel.requestDramaDetail(
                mDramaBean, dramaIndex = needUnLockIndex?.toString(), videoMaterialFlag = videoMaterialFlag,
                callback = DramaDetailActivityInitListenerClosure4x1(this)
            )
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.dramaData.observe(this) { data ->
            mDramaBean = data
            needUnLockIndex = needUnLockIndex ?: data.index
            if (dramaIndex?.toIntOrNull() != null) data.index = dramaIndex!!.toInt()
            mDramaFavoriteClicked = data.videoUserFavoriteFlag == 1
            binding.ivCollect.setImageResource(
                if (mDramaFavoriteClicked) R.drawable.haolu_ic_zj_like else R.drawable.haolu_ic_zj_normal
            )
            binding.tvTitle.text = data.title
            binding.tvEpisode.text = "共${data.total}集"
            showUnlockRedTips(data)
            initDramaWidget()
            viewModel.showOperationDialog(
                getPageCode(), extendParams = getExtendParams(),
                dataBlock = DramaDetailActivityInitViewObservableClosure5x1(this)
            )
            val adFreeEndTime = data.adFreeEndTime ?: 0
            if (adFreeEndTime > 0) {
                adFreeJob?.cancel()
                adFreeJob = lifecycleScope.launch(block = DramaDetailActivityInitViewObservableClosure5x2(adFreeEndTime, this))
            }
        }
        // 免广告状态变化后刷新当前集
        AdIgnoreUtils.mCheckUserAdFreeBean.observe(this) {
            if (mDramaBean == null) return@observe
            val playing = canPlayDrama(mDramaBean?.index ?: 1)
            viewModel.requestDramaDetail(
                mDramaBean, videoMaterialFlag = videoMaterialFlag,
                callback = if (playing) DramaDetailActivityInitViewObservableClosure2x2(this)
                else DramaDetailActivityInitViewObservableClosure2x1(this)
            )
        }
        //支付成功，通过webview回调回来
        LiveEventBus.get(EventString.PAY_SUCCESS_BY_WEB, String::class.java).observe(this) {
            paySuccessByWeb = true
            payFinishJob?.cancel()
            payFinishJob = lifecycleScope.launch(block = DramaDetailActivityInitViewObservableClosure3x1(this))
        }
        LiveEventBusKey.REFRESH_DRAMA_DETAIL.getBoolean().observe(this) {
            viewModel.requestDramaDetail(
                mDramaBean, videoMaterialFlag = videoMaterialFlag,
                callback = DramaDetailActivityInitViewObservableClosure6x1(this)
            )
        }
        LiveEventBusKey.START_PLAY_DRAMA.getBoolean().observe(this) {
            startPlay()
        }
    }

    private fun initDramaWidget() {
        val bean = mDramaBean ?: return
        if (mDramaWidget != null) return
        val container = findViewById<View>(R.id.flContainer)
        mDramaWidget = DramaManager.widget(bean.sourceType)
        mDramaWidget?.initWidget(this, bean, container, DramaDetailActivityInitDramaWidgetClosure2(this))
    }

    /** 播放第 [index] 集: 已解锁则播放, 未解锁则由剧集组件走解锁流程 */
    fun playCurrentDramaIndex(index: Int?) {
        val playIndex = index ?: 1
        debugLog("playCurrentDramaIndex index=$playIndex, canPlay=${canPlayDrama(playIndex)}", TAG)
        needUnLockIndex = playIndex
        if (mDramaWidget?.getCurrentDramaIndex() != playIndex) {
            mDramaWidget?.setCurrentDramaIndex(playIndex)
        } else if (!canPlayDrama(playIndex)) {
            showAdIfNeeded(mDramaBean, playIndex)
            return
        }
        if (canPlayDrama(playIndex)) {
            mDramaBean?.index = playIndex
            startPlay()
        }
    }

    /** 弹窗结束后播放可播放的集, 一集都不能播放时退出 */
    fun playUnlockDramaIndex() {
        val minUnlockIndex = AtomicReference<Int?>(mDramaBean?.getMinUnlockIndex() ?: 1)
        debugLog("playUnlockDramaIndex minUnlockIndex=${minUnlockIndex.get()}, needUnLockIndex=$needUnLockIndex", TAG)
        playCurrentDramaIndex(needUnLockIndex ?: mDramaBean?.index)
        lifecycleScope.launch(block = DramaDetailActivityPlayUnlockDramaIndexClosure(minUnlockIndex, this))
    }

    fun canPlayDrama(index: Int): Boolean = mDramaBean?.isFreeUnlock(index) ?: false

    fun startPlay() {
        binding.clBuyUnlock.visibility = View.GONE
        mDramaWidget?.startPlay()
        startPlayJob?.cancel()
        startPlayJob = lifecycleScope.launch(block = DramaDetailActivityStartPlayClosure(this))
    }

    fun pausePlay() {
        mDramaWidget?.pausePlay()
        playPauseJob?.cancel()
        playPauseJob = lifecycleScope.launch(block = DramaDetailActivityPausePlayClosure(this))
    }

    /** 暂停播放, 等播放停下(最多5秒)后再展示新的弹窗 */
    fun showingNewDialog(callback: () -> Unit) {
        showingDialog = true
        pausePlay()
        lifecycleScope.launch(block = DramaDetailActivityShowingNewDialogClosure(this, AtomicReference(0L), callback))
    }

    fun showUnlockView() {
        unLockBuyDialog?.dismissAllowingStateLoss()
        unLockBuyDialog = null
        showingNewDialog(DramaDetailActivityShowUnlockViewClosure(this))
    }

    /** 解锁提示: 当前集已解锁/未解锁的提示文案(有解锁奖励时显示) */
    fun showUnlockRedTips(bean: DramaBean) {
        val config = DataStoreManager.globalConfig
        val tips = if (bean.isFreeUnlock(bean.index)) config.video_detail_page_clock_tip_content
        else config.video_detail_page_unclock_tip_content
        binding.tvTag.text = tips
        binding.clTips.visibility = if (tips.isNullOrBlank() || bean.videoBonus.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun showUnlockAdDialog(unlockIndex: Int?, isRetention: Boolean = false) {
        showingNewDialog(DramaDetailActivityShowUnlockAdDialogClosure3(this, unlockIndex, isRetention))
    }

    fun showUnlockBuyDialog(unlockIndex: Int?) {
        val buyDialog = mDramaBean?.buyUnlockDialog
        when {
            buyDialog?.autoUnlockFlag == 1 -> showingNewDialog(DramaDetailActivityShowUnlockBuyDialogClosure(this, unlockIndex))
            buyDialog?.moneyEnoughFlag == 1 -> showingNewDialog(DramaDetailActivityShowUnlockBuyDialogClosure2(this, unlockIndex))
            else -> {
                if (!buyDialog?.rechargeUrl.isNullOrBlank()) rechargeUrl = buyDialog?.rechargeUrl
                showingNewDialog(DramaDetailActivityShowUnlockBuyDialogClosure3(this))
            }
        }
    }

    fun showUnlockVipDialog(unlockIndex: Int?, isRetention: Boolean = false) {
        needUnLockIndex = unlockIndex
        showingNewDialog(DramaDetailActivityShowUnlockVipDialogClosure(this, isRetention))
    }

    fun showUnlockAd(unlockPlay: Boolean) {
        showingNewDialog(DramaDetailActivityShowUnlockAdClosure(this, unlockPlay))
    }

    /** 激励广告解锁成功: 带解锁成功标识刷新详情 */
    fun unlockAdSuccess(unlockPlay: Boolean) {
        viewModel.requestDramaDetail(
            mDramaBean, advUnlockSuccessFlag = "1", dramaIndex = needUnLockIndex?.toString(),
            videoMaterialFlag = videoMaterialFlag,
            callback = DramaDetailActivityUnlockAdSuccessClosure(this, unlockPlay)
        )
    }

    /** 解锁弹窗按钮: 1 看广告解锁, 2 打开会员页, 其它(关闭) 随机插屏后显示解锁蒙层 */
    fun unlockAdCallback(state: Int?, url: String?, isRetention: Boolean) {
        debugLog("unlockAdCallback state=$state, url=$url, isRetention=$isRetention", TAG)
        showingDialog = false
        when (state) {
            1 -> showUnlockAd(true)
            2 -> showingNewDialog(DramaDetailActivityUnlockAdCallbackClosure(this, url, isRetention))
            else -> {
                val showAd = DramaDetailActivityUnlockAdCallbackShowAdClosure(this, isRetention)
                if (!AdManager.showInsertAdForUnlockDrama(this, showAd)) showAd.invoke()
            }
        }
    }

    fun unlockVipCallBack(url: String?, isRetention: Boolean) {
        if (url.isNullOrBlank()) {
            showUnlockView()
        } else {
            showingNewDialog(DramaDetailActivityUnlockVipCallBackClosure(this, url, isRetention))
        }
    }

    fun requestBuyUnlock(unlockIndex: Int?, autoUnlockFlag: String?) {
        Request.buyVideoEpisode(mDramaBean, unlockIndex, autoUnlockFlag).request(
            viewModel,
            error = DramaDetailActivityRequestBuyUnlockClosure(this),
            successForData = DramaDetailActivityRequestBuyUnlockClosure2(unlockIndex, this)
        )
    }

    fun showSelectDramasDialog() {
        val dialog = SelectDramasDialog.newInstance(mDramaBean, mDramaWidget?.getCurrentDramaIndex() ?: 1)
        dialog.mItemClickBlock = DramaDetailActivityShowSelectDramasDialogClosure(this)
        selectDramasDialog = dialog
        dialog.show(this)
    }

    /** 同一时间只保留一个待显示的解锁弹窗 */
    fun removeSameUnLockDramaDialog3() {
        baseDialogMap.values.filter { it is UnLockDramaDialog3 && it != unLockAdDialog }
            .forEach { removePriorityDialog(it) }
    }

    fun handleOpDialog(data: XThemeOperationData) {
        DramaDetailActivityHandleOpDialogClosure(this, data).invoke()
    }

    /** 退出详情页时按配置的概率在返回的页面上弹插屏广告 */
    fun quitDramaDetailInsertAd(startTime: Long) {
        val percent = DataStoreManager.globalConfig.video_detail_page_back_ad_percent ?: 0
        val random = Random(System.currentTimeMillis()).nextInt(100)
        debugLog("quitDramaDetailInsertAd stay=${(System.currentTimeMillis() - startTime) / 1000}s, random=$random, percent=$percent", TAG)
        if (random >= percent) return
        val host = ActivityManager.getActivity("MainActivity") as? FragmentActivity ?: this
        AdIgnoreUtils.checkInsertAd("短剧详情页退出--插屏广告") {
            AdManager.showInsertAd(host, "短剧详情页退出--插屏广告")
        }
    }

    // ---------------------------------------------------------------- 轮次红包任务

    fun processCircleTask() {
        circleJob?.cancel()
        circleTaskValueAnimator?.removeAllListeners()
        circleTaskValueAnimator?.cancel()
        circleTaskValueAnimator = null
        circleJob = lifecycleScope.launch(block = DramaDetailActivityProcessCircleTaskClosure(this))
    }

    fun pauseCircleTask() {
        circleTaskValueAnimator?.pause()
        dialogShowClickAnimator?.pause()
    }

    private fun resumeCircleTask() {
        if (showingDialog || dialogIsShowed) return
        circleTaskValueAnimator?.resume()
        dialogShowClickAnimator?.resume()
    }

    fun showCircleTipsAnimation() {
        if (tipsValueAnimator == null) {
            tipsValueAnimator = ValueAnimator.ofFloat(0f, 6f.dpToPx(), 0f).apply {
                duration = 666L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                interpolator = DecelerateInterpolator()
                addUpdateListener { binding.vDivider.translationY = -(it.animatedValue as Float) }
                start()
            }
        } else {
            tipsValueAnimator?.resume()
        }
    }

    fun showRedPackDialog() {
        if (dialogIsShowed) return
        dialogIsShowed = true
        if (mDramaWidget?.isPlaying() == true) {
            redPackDialogPause = true
            pausePlay()
        }
        showingDialog = true
        val dialog = RedPackRewardDialog.newInstance(mLocalInfoBean)
        dialog.addShowCallback(DramaDetailActivityShowRedPackDialogClosure2x1(this))
        dialog.addDismissCallback(DramaDetailActivityShowRedPackDialogClosure2x2(this))
        dialog.setBtnCallBack(DramaDetailActivityShowRedPackDialogClosure2x3(this))
        addPriorityDialog(dialog, showStart = true)
    }

    // ---------------------------------------------------------------- 动画

    fun scaleView(view: View, v: Float, block: (Animator) -> Unit) {
        val animator = view.animate().scaleY(v).scaleX(v).setDuration(180)
        animator.setListener(DramaDetailActivityScaleViewInlinedAddListenerDefaultClosure(block))
        animator.start()
    }

    private fun coinScaleAnim(block: () -> Unit) {
        val view = binding.tvCoin.parent as View
        scaleView(view, 1.1f, DramaDetailActivityCoinScaleAnimClosure(this, view, block))
    }

    private fun rmbScaleAnim(block: () -> Unit) {
        val view = binding.tvRmb.parent as View
        scaleView(view, 1.1f, DramaDetailActivityRmbScaleAnimClosure(this, view, block))
    }

    // ---------------------------------------------------------------- 生命周期

    override fun onResume() {
        super.onResume()
        lifecycleScope.launchWhenResumed { DramaDetailActivityOnResumeClosure(this@DramaDetailActivity).invoke(this) }
        Request.getWithdrawalGuideInfo().request(viewModel, showToast = false, successForData = DramaDetailActivityOnResumeClosure3(this))
        DynamicDataListUtils.onResume(this) { bean ->
            if (bean.consumed) return@onResume
            bean.consumed = true
            debugLog("bean.flushType=${bean.flushType} ${javaClass.simpleName}", "@dynamicDataList")
            when (bean.flushType) {
                "coinsAddAnim" -> when (bean.dynamicCode) {
                    1 -> coinScaleAnim(DramaDetailActivityOnResumeClosure2x1(bean, this))
                    2 -> rmbScaleAnim(DramaDetailActivityOnResumeClosure2x2(bean, this))
                    else -> {
                        if (!bean.dataBean?.redPackAmount.isNullOrBlank()) rmbScaleAnim(DramaDetailActivityOnResumeClosure2x3(bean, this))
                        if (!bean.dataBean?.quantity.isNullOrBlank()) coinScaleAnim(DramaDetailActivityOnResumeClosure2x4(bean, this))
                        else bean.virtualDialog?.dismissDialog()
                    }
                }
                "coinsAddAnim-Circle" -> {
                    rmbScaleAnim(DramaDetailActivityOnResumeClosure2x5(bean, this))
                    coinScaleAnim(DramaDetailActivityOnResumeClosure2x6(bean, this))
                }
                "circleTaskRestart" -> {
                    bean.virtualDialog?.dismissDialog()
                    mLocalInfoBean.animationDone = false
                    UserManager.requestUserInfo()
                    processCircleTask()
                }
                else -> bean.virtualDialog?.dismissDialog()
            }
        }
        resumeCircleTask()
    }

    override fun onPause() {
        super.onPause()
        DynamicDataListUtils.onPause(this)
        pauseCircleTask()
        lifecycleScope.launch(block = DramaDetailActivityOnPauseClosure(this))
    }

    override fun onDestroy() {
        watchCountTimer?.destroy()
        tipsValueAnimator?.cancel()
        circleTaskValueAnimator?.removeAllListeners()
        circleTaskValueAnimator?.cancel()
        dialogShowClickAnimator?.removeAllListeners()
        dialogShowClickAnimator?.cancel()
        mDramaWidget?.onDestroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (mDramaWidget?.onBackPressed() == false) return
        DramaDetailActivityOnBackPressedClosure(this).invoke()
    }

    // ---------------------------------------------------------------- 播放回调

    private fun startWatchCount(drama: DramaBean) {
        watchCountTimer?.destroy()
        val total = drama.totalDuration ?: 0L
        watchCountTimer = CountTimer(
            startCount = drama.currentDuration ?: 0L,
            totalCount = if (total > 0) total else Long.MAX_VALUE,
            onTick = DramaDetailActivityStartWatchCountClosure(this),
            onFinish = DramaDetailActivityStartWatchCountClosure2(this),
            scope = lifecycleScope
        ).also { it.start() }
    }

    fun canShowPauseDialog(): Boolean =
        !showingDialog && !baseActivityPause && !isFinishing && viewModel.stopRenderAdFlag != 1
                && mDramaWidget?.isPlaying() == false && binding.clBuyUnlock.visibility != View.VISIBLE

    override fun onPageClose() {
        finish()
    }

    override fun onVideoPlayStart(drama: DramaBean?) {
        if (drama == null) return
        debugLog("onVideoPlayStart index=${drama.index}", TAG)
        mDramaBean?.index = drama.index
        binding.tvEpisode.text = "第${drama.getEpisodeNum(drama.index)}集"
        pauseDialogJob?.cancel()
        Request.reportStartDrama(mDramaBean, getPageCode())
            .request(viewModel, showToast = false, successForData = DramaDetailActivityOnVideoPlayStartClosure(this))
        startWatchCount(mDramaBean ?: drama)
        resumeCircleTask()
    }

    override fun onVideoPlayContinue(drama: DramaBean?) {
        pauseDialogJob?.cancel()
        watchCountTimer?.start()
        resumeCircleTask()
    }

    override fun onVideoPlayPause(drama: DramaBean?) {
        watchCountTimer?.onPause()
        pauseCircleTask()
        pauseDialogJob?.cancel()
        pauseDialogJob = lifecycleScope.launch(block = DramaDetailActivityOnVideoPlayPauseClosure(this))
    }

    override fun onVideoSeekTo(position: Int, time: Long) {
        mDramaBean?.totalDuration = time
    }

    override fun onVideoPlayCompletion(drama: DramaBean?) {
        watchCountTimer?.destroy()
        mDramaBean?.overWatch(drama?.index)
    }

    override fun onVideoPlayOver(drama: DramaBean?) {
        Request.reportOverDrama(mDramaBean, getPageCode())
            .request(viewModel, showToast = false, successForData = DramaDetailActivityOnVideoPlayOverClosure())
    }

    override fun onVideoRequestFail(code: Int, msg: String?, map: Map<String, Any?>?) {
        debugLog("onVideoRequestFail code=$code, msg=$msg", TAG)
        showUnlockView()
    }

    override fun onVideoEpisodeNumList(episodeList: List<Int>) {
        mDramaBean?.episodeNumList = episodeList.toMutableList()
    }

    override fun onDramaSwitch(drama: DramaBean?) {
        if (drama != null && drama.isAvailable) {
            mDramaBean = drama
            binding.tvTitle.text = drama.title
        }
    }

    override fun isNeedBlock(drama: DramaBean?, index: Int, map: Map<String, Any?>?): Boolean = !canPlayDrama(index)

    override fun showAdIfNeeded(drama: DramaBean?, index: Int, callback: DramaWidgetCallback?) {
        if (callback != null) dramaWidgetCallback = callback
        if (showAdIfNeeded) return
        showAdIfNeeded = true
        DramaDetailActivityShowAdIfNeededClosure(this, index).invoke()
    }
}
