/*
 * Hosts a DJXSdk drama feed widget inside this tab fragment and mirrors the widget's playback
 * callbacks into local state. initWidget builds the widget only when both DJXSdk and CSJInitUtil
 * report success. Otherwise it starts initialization, and the "DramaSDKInit" event observed in
 * initView calls it again. The draw listener keeps isPlaying, dramaBean and dialogShowJob in step
 * with play, pause, continue and over events, and reports start and over through Request.
 * Lifecycle overrides pass pause, resume and hidden changes on to the widget's fragment, and
 * pausePlay and startPlay retry on the main thread until isPlaying changes.
 */
package com.zalrotia.hlvideo.ui.drama

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.common.MyApplication
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.databinding.HaoluFragmentVideoBinding
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.getBoolean
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.request
import com.zalrotia.common.ext.withParams
import com.zalrotia.common.network.Request
import com.zalrotia.common.ui.main.tab.TabFragment
import com.zalrotia.common.util.CountTimer
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.DramaBean
import com.zalrotia.hlvideo.bean.DramaInitEventBean
import com.zalrotia.hlvideo.drama.init.CSJInitUtil
import com.zalrotia.hlvideo.ui.dialog.PauseDramaPlayDialog
import com.zalrotia.hlvideo.ui.drama.detail.DramaDetailViewModel
import com.cyvozo.ext.launchMainCatch
import com.cyvozo.ext.withContextMain
import com.xy.xframework.extensions.setSingleClick
import f.k.a.o
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DramaListFragment : TabFragment<HaoluFragmentVideoBinding, DramaDetailViewModel>() {

    override fun getPageCode(): String {
        return "dramaListPage"
    }

    override fun getPageName(): String {
        return "推荐"
    }

    override fun getLayoutId(): Int = R.layout.haolu_fragment_video

    /**
     * Cleared on every play and on the CLOSE_PAUSED_RAMA_PLAY_DIALOG event. It is dismissed with
     * state loss allowed, so dismissal also works after the state has been saved.
     */
    internal var mPauseDramaPlayDialog: PauseDramaPlayDialog? = null

    /**
     * Volatile because widget callbacks write it and the GlobalScope loops in pausePlay and
     * startPlay read it off the main thread.
     */
    @Volatile
    var isPlaying = false

    /**
     * Holds at most one retry loop, because pausePlay and startPlay each cancel the previous job
     * before starting their own.
     */
    var playingJob: Job? = null
    /**
     * The pending job launched on pause. Play, resume and a later pause each cancel it, so only
     * the latest one can still run.
     */
    private var dialogShowJob: Job? = null

    /**
     * Rebuilt from the callback map on each onDJXVideoPlay. onDJXVideoOver reuses it to report the
     * finished video with its duration.
     */
    internal var dramaBean: DramaBean? = null

    /**
     * Non-null once created, so initWidget returns early and repeated init events never build a
     * second widget.
     */
    internal var djxWidget: IDJXWidget? = null
    private var countTimer: CountTimer? = null

    /**
     * Synchronized so that two callers cannot both see djxWidget as null and each build a widget.
     */
    @Synchronized
    private fun initWidget() {
        Log.d(TAG, "DJXSdk.isStartSuccess() ${DJXSdk.isStartSuccess()}")
        Log.d(TAG, "VideoADManager.isDJXSDKInit ${CSJInitUtil.initDJXSuccess}")
        if (djxWidget != null) {
            return
        }
        // If either flag is false, this branch shows loading, starts initialization unless one is
        // already in progress, and returns without creating the widget.
        if (!DJXSdk.isStartSuccess() || !CSJInitUtil.initDJXSuccess) {
            showLoading("初始化...")
            if (!CSJInitUtil.initDJXIng) {
                CSJInitUtil.initDJXSdk(MyApplication.instance)
            }
            // Hides the loading indicator after 2000 ms even if the init event never arrives.
            lifecycleScope.launch {
                delay(2000)
                dismissLoading()
            }
            return
        }
        dismissLoading()
        val widgetDrawParams = DJXWidgetDrawParams.obtain().titleTopMargin(10)
            .bottomOffset(0).drawContentType(1)
            .drawChannelType(1).hideChannelName(true).hideDramaInfo(true).hideDramaEnter(true)
            .hideLikeButton(true).hideFavorButton(true)
            .showGuide(false).setEnterDelegate { context, data, height ->
                val id = data?.id ?: 0L
                // A null data and an id of 0 both end up as 0L, and in that case no navigation
                // happens.
                if (id == 0L) {
                    o.i("短剧id为空")
                    return@setEnterDelegate
                }
                "/app/DramaDetailActivity".withParams("dramaId", id)
                    .withParams("exposedTypeFrom", "13")
                    .withParams("sourceType", "CSJ")
                    .navigation()
            }.dramaFree(1).hideClose(true, null)
            .listener(object : IDJXDrawListener() {
                override fun onDJXClose() {
                    Log.d(TAG, "onDJXClose")
                    isPlaying = false
                }

                override fun onDJXPageChange(index: Int, map: MutableMap<String, Any>?) {
                    Log.d(TAG, "onDJXPageChange: $index")
                }

                override fun onDJXRefreshFinish() {
                    Log.d(TAG, "onDJXRefreshFinish")
                }

                override fun onDJXVideoCompletion(map: Map<String, Any>) {
                    Log.d(TAG, "onDJXVideoCompletion: $map")
                    isPlaying = false
                    countTimer?.destroy()
                }

                override fun onDJXVideoContinue(map: Map<String, Any>) {
                    Log.d(TAG, "onDJXVideoContinue")
                    isPlaying = true
                    countTimer?.start()
                }

                override fun onDJXVideoOver(map: Map<String, Any>) {
                    Log.d(TAG, "onDJXVideoOver $map")
                    countTimer?.destroy()
                    isPlaying = false
                    // Reports only when the last play produced an available bean. The duration
                    // "95" parses to 95, while a missing key becomes the string "null", which
                    // parses to null and so falls back to 0.
                    if (dramaBean != null && dramaBean!!.isAvailable) {
                        var totalDuration = map["video_duration"].toString().toLongOrNull() ?: 0L
                        dramaBean?.let {
                            it.totalDuration = totalDuration
                            Request.reportOverDrama(it, pageCode)
                                .request(showToast = false, successForData = DramaListFragmentInitWidgetOnDJXVideoOverClosure3x1x1())
                        }
                    }
                }

                override fun onDJXVideoPause(map: Map<String, Any>) {
                    Log.d(TAG, "onDJXVideoPause paused =${baseFragmentPause}")
                    isPlaying = false
                    countTimer?.onPause()

                    // The dialog path runs only when stopRenderAdFlag is 1, the pause does not
                    // come from this fragment's own onPause, and the activity is neither finishing
                    // nor destroyed.
                    if (viewModel.stopRenderAdFlag == 1 && !baseFragmentPause && !requireActivity().isFinishing && !requireActivity().isDestroyed && !isPlaying) {
                        // 不是暂停页状态,不是在onPause的时候
                        (activity as? MBBaseActivity<*, *>)?.baseCanTouch = false
                        // The previous job is cancelled before relaunching, so repeated pauses
                        // leave a single pending block; touch input on the base activity is
                        // disabled first.
                        dialogShowJob?.cancel()
                        dialogShowJob = lifecycleScope.launchMainCatch(
                            block = DramaListFragmentInitWidgetOnDJXVideoPauseClosure3x1(this@DramaListFragment)
                        )
                    }
                }

                override fun onDJXVideoPlay(map: Map<String, Any>) {
                    Log.d(TAG, "onDJXVideoPlay $map")
                    isPlaying = true
                    val totalDuration = map["video_duration"].toString().toLongOrNull() ?: 0L
                    // A new play dismisses any pause dialog and cancels the pending job, so a late
                    // job cannot act over playing video.
                    mPauseDramaPlayDialog?.dismissAllowingStateLoss()
                    mPauseDramaPlayDialog = null
                    dialogShowJob?.cancel()
                    dialogShowJob = null
                    // Replaced on every play. If the new bean is not available, nothing is
                    // reported and the labels keep the previous drama's values.
                    dramaBean = DramaBean.newInstance(map)
                    dramaBean?.let {
                        if (it.isAvailable) {
                            it.totalDuration = totalDuration
                            // Progress is reset to 0 before reporting the start, since the bean is
                            // fresh for this video.
                            it.currentDuration = 0
                            Request.reportStartDrama(it, pageCode)
                                .request(showToast = false, successForData = DramaListFragmentInitWidgetOnDJXVideoPlayClosure3x1x1(this@DramaListFragment))
                            binding.e.setExpandListener(DramaListFragmentInitWidgetOnDJXVideoPlayClosure3x1x2())
                            // Guarded so that an exception while setting the description does not
                            // stop the titles, episode count and click handlers from being set.
                            try {
                                binding.e.text = it.desc
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            binding.f.text = it.title
                            binding.h.text = it.title
                            // For example, total 30 gives "共30集".
                            binding.g.text = "共" + it.total + "集"
                            val goBlock = DramaListFragmentInitWidgetOnDJXVideoPlayGoBlockClosure3x1x1(it)
                            binding.a.setSingleClick(onclick = DramaListFragmentInitWidgetOnDJXVideoPlayClosure3x1x4(goBlock))
                            binding.d.setSingleClick(onclick = DramaListFragmentInitWidgetOnDJXVideoPlayClosure3x1x5(it))
                        }
                    }
                }
            })
        // The widget's fragment inherits this fragment's userVisibleHint so that both start with
        // the same visibility.
        djxWidget = DJXSdk.factory().createDraw(widgetDrawParams)
        djxWidget?.fragment?.userVisibleHint = userVisibleHint
        djxWidget?.apply {
            // If this fragment is not added, the widget stays assigned but is never attached, and
            // later initWidget calls return early because djxWidget is set.
            if (!isAdded) {
                return
            }
            // commitNow attaches the widget fragment synchronously, before initWidget returns.
            childFragmentManager.beginTransaction()
                .replace(R.id.flContainer, this.fragment)
                .commitNowAllowingStateLoss()
        }
    }

    override fun initView() {
        // Tries immediately. If the SDK is not ready, the observer retries once the event reports
        // initSuccess("CSJ"), and any other result only hides the loading indicator.
        initWidget()
        LiveEventBus.get<DramaInitEventBean>("DramaSDKInit").observe(this) {
            if (it.initSuccess("CSJ")) {
                initWidget()
            } else {
                dismissLoading()
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Any value of this event dismisses and drops the pause dialog.
        LiveEventBusKey.CLOSE_PAUSED_RAMA_PLAY_DIALOG.getBoolean().observe(this) {
            mPauseDramaPlayDialog?.dismissAllowingStateLoss()
            mPauseDramaPlayDialog = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The widget is released in onDestroy rather than onDestroyView, so it outlives view
        // recreation.
        djxWidget?.destroy()
        countTimer?.destroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(TAG, "onHiddenChanged $hidden")
        // Passed on by hand so the widget's fragment learns when this tab is shown or hidden.
        djxWidget?.fragment?.onHiddenChanged(hidden)
    }

    override fun onPause() {
        // Exceptions from super or the widget are printed instead of thrown, so lifecycle handling
        // goes on.
        try {
            super.onPause()
            Log.d(TAG, "onPause")
            djxWidget?.fragment?.onPause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        try {
            super.onResume()
            Log.d(TAG, "onResume")
            djxWidget?.fragment?.onResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Resuming cancels any pending pause job, whether or not the dialog has been shown.
        dialogShowJob?.cancel()
        dialogShowJob = null
    }

    /**
     * Returns at once if nothing is playing. Otherwise it runs the main-thread block at most
     * twice, one second apart, and stops early once isPlaying turns false: count 0 runs, count 1
     * runs, count 2 breaks.
     */
    fun pausePlay() {
        Log.d(TAG, "pausePlay1: isPlaying=${isPlaying}")
        playingJob?.cancel()
        if (!isPlaying) {
            return
        }
        var count = 0
        // GlobalScope is not tied to this fragment's lifecycle, so the job is kept in playingJob
        // for the next call to cancel.
        playingJob = GlobalScope.launch {
            while (true) {
                Log.d(TAG, "pausePlay: isPlaying=${isPlaying}")
                if (!isPlaying) {
                    break
                }
                if (count >= 2) {
                    break
                }
                withContextMain(DramaListFragmentPausePlayClosure1x1(this@DramaListFragment))
                count++
                delay(1000)
            }
        }
    }

    /**
     * Mirrors pausePlay: it returns if already playing and otherwise retries at most twice until
     * isPlaying turns true.
     */
    fun startPlay() {
        Log.d(TAG, "startPlay1: isPlaying=${isPlaying}")
        playingJob?.cancel()
        if (isPlaying) {
            return
        }
        var count = 0
        playingJob = GlobalScope.launch {
            while (true) {
                Log.d(TAG, "startPlay count = $count: isPlaying=${isPlaying}")
                if (isPlaying) {
                    break
                }
                if (count >= 2) {
                    break
                }
                withContextMain(DramaListFragmentStartPlayClosure1x1(this@DramaListFragment))
                count++
                delay(1000)
            }
        }
    }

    /**
     * This page turns on the base class's force-update config, op dialog and float view switches.
     */
    override var baseSwitchForceUpdateConfig: Boolean = true

    override var baseSwitchShowOpDialog: Boolean = true

    override var baseSwitchShowFloatView: Boolean = true
}
