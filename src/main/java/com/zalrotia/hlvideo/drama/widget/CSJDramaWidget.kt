/*
 * Wraps the SDK's drama-detail player behind IDramaWidget. initWidget builds a detail config with
 * an unlock listener and a playback listener, then creates the widget whose fragment the host
 * displays. Playback callbacks copy duration and episode index into the shared dramaBean, update
 * isPlaying and forward events to mWidgetListener. Unlocking runs in two steps: unlockFlowStart
 * confirms an ad unlock with an episode count, then showCustomAd stores a one-shot callback that
 * checkUnlock answers, either right away or after the listener's showAdIfNeeded reports a reward.
 * startPlay and pausePlay toggle playback by synthesizing a tap, guarded by isPlaying and a shared
 * click debounce.
 */
package com.zalrotia.hlvideo.drama.widget

import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.zalrotia.common.ext.request
import com.zalrotia.common.network.Request
import com.zalrotia.hlvideo.bean.DramaBean
import com.cyvozo.ext.performClick
import com.cyvozo.ext.isNull
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.mLastClickMills

import kotlin.math.max
import kotlin.random.Random

class CSJDramaWidget : IDramaWidget {
    /**
     * Assigned only at the end of a successful initWidget and stays null when validation fails, so
     * every widget-backed method below falls back through a safe call to its default.
     */
    private var djxWidget: IDJXWidget? = null
    val TAG = "CSJDramaWidget"

    private var mActivity: AppCompatActivity? = null
    private var dramaBean: DramaBean? = null
    private var dramaContainer: View? = null
    /**
     * Written by the SDK playback callbacks, setPlaying and onDestroy, and read by startPlay and
     * pausePlay to decide whether a tap is needed; volatile so a write made on a callback thread
     * is seen by the calling thread.
     */
    @Volatile
    private var isPlaying: Boolean = false

    private var mWidgetListener: DramaWidgetListener? = null
    /**
     * One-shot handle for a pending custom-ad unlock: stored by showCustomAd, answered in
     * checkUnlock and then cleared, and also cleared on a drama switch so a request from the
     * previous drama is never answered.
     */
    private var unlockCallback: IDJXDramaUnlockListener.CustomAdCallback? = null

    override fun initWidget(
        activity: AppCompatActivity,
        drama: DramaBean,
        containerView: View,
        callback: ((Boolean) -> Unit)?
    ) {
        // These fields are stored before validation, so even when the callback receives false the
        // getters still return this activity, drama and container.
        mActivity = activity
        dramaBean = drama
        dramaContainer = containerView
        val csjDrama = drama.toDJXDrama()
        // A drama that cannot be converted, has id 0 or fails the title check gets false and no
        // widget is created.
        if (csjDrama == null || csjDrama.id == 0L || csjDrama.title.isNull()) {
            callback?.invoke(false)
            return
        }
        // Free episodes handed to the SDK are the larger of the minimum unlock index and the
        // drama's own free count (default 1); e.g. min index 3 with freeSet 5 gives 5, min index 4
        // with freeSet null gives 4.
        var freeSet = max(drama.getMinUnlockIndex(), drama.freeSet ?: 1)
        Log.d(TAG, "unlockFlowStart: freeSet = $freeSet}")
        val config = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_SPECIFIC,
            freeSet,
            object : IDJXDramaUnlockListener {
                override fun showCustomAd(
                    drama: DJXDrama,
                    callback: IDJXDramaUnlockListener.CustomAdCallback
                ) {
                    // Kept so checkUnlock, here or later from onDJXVideoPlay, can answer it with
                    // onShow and onRewardVerify.
                    unlockCallback = callback
                    Log.d(TAG, "showCustomAd: index = ${drama.index}")
                    checkUnlock(drama.index)
                }


                /**
                 * 当⻓视频需要解锁时被调⽤
                 */
                override fun unlockFlowStart(
                    drama: DJXDrama,
                    callback: IDJXDramaUnlockListener.UnlockCallback,
                    extraMap: Map<String, Any>?
                ) {
                    // Episodes unlocked in one go: the gap from the current episode to the minimum
                    // unlock index, but never fewer than unLockSet (default 1); e.g. min index 10,
                    // current 4, unLockSet 2 gives max(6, 2) = 6, while current 12 gives max(-2,
                    // 2) = 2.
                    val unLockSet = max(
                        (dramaBean?.getMinUnlockIndex() ?: 1) - drama.index,
                        dramaBean?.unLockSet ?: 1
                    )
                    Log.d(TAG, "unlockFlowStart: unLockSet = $unLockSet, $drama, ${extraMap?.toString()}")
                    //走入广告解锁流程
                    callback.onConfirm(
                        DJXDramaUnlockInfo(
                            drama.id,
                            unLockSet,
                            DJXDramaUnlockMethod.METHOD_AD,
                            false
                        )
                    )
                }

                /**
                 * 解锁流程结束
                 */
                override fun unlockFlowEnd(
                    drama: DJXDrama,
                    errCode: IDJXDramaUnlockListener.UnlockErrorStatus?,
                    extraMap: Map<String, Any>?
                ) {
                    Log.d(TAG, "unlockFlowEnd: $drama, code: $errCode, map: $extraMap")
                    // A null status counts as success and nothing is reported.
                    if (errCode == null) return
                    dramaBean?.let {
                        // let is inline, so this return leaves unlockFlowEnd entirely; only
                        // episodes for which isFreeUnlock is true are reported.
                        if (it.isFreeUnlock(drama.index).not()) return
                        val msg = when (errCode) {
                            IDJXDramaUnlockListener.UnlockErrorStatus.ERROR_AD_ERROR -> "广告错误"
                            IDJXDramaUnlockListener.UnlockErrorStatus.ERROR_AD_NOT_SHOWN -> "广告未展示错误"
                            IDJXDramaUnlockListener.UnlockErrorStatus.ERROR_PAY -> "支付错误"
                            IDJXDramaUnlockListener.UnlockErrorStatus.ERROR_REQUEST_ERROR -> "请求错误"
                            else -> "未知错误"
                        }
                        // The report identifies the drama by dramaBean's id, source type and
                        // title, while the message carries the SDK drama's id and episode status
                        // list; it is sent without a toast.
                        val message = "${msg}:id=${drama.id}, episodeStatusList=${drama.episodeStatusList}"
                        Request.videoLockErrorReport(
                            dramaBean?.id.toString(),
                            dramaBean?.sourceType,
                            dramaBean?.title,
                            message
                        ).request(showToast = false, successForData = CSJDramaWidgetInitWidgetDetailConfigUnlockFlowEndClosure1x1())
                    }
                }
            },
        )
            .hideMore(true)//是否展示右上角的更多按钮（投诉和分享）
            .hideRewardDialog(true)//是否隐藏解锁弹窗
            .hideCellularToast(true)//是否关闭流量播放弹窗
            .hideBack(true, null)//是否在顶部播放器层展示返回按钮，传递null代表不做点击处理
            .hideTopInfo(true)//隐藏标题
            .hideLikeButton(true)//隐藏点赞按钮
            .hideFavorButton(true)//隐藏收藏按钮
            .infiniteScrollEnabled(!drama.singleEpisode)
            .hideBottomInfo(true)
            .setBottomOffset(0)
            .setScriptTipsTopMargin(0)
            .listener(object : IDJXDramaListener() {
                // A missing "index" key becomes the string "null" because toString is called on a
                // nullable value; here it is only logged.
                override fun onDJXPageChange(position: Int, extraMap: MutableMap<String, Any>?) {
                    super.onDJXPageChange(position, extraMap)
                    val index = extraMap?.get("index").toString()
                    Log.d(TAG, "onDJXPageChange: position=$position, index=$index,$extraMap")
                }

                override fun onDJXClose() {
                    super.onDJXClose()
                    Log.d(TAG, "onDJXClose")
                    // Clearing the flag lets a later startPlay send a tap again.
                    isPlaying = false
                    mWidgetListener?.onPageClose()
                }

                override fun onDJXVideoPause(map: MutableMap<String, Any>?) {
                    super.onDJXVideoPause(map)
                    isPlaying = false
                    Log.d(TAG, "onDJXVideoPause: isPlaying=$isPlaying, $map")
                    // The reported duration is multiplied by 1000 before storing, e.g. "45"
                    // becomes 45000; a value that does not parse as a number stores 0.
                    val videoDuration = map?.get("video_duration").toString()
                    if (videoDuration.isNull().not()) {
                        dramaBean?.totalDuration =
                            videoDuration.toLongOrNull()?.times(1000) ?: 0L
                    }
                    val index = map?.get("index").toString()
                    if (index.isNull().not()) {
                        // index and episodeNumber are set from the same parse; a value that does
                        // not parse falls back to 1.
                        dramaBean?.index = index.toIntOrNull() ?: 1
                        dramaBean?.episodeNumber = index.toIntOrNull() ?: 1
                    }
                    // The listener hears about the event only when the bean reports itself
                    // available.
                    dramaBean?.let {
                        if (it.isAvailable) {
                            mWidgetListener?.onVideoPlayPause(it)
                        }
                    }
                }

                override fun onDJXVideoPlay(extraMap: MutableMap<String, Any>?) {
                    super.onDJXVideoPlay(extraMap)
                    isPlaying = true
                    Log.d(TAG, "onDJXVideoPlay: isPlaying=$isPlaying, $extraMap")
                    val videoDuration = extraMap?.get("video_duration").toString()
                    if (videoDuration.isNull().not()) {
                        dramaBean?.totalDuration =
                            videoDuration.toLongOrNull()?.times(1000) ?: 0L
                    }
                    val index = extraMap?.get("index").toString()
                    if (index.isNull().not()) {
                        dramaBean?.index = index.toIntOrNull() ?: 1
                        dramaBean?.episodeNumber = index.toIntOrNull() ?: 1
                    }
                    dramaBean?.let {
                        if (it.isAvailable) {
                            mWidgetListener?.onVideoPlayStart(it)
                        }
                    }
                    // Runs on every play start; when no custom-ad request is pending,
                    // unlockCallback is null so onShow and onRewardVerify are skipped, but
                    // isNeedBlock is still asked and may start showAdIfNeeded.
                    checkUnlock(dramaBean?.index ?: 1)
                }

                override fun onDJXSeekTo(position: Int, time: Long) {
                    super.onDJXSeekTo(position, time)
                    Log.d(TAG, "onDJXSeekTo: position=$position , time=$time")
                    // Passes dramaBean's stored index (0 without a bean), not the SDK's position
                    // argument, together with the seek time.
                    mWidgetListener?.onVideoSeekTo(dramaBean?.index ?: 0, time)
                }

                override fun onDJXVideoContinue(extraMap: MutableMap<String, Any>?) {
                    super.onDJXVideoContinue(extraMap)
                    isPlaying = true
                    Log.d(TAG, "onDJXVideoContinue: isPlaying=$isPlaying, $extraMap")
                    val videoDuration = extraMap?.get("video_duration").toString()
                    if (videoDuration.isNull().not()) {
                        dramaBean?.totalDuration =
                            videoDuration.toLongOrNull()?.times(1000) ?: 0L
                    }
                    val index = extraMap?.get("index").toString()
                    if (index.isNull().not()) {
                        dramaBean?.index = index.toIntOrNull() ?: 1
                        dramaBean?.episodeNumber = index.toIntOrNull() ?: 1
                    }
                    dramaBean?.let {
                        if (it.isAvailable) {
                            mWidgetListener?.onVideoPlayContinue(it)
                        }
                    }
                }

                override fun onDJXVideoCompletion(extraMap: MutableMap<String, Any>?) {
                    super.onDJXVideoCompletion(extraMap)
                    isPlaying = false
                    Log.d(TAG, "onDJXVideoCompletion: isPlaying=$isPlaying,$extraMap")
                    val videoDuration = extraMap?.get("video_duration").toString()
                    if (videoDuration.isNull().not()) {
                        dramaBean?.totalDuration =
                            videoDuration.toLongOrNull()?.times(1000) ?: 0L
                    }
                    val index = extraMap?.get("index").toString()
                    if (index.isNull().not()) {
                        // Unlike the play, pause and continue callbacks, an index that does not
                        // parse falls back to 0 here.
                        dramaBean?.index = index.toIntOrNull() ?: 0
                        dramaBean?.episodeNumber = index.toIntOrNull() ?: 0
                    }
                    dramaBean?.let {
                        if (it.isAvailable) {
                            mWidgetListener?.onVideoPlayCompletion(it)
                        }
                    }
                }

                override fun onDJXVideoOver(extraMap: MutableMap<String, Any>?) {
                    super.onDJXVideoOver(extraMap)
                    // Only the flag and the listener are touched; duration and index keep the
                    // values from the last play event.
                    isPlaying = false
                    Log.d(TAG, "onDJXVideoOver: isPlaying = $isPlaying, $extraMap")
                    dramaBean?.let {
                        if (it.isAvailable) {
                            mWidgetListener?.onVideoPlayOver(it)
                        }
                    }
                }

                override fun onDJXRequestStart(map: MutableMap<String, Any>?) {
                    super.onDJXRequestStart(map)
                    Log.d(TAG, "onDJXRequestStart:$map")
                }

                override fun onDJXRequestFail(
                    code: Int,
                    msg: String?,
                    extraParams: MutableMap<String, Any>?
                ) {
                    super.onDJXRequestFail(code, msg, extraParams)
                    // A failed request leaves nothing playing, so the flag is cleared before the
                    // failure is forwarded unchanged.
                    isPlaying = false
                    Log.d(TAG, "onDJXRequestFail:code=$code, msg=$msg, $extraParams")
                    mWidgetListener?.onVideoRequestFail(code, msg, extraParams)
                }

                override fun onDramaSwitch(map: Map<String, Any>?) {
                    Log.d(TAG, "onDramaSwitch: $map")
                    // Dropping the pending unlock callback keeps checkUnlock from answering a
                    // request made for the drama being left; the listener gets a new bean built
                    // from the switch map.
                    unlockCallback = null
                    mWidgetListener?.onDramaSwitch(DramaBean.newInstance(map))
                }

            })
 
        // the SDK takes the start position in seconds
        val currentDurationMills = if (drama.singleEpisode) {
            ((drama.currentDuration ?: 0L) / 1000).toInt()
        } else {
            0
        }
        // Start position: for a single-episode drama currentDuration in ms is cut to whole
        // seconds, e.g. 125500 becomes 125; a multi-episode drama starts at 0 from drama.index.
        djxWidget = DJXSdk.factory().createDramaDetail(
            DJXWidgetDramaDetailParams.obtain(
                drama.id, drama.index,
                config
            )
                .currentDuration(currentDurationMills)
        )
        // Success is reported only after the widget exists, so its fragment can be attached from
        // here on.
        callback?.invoke(true)
    }


    /**
     * Returns true when less than ignoreTime ms have passed since mLastClickMills, which startPlay
     * and pausePlay also update; e.g. a tap 500 ms ago with 800 blocks, 900 ms ago does not. An
     * exception is logged and counts as not quick.
     */
    private fun quickClick(ignoreTime: Int = 600): Boolean {
        try {
            val times = System.currentTimeMillis() - mLastClickMills
            if (times < ignoreTime) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * @param index 要检查解锁的剧集号
     */
    private fun checkUnlock(index: Int) {
        // A random value in [1.0, 8.0) is formatted and passed to onShow on each call, so repeated
        // checks show different values.
        val dPrice = Random.nextDouble(7.0) + 1
        //调用 callback#onShow 回调展示CustomAdMode
        unlockCallback?.onShow("${dPrice.format2F()}")
        // With no listener this is false and the unlock is granted at once.
        val isNeedBlock = mWidgetListener?.isNeedBlock(dramaBean, index, null) ?: false
        Log.d(TAG, "checkUnlock: isNeedBlock=$isNeedBlock, index = $index")
        if (isNeedBlock) {
            Log.d(TAG, "showAdIfNeeded")
            mWidgetListener?.showAdIfNeeded(dramaBean, index,
                object : DramaWidgetCallback {
                    override fun onDramaRewardArrived(isRewardValid: Boolean) {
                        // The ad's reward validity is passed through unchanged, then the callback
                        // is cleared so the SDK is answered once.
                        unlockCallback?.onRewardVerify(DJXRewardAdResult(isRewardValid))
                        unlockCallback = null
                    }

                }
            )
        } else {
            // No block needed: a valid reward is reported so the SDK unlocks without showing an
            // ad.
            unlockCallback?.onRewardVerify(DJXRewardAdResult(true))
            unlockCallback = null
        }
    }

    override fun getDramaContainer(): View? {
        return dramaContainer
    }

    override val fragment: Fragment?
        get() = djxWidget?.fragment


    override fun isPlaying(): Boolean {
        return isPlaying
    }

    override fun getMActivity(): AppCompatActivity? {
        return mActivity
    }

    override fun getCurrentDramaIndex(): Int {
        return try {
            // No widget yields 1; if reading the SDK index throws, the bean's stored index is
            // used, or 1 without a bean.
            djxWidget?.currentDramaIndex ?: 1
        } catch (e: Exception) {
            e.printStackTrace()
            dramaBean?.index ?: 1
        }
    }

    override fun getDramaBean(): DramaBean? {
        return dramaBean
    }

    override fun setDramaContainer(dramaContainer: View?) {
        this.dramaContainer = dramaContainer
    }

    override fun onBackPressed(): Boolean {
        // Without a widget, back is always allowed.
        return djxWidget?.canBackPress() ?: true
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy: isPlaying=$isPlaying,")
        // The widget is destroyed but the reference is kept; clearing the flag lets a later
        // startPlay tap again.
        djxWidget?.destroy()
        isPlaying = false
    }

    override fun onResume() {
        try {
            // The SDK fragment's lifecycle and visibility are driven by hand from the host; any
            // exception is logged and ignored.
            fragment?.onResume()
            fragment?.userVisibleHint = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        try {
            fragment?.onPause()
            fragment?.userVisibleHint = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun refresh() {
        djxWidget?.refresh()
    }

    override fun setCurrentDramaIndex(index: Int) {
        try {
            djxWidget?.currentDramaIndex = index
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setDramaBean(dramaBean: DramaBean?) {
        this.dramaBean = dramaBean
    }

    override fun setDramaListener(listener: DramaWidgetListener?) {
        mWidgetListener = listener
        // Non-empty episode lists are forwarded and empty ones dropped; mWidgetListener is read
        // when the result arrives, so a listener set later receives it instead.
        requestEpisodeNumList {
            if (it.isNotEmpty()) {
                mWidgetListener?.onVideoEpisodeNumList(it)
            }
        }
    }

    override fun setMActivity(mActivity: AppCompatActivity?) {
        this.mActivity = mActivity
    }

    override fun setPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
    }

    override fun startPlay() {
        try {
            Log.d(TAG, "startPlay1: isPlaying=${isPlaying()} mActivity=${mActivity?.javaClass?.canonicalName}")
            // Already playing means nothing to do, since the same tap used here would pause.
            if (isPlaying) return
            // Taps closer than 800 ms after the last start or pause are ignored and only logged.
            if (quickClick(800).not()) {
                val view = getDramaContainer()
                Log.d(TAG, "startPlay1: isPlaying=${isPlaying()} view.width=${view?.width}")
                if (view != null && view.width > 0) {
                    Log.d(TAG, "startPlay1: isPlaying=${isPlaying()} view.performClick()")
                    // A down event at the container's centre followed by an up copy of it forms a
                    // single tap, which the player handles as a play/pause toggle.
                    var motionEvent = MotionEvent.obtain(
                        SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
                        (view.width / 2).toFloat(), (view.height / 2).toFloat(), 0
                    )
                    view.dispatchTouchEvent(motionEvent)
                    val motionEvent1: MotionEvent = MotionEvent.obtain(motionEvent)
                    motionEvent1.action = MotionEvent.ACTION_UP
                    view.dispatchTouchEvent(motionEvent1)
                } else {
                    // Used when the container is missing or not yet laid out (width 0).
                    getMActivity()?.performClick()
                }
                // Stamped after either path, opening the 800 ms window in which both startPlay and
                // pausePlay are ignored.
                mLastClickMills = System.currentTimeMillis()
            } else {
                Log.d(TAG, "startPlay1:  mLastClickMills =${mLastClickMills}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun pausePlay() {
        try {
            Log.d(TAG, "pausePlay1: isPlaying=${isPlaying()} mActivity=${mActivity?.javaClass?.canonicalName}")
            // Mirror of startPlay: nothing to do when the flag already says paused.
            if (isPlaying.not()) return
            if (quickClick(800).not()) {
                val view = getDramaContainer()
                Log.d(TAG, "pausePlay1: isPlaying=${isPlaying()} view.width=${view?.width}")
                // Same centre tap as startPlay; the isPlaying guard above is the only thing
                // deciding that this tap means pause.
                if (view != null && view.width > 0) {
                    Log.d(TAG, "pausePlay1: isPlaying=${isPlaying()} view.performClick()")
                    var motionEvent = MotionEvent.obtain(
                        SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
                        (view.width / 2).toFloat(), (view.height / 2).toFloat(), 0
                    )
                    view.dispatchTouchEvent(motionEvent)
                    val motionEvent1: MotionEvent = MotionEvent.obtain(motionEvent)
                    motionEvent1.action = MotionEvent.ACTION_UP
                    view.dispatchTouchEvent(motionEvent1)
                } else {
                    getMActivity()?.performClick()
                }
                mLastClickMills = System.currentTimeMillis()
            } else {
                Log.d(TAG, "pausePlay1:  mLastClickMills =${mLastClickMills}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
