/*
 * Keeps ad-related state in LiveData and ties it to a floating reward icon. checkUserAdFree
 * requests the user's ad-free status; on error it posts default configs to all three LiveData
 * fields. observeFloatView reacts to the float config with a looping PAG animation and a
 * per-second countdown. onFloatIconClick reads the ad-free bean and queues a tips dialog on the
 * newest MBBaseActivity. The check* methods only log and return false.
 */
package com.zalrotia.common.util

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.bean.AdEnableConfig
import com.zalrotia.common.bean.CheckUserAdFreeBean
import com.zalrotia.common.ext.request
import com.zalrotia.common.network.Request
import com.zalrotia.hlvideo.ui.dialog.RewardWelfareExitTipsDialog
import com.zalrotia.hlvideo.ui.dialog.RewardWelfareTipsDialog
import com.cyvozo.ext.loadPagFromAsset
import com.cyvozo.ext.withContextMain
import com.xy.common.ext.debugLog
import com.xy.xframework.base.XDialogFragment
import com.xy.xframework.dialog.list.IBaseDialogList
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.xframework.statusBar.OSUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.libpag.PAGView
import java.util.concurrent.atomic.AtomicReference

object AdIgnoreUtils {

    private const val ignoreDefault = false
    private const val ignoreAllAd = false
    /**
     * These are filled through postValue in checkUserAdFree; observeFloatView reads the float
     * config and onFloatIconClick reads the ad-free bean.
     */
    internal val mAdEnableConfig = MutableLiveData<AdEnableConfig>()
    internal val mAdFlowViewLiveData = MutableLiveData<AdFloatViewConfig>()
    val mCheckUserAdFreeBean = MutableLiveData<CheckUserAdFreeBean>()

    /**
     * The failing ad-free request cancels this job and clears it.
     */
    internal var countDownJob: Job? = null

    /**
     * 放到广告展示的位置检测
     */
    fun checkInsertAd(name: String? = null, function: (() -> Unit)? = null): Boolean {
        // The optional callback runs before the log line, and the result is false like the other
        // checks.
        if (function != null) function()
        debugLog("$name ad showed", "@AD")
        return false
    }

    /**
     * 放到广告展示的位置检测
     */
    fun checkFeedAd(name: String? = null): Boolean {
        debugLog("$name ad showed", "@AD")
        return false
    }

    /**
     * 开屏广告展示的位置检测
     */
    fun checkSplashAd(): Boolean {
        debugLog("${OSUtils.getName()} ad showed", "@AD")
        return false
    }

    /**
     * 开屏激励广告展示的位置检测
     */
    fun checkSplashTwiceAd(): Boolean {
        debugLog("${OSUtils.getName()} ad showed", "@AD")
        return false
    }

    /**
     * 检测用户是否有广告剩余
     */
    fun checkUserAdFree(
        appEnterFlag: Int = 0,
        element: (() -> Unit)? = null
    ) {
        // Holding the callback in an AtomicReference lets the error path run it once and then null
        // it, and the same slot is handed to the success handler.
        val callbackRef = AtomicReference<(() -> Unit)?>(element)
        Request.checkUserAdFree(appEnterFlag).request(
            error = {
                mAdEnableConfig.postValue(AdEnableConfig())
                mAdFlowViewLiveData.postValue(AdFloatViewConfig())
                mCheckUserAdFreeBean.postValue(CheckUserAdFreeBean())

                callbackRef.get()?.invoke()
                callbackRef.set(null)
                countDownJob?.cancel()
                countDownJob = null
            },
            successForData = AdIgnoreUtilsCheckUserAdFreeClosure2(callbackRef))
    }

    /**
     * Each emission of the float config rebinds all three views; the countdown runs in the owner's
     * lifecycleScope, so it stops when the owner is destroyed.
     */
    fun observeFloatView(owner: LifecycleOwner, root: View, pagView: PAGView, tvView: TextView) {
        mAdFlowViewLiveData.observe(owner) {
            root.isVisible = it.show
            val updateNotGetReward: () -> Unit = {
                pagView.loadPagFromAsset("pag/float_not_get.pag", mode = 1, repeatCount = -1)
                tvView.isVisible = false
                (pagView.tag as? Job)?.cancel()
            }

            // Mode 0, or an end time already in the past, shows the not-get animation with the
            // text hidden and no countdown.
            if (it.mode == 0 || it.endTime < System.currentTimeMillis()) {
                updateNotGetReward()
            } else {
                pagView.loadPagFromAsset("pag/float_get.pag", mode = 1, repeatCount = -1)
                tvView.isVisible = true
                tvView.paint.isFakeBoldText = true
                tvView.setLines(1)
                (pagView.tag as? Job)?.cancel()
                // the running countdown job is kept in the view's tag
                pagView.tag = owner.lifecycleScope.launch {
                    // The earlier job in the tag is cancelled first, so only one countdown runs
                    // per view when the config is emitted again.
                    var curTime = System.currentTimeMillis()
                    while (it.endTime > curTime) {
                        //updateUI
                        curTime = System.currentTimeMillis()
                        val countDown = it.endTime - curTime

                        val sb = StringBuilder(9)
                        // Example: countDown 3,725,000 ms gives hour 1, minute 125,000 / 60,000 =
                        // 2 and second 5,000 / 1000 = 5, shown as 01:02:05; hours of 100 or more
                        // print all their digits.
                        val hour = countDown / 3600_000L
                        if (hour <= 9) {
                            sb.append("0")
                        }
                        sb.append(hour)
                        sb.append(":")
                        val minute = countDown % 3600_000L / 60_000L
                        if (minute <= 9) {
                            sb.append("0")
                        }
                        sb.append(minute)
                        sb.append(":")
                        val second = countDown % 60_000 / 1000
                        if (second <= 9) {
                            sb.append("0")
                        }
                        sb.append(second)
                        debugLog("sb=$sb", "@CC")
                        // Only the text update is switched to the main thread; the loop and its
                        // delay stay in the launched coroutine.
                        withContextMain(AdIgnoreUtilsObserveFloatViewClosure1x1x1(tvView, sb))

                        //per second
                        delay(1000)
                    }
                    // Once the end time has passed, the icon goes back to the not-get state on the
                    // main thread.
                    withContextMain(AdIgnoreUtilsObserveFloatViewClosure1x1x2(updateNotGetReward))
                }
            }
            // The click handler is attached again on every emission.
            root.setSingleClick(onclick = AdIgnoreUtilsObserveFloatViewClosure1x2)
        }
    }

    internal fun onFloatIconClick(showStart: Boolean) {
        // Nothing happens until an ad-free bean has been posted or while no MBBaseActivity is in
        // the store.
        val bean = mCheckUserAdFreeBean.value ?: return
        // the most recent activity that can show the dialogs
        val reference = ActivityManager.activityStore.lastOrNull { it.get() is MBBaseActivity<*, *> } ?: return
        val activity = reference.get()
        if (activity is MBBaseActivity<*, *>) {
            // Dialog choice: firstRewardFlag 0 picks tips type 5; otherwise a positive
            // stillDelayCount (null counts as 0) picks type 1; otherwise type 2 becomes an exit
            // dialog. A missing list or type shows nothing.
            if (bean.firstRewardFlag == 0) {
                bean.tipsDialogList?.firstOrNull { it.dialogType == 5 }?.let { vo ->
                    (activity as IBaseDialogList).addPriorityDialog(
                        RewardWelfareTipsDialog.newInstance(vo),
                        2147483147,
                        showStart
                    )
                }
            } else if ((bean.stillDelayCount ?: 0) > 0) {
                bean.tipsDialogList?.firstOrNull { it.dialogType == 1 }?.let { vo ->
                    (activity as IBaseDialogList).addPriorityDialog(
                        RewardWelfareTipsDialog.newInstance(vo),
                        2147483147,
                        showStart
                    )
                }
            } else {
                bean.tipsDialogList?.firstOrNull { it.dialogType == 2 }?.let { vo ->
                    val list = activity as IBaseDialogList
                    val fragment: XDialogFragment<*, *> = RewardWelfareExitTipsDialog.newInstance(vo)
                    // Only when showStart is false does the exit dialog get a show callback; all
                    // three branches queue with the same priority.
                    if (!showStart) {
                        fragment.addShowCallback(AdIgnoreUtilsOnFloatIconClickClosure1x6x1x1)
                    }
                    list.addPriorityDialog(fragment, 2147483147, showStart)
                }
            }
        }
    }
}
