/*
 * Coordinates dynamic-data dialogs through XVirtualDialog placeholders. process finds the newest
 * MBBaseActivity and queues a placeholder. It then waits for that page to resume and for the timed
 * wait to finish, and runs the remaining steps on the main thread. addLikeSignDialog queues one
 * web sign dialog at a time and caches it in SignUtils, and process later compares that cache with
 * the current dialog. onResume and onPause keep one observer of animationRefreshLiveData per
 * lifecycle owner, and all shared state sits in this singleton's mutable fields.
 */
package com.zalrotia.common.util

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.zalrotia.common.base.MBBaseActivity
import com.zalrotia.common.bean.DynamicFreshBean
import com.zalrotia.common.bean.ExtendDataBean
import com.cyvozo.base.XThemeBaseFragment
import com.cyvozo.dialog.web.XThemeWebDialog
import com.cyvozo.ext.withContextMain
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.xy.xframework.dialog.list.IBaseDialog
import com.xy.xframework.dialog.list.XVirtualDialog
import com.xy.xframework.lifecycle.ActivityManager
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

object DynamicDataListUtils {

    const val tag = "@dynamicDataList"
    const val debug = true

    /**
     * Remembers the observer registered for each owner so it can be removed later; weak keys let
     * an owner's entry go away without onPause.
     */
    private val weekMap = WeakHashMap<LifecycleOwner, Observer<DynamicFreshBean>>()

    internal val animationRefreshLiveData = MutableLiveData<DynamicFreshBean>()

    /**
     *  有动画弹窗等待展示中
     */
    var hasAnimationDialogWillShow = false

    /**
     * True while a sign dialog queued by addLikeSignDialog is pending; only its dismiss action
     * clears it, so calls in between are ignored.
     */
    var addSignFlag = false

    /**
     * Size of the dynamic data list seen by the last process call, 0 when the list is null.
     */
    var lastDynamicSize = 0

    internal fun log(msg: String) {
        if (debug) debugLog(msg, tag)
    }

    /**
     * Removes only the observer that onResume recorded for this owner; an unknown owner does
     * nothing.
     */
    fun onPause(owner: LifecycleOwner) {
        weekMap[owner]?.let {
            animationRefreshLiveData.removeObserver(it)
            weekMap.remove(owner)
        }
    }

    /**
     * Drops any earlier observer for this owner before observing again, so repeated resumes never
     * stack duplicate observers.
     */
    fun onResume(owner: LifecycleOwner, observable: Observer<DynamicFreshBean>) {
        weekMap[owner]?.let {
            weekMap.remove(owner)
            animationRefreshLiveData.removeObserver(it)
        }
        animationRefreshLiveData.observe(owner, observable)
        weekMap[owner] = observable
    }

    fun test(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launchWhenResumed(DynamicDataListUtilsTestClosure())
    }

    fun addLikeSignDialog(
        act: AppCompatActivity,
        ctx: XThemeBaseFragment<*, *>,
        web: XThemeWebDialog
    ) {
        val tag = ctx.TAG
        if (addSignFlag) {
            debugLog("$tag 上一个Web弹窗还未移除, 又添加一个!! 已忽略", DynamicDataListUtils.tag)
            return
        }
        debugLog("$tag web VirtualDialog add", DynamicDataListUtils.tag)
        // Both references are filled only after the dialog is built, because the show callback
        // takes them before these lambdas exist.
        val dismissAction = AtomicReference<(() -> Unit)?>(null)
        val signCacheFunc = AtomicReference<(() -> Unit)?>(null)
        val xVirtualDialog = XVirtualDialog().apply {
            showCurrentPageCode = ctx.pageCode
            currentActivity = act
            showCallbackList.add(
                DynamicDataListUtilsAddLikeSignDialogXvdClosure1x1(this, ctx, tag, signCacheFunc, web, dismissAction)
            )
            dismissCallbackList.add(DynamicDataListUtilsAddLikeSignDialogXvdClosure1x2(tag))
        }
        // Undoes this call's setup: frees the flag for the next sign dialog and clears the
        // SignUtils cache.
        dismissAction.set {
            addSignFlag = false
            xVirtualDialog.dismissDialog()
            SignUtils.mXThemeVirtualDialog = null
            SignUtils.mWebDialog = null
        }
        signCacheFunc.set {
            SignUtils.mXThemeVirtualDialog = xVirtualDialog
            SignUtils.mWebDialog = web
        }
        // Set before the dialog is queued; only dismissAction resets it.
        addSignFlag = true
        ctx.addPriorityDialog(xVirtualDialog, 2147479647)
    }

    suspend fun process(mExtendDataBean: ExtendDataBean) {
        log("start=${mExtendDataBean.toJsonString()}")
        lastDynamicSize = mExtendDataBean.dynamicDataList?.size ?: 0
        // Takes the latest store entry whose weak reference holds an MBBaseActivity; get() is read
        // again, so a reference cleared in between yields null and ends processing.
        val act =
            ActivityManager.getActivityStore().lastOrNull { it.get() is MBBaseActivity<*, *> }?.get()
                ?: run {
                    log("act is null")
                    return@process
                }
        if (act !is MBBaseActivity<*, *>) {
            log("act !is MBBaseActivity<*, *>(${act.javaClass.simpleName})")
            return@process
        }
        val currentDialog: IBaseDialog? = withContextMain(DynamicDataListUtilsProcessCurClosure(act))
        // The non-null check keeps a null cache from matching a null current dialog; true only
        // when the cached sign dialog is the current one.
        val signWebDialog = (SignUtils.mXThemeVirtualDialog == currentDialog) && currentDialog != null
        val signWebDialog2 = (SignUtils.mXThemeVirtualDialog2 == currentDialog) && currentDialog != null
        debugLog("signWebDialog=$signWebDialog", tag)
        debugLog("signWebDialog2=$signWebDialog2", tag)
        debugLog("act.getCurrentDialog()=${currentDialog?.javaClass?.simpleName}", tag)
        // Shared with the show callback and the wait closure; hasCallBack is set once the wait
        // below ends.
        val hasShow = AtomicReference<Boolean?>(false)
        val hasCallBack = AtomicReference<Boolean?>(false)
        val dismissFuncCached = AtomicReference<(() -> Unit)?>(null)
        val xVirtualDialog = XVirtualDialog().apply {
            currentActivity = act
            showCallbackList.add(DynamicDataListUtilsProcessXvdClosure1x1(this, hasShow, hasCallBack, dismissFuncCached))
            dismissCallbackList.add(DynamicDataListUtilsProcessXvdClosure1x2(dismissFuncCached))
        }
        // Set after construction because the dismiss callback already holds this reference.
        dismissFuncCached.set(DynamicDataListUtilsProcessClosure2(xVirtualDialog))

        withContextMain(DynamicDataListUtilsProcessClosure3(act, xVirtualDialog, signWebDialog, signWebDialog2))
        delay(300)
        // 等待页面回到前台, 页面销毁则放弃
        var isResumeState = false
        // Polls every 500 ms, e.g. a page resuming 1.2 s later is seen at the check at 1.5 s;
        // DESTROYED ends the loop with isResumeState still false.
        do {
            isResumeState = act.lifecycle.currentState == Lifecycle.State.RESUMED
            if (isResumeState) break
            delay(500)
        } while (act.lifecycle.currentState != Lifecycle.State.DESTROYED)
        if (!isResumeState) {
            log("act is DESTROYED")
            withContextMain(DynamicDataListUtilsProcessClosure4(xVirtualDialog))
            hasAnimationDialogWillShow = false
            return@process
        }
        // Waits at most 20000 ms; null means the time ran out.
        val resTimeOut = withTimeoutOrNull(20000, DynamicDataListUtilsProcessTimeResClosure(hasShow, act))
        // Marked whether or not the wait timed out.
        hasCallBack.set(true)
        if (resTimeOut == null) {
            log("has timeout 20s")
            withContextMain(DynamicDataListUtilsProcessClosure5(xVirtualDialog))
            hasAnimationDialogWillShow = false
            return@process
        }
        withContextMain(DynamicDataListUtilsProcessClosure6(mExtendDataBean, act))

        // Only when a sign dialog was current at the start and SignUtils still holds its web
        // dialog.
        if (signWebDialog || signWebDialog2) {
            SignUtils.mWebDialog?.let { webDialog ->
                withContextMain(DynamicDataListUtilsProcessClosure7x1(act, webDialog))
            }
        }

        // Reached on every path that gets past the wait.
        withContextMain(DynamicDataListUtilsProcessClosure8(xVirtualDialog))
    }
}
