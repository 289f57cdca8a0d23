/*
 * Keeps a priority queue of IBaseDialog instances for one activity and shows them one at a time
 * through currentDialog. addDialog inserts each dialog by dialogLevel and may start showDialog,
 * either at once or after a one-second delay. showDialog takes the head of the queue, checks its
 * page code against the current page and attaches the shared show and dismiss callbacks before
 * showing it. When the queue is empty, or the activity is destroyed, onAllDismissBlock runs once
 * and is then cleared. tryShowDialog keeps re-showing a current dialog that reports it is not
 * shown, and most queue mutations are @Synchronized on this instance.
 */
package com.xy.xframework.dialog.list

import android.os.Looper
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.xy.xframework.extensions.isNull
import com.xy.xframework.lifecycle.ActivityManager

import java.util.Collections

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class XDialogListUtil(val activity: AppCompatActivity, val Tag: String = "DialogListUtil") {
    /**
     * Ordered from highest to lowest dialogLevel; a dialog with the same level as existing entries
     * goes after them, so equal levels keep insertion order.
     */
    var dialogList: MutableList<IBaseDialog> = Collections.synchronizedList(mutableListOf<IBaseDialog>())
    /**
     * These callbacks are attached to a dialog only when showDialog makes it current, so callbacks
     * added later do not reach a dialog that is already showing.
     */
    var dismissCallbackList: MutableList<(() -> Unit)?> = Collections.synchronizedList(mutableListOf())
    var showCallbackList: MutableList<(() -> Unit)?> = Collections.synchronizedList(mutableListOf())
    /**
     * Nulled after each call, so each assigned block fires at most once.
     */
    var onAllDismissBlock: (() -> Unit)? = null

    var mLifecycleObserver: DefaultLifecycleObserver? =
        object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // The observer removes itself, then drops the queue and the current dialog without
                // dismissing either.
                mLifecycleObserver?.let { activity.lifecycle.removeObserver(it) }
                dialogList.clear()
                currentDialog = null
                onAllDismissBlock?.invoke()
                onAllDismissBlock = null
            }
        }

    init {
        activity.runOnUiThread {
            // runOnUiThread runs this at once on the main thread, or posts it there from any other
            // thread.
            activity.lifecycle.addObserver(mLifecycleObserver!!)
        }
    }

    /**
     * A non-null job means a retry loop is already running; tryShowDialog uses it as a guard
     * against starting a second loop.
     */
    @Volatile
    private var tryShowJob:Job? = null
    @Volatile
    var currentDialog: IBaseDialog? = null



    @Synchronized
    fun removeDialog(className: String): Int {
        // Removes every queued dialog whose simple class name matches and returns the lowest index
        // removed, or -1 if none matched; for [A, B, A] and "A" it removes index 2, then 0, and
        // returns 0.
        var removeIndex = -1
        try {
            // The loop walks backwards so that removeAt does not shift entries that have not been
            // visited yet.
            for (k in dialogList.size - 1 downTo 0) {
                if (dialogList[k].javaClass.simpleName == className) {
                    removeIndex = k
                    dialogList.removeAt(k)
                }
            }
        } catch (e: Exception) {
        }
        return removeIndex
    }

    @Synchronized
    fun removeDialog(baseDialog: IBaseDialog?): Int {
        // Same as the class-name version but matches by equality; a null argument matches nothing
        // and returns -1.
        var removeIndex = -1
        try {
            for (k in dialogList.size - 1 downTo 0) {
                if (dialogList[k] == baseDialog) {
                    removeIndex = k
                    dialogList.removeAt(k)
                }
            }
        } catch (e: Exception) {
        }
        return removeIndex
    }


    //新增dialog到队列中 则当前弹窗也会受队列控制
    //dialogLevel 弹窗层级 层级越多 越靠前
    @Synchronized
    fun addDialog(
        interceptor: IBaseDialog?,
        dialogLevel: Int? = null,
        showStartNow: Boolean = false,
        canShow: Boolean = true,
        onlyDialog: Boolean = false
    ) {
        // Any other thread gets an exception.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw Exception("addDialog 要在主线程")
        }

        // With onlyDialog, a dialog is dropped when the queue or currentDialog already holds one
        // with the same simple class name.
        if (onlyDialog) {
            //不添加已有dialog
            if (getDialogByClass(interceptor?.javaClass?.simpleName) == null
                && currentDialog?.javaClass?.simpleName != interceptor?.javaClass?.simpleName
            ) {
                //不含 此 dialog
            } else {
                Log.d(
                    Tag,
                    "addDialog 只允许一个dialog = ${interceptor?.javaClass?.simpleName}, curDialog = ${currentDialog?.javaClass?.simpleName}"
                )
                return
            }
        }

        if (interceptor != null) {
            if (dialogLevel != null) {
                interceptor.dialogLevel = dialogLevel
            }
            interceptor.addDismissCallback(XDialogListUtilAddDialogDismissCallbackClosure1x1(interceptor, this))
            interceptor.addDialogTime = System.currentTimeMillis()

            // Finds the first entry with a strictly lower level; for levels [5, 3, 3], a new 4
            // goes in at index 1 and a new 3 is appended at index 3.
            var isAdd = false
            var index = 0
            for (dialog in dialogList) {
                if (interceptor.dialogLevel > dialog.dialogLevel) {
                    isAdd = true
                    break
                }
                index++
            }
            if (isAdd) {
                dialogList.add(index, interceptor)
            } else {
                dialogList.add(interceptor)
            }
        }
        Log.d(
            Tag,
            "addDialog dialog = ${interceptor?.javaClass?.simpleName}, canShow = $canShow, showStart = $showStartNow, dialogList.size = ${dialogList.size}"
        )
        if (canShow) {
            if (showStartNow) {
                showDialog()
            } else if (dialogList.size == 1 || (dialogList.size > 1 && currentDialog == null)) {
                Log.d(Tag, "addDialog delay 1000 showDialog")
                (activity as? IBaseDialogList)?.baseCanTouch = false
                // Launched in the activity's lifecycleScope, so the delay is cancelled if the
                // activity is destroyed first.
                activity.lifecycleScope.launch {
                    delay(1000)
                    showDialog()
                }
            }
        }
    }


    //获取dialog
    @Synchronized
    fun getDialogByClass(className: String?): IBaseDialog? {
        // Scans from the end, so the match returned is the lowest-priority one with that name.
        for (k in dialogList.size - 1 downTo 0) {
            if (dialogList[k].javaClass.simpleName == className) {
                return dialogList[k]
            }
        }
        return null
    }

    fun addDismissCallback(callback: (() -> Unit)?) {
        dismissCallbackList.add(callback)
    }

    fun addShowCallback(callback: (() -> Unit)?) {
        showCallbackList.add(callback)
    }

    fun clearDismissCallback() {
        dismissCallbackList.clear()
    }

    fun clearShowCallback() {
        showCallbackList.clear()
    }

    @Synchronized
    fun clearSuspendDialog() {
        // Clears isSuspend on every queued dialog and on the current one, then dismisses the
        // current one.
        for (dialog in dialogList) {
            dialog.isSuspend = false
        }
        currentDialog?.isSuspend = false
        currentDialog?.dismissDialog()
    }

    fun dismissCurDialog() {
        currentDialog?.isSuspend = false
        currentDialog?.dismissDialog()
    }

    @Synchronized
    fun showDialog() {
        (activity as? IBaseDialogList)?.baseCanTouch = true
        // While a dialog is current, no new one is taken from the queue; the current one is only
        // re-shown.
        if (currentDialog != null) {
            tryShowDialog()
            return
        }

        tryShowJob?.cancel()
        tryShowJob = null

        // If the queue is empty, the chain is finished and onAllDismissBlock fires.
        val dialog = dialogList.removeFirstOrNull()
        if (dialog == null) {
            currentDialog = null
            dialogList.clear()
            onAllDismissBlock?.invoke()
            onAllDismissBlock = null
            return
        }
        Log.d(
            Tag,
            "showDialog dialogList.size = ${dialogList.size} dialog = ${dialog.javaClass.simpleName} curDialog = ${currentDialog?.javaClass?.simpleName}"
        )
        currentDialog = dialog

        // Falls back to ActivityManager.lastTwo when the current activity does not implement
        // IBaseDialogList.
        var curActivity = ActivityManager.currentActivity
        if (curActivity !is IBaseDialogList) {
            curActivity = ActivityManager.lastTwo
        }

        val pageCode = (curActivity as? IBaseDialogList)?.getPageCode()
        val curDialogPageCode = dialog.showCurrentPageCode
        Log.d(Tag, "curActivity = $curActivity, showCurrentPageCode= ${curDialogPageCode}, pageCode= ${pageCode}")
        // A dialog without a page code shows on any page. Otherwise the page code must match and
        // the resolved activity must be this one. If not, the dialog is dismissed without being
        // shown, and it stays as currentDialog.
        if (curDialogPageCode.isNull()) {
            //该弹窗为 通用弹窗 不需要判断
        } else if (curDialogPageCode != pageCode || curActivity != activity) {
            //判断是不是当前页面 不是就关闭Dialog
            Log.d(Tag, "PageCode不一致关闭弹窗")
            dialog.dismissDialog()
            return
        }

        showCallbackList.forEach { callback ->
            currentDialog?.addShowCallback(callback)
        }
        dismissCallbackList.forEach { callback ->
            currentDialog?.addDismissCallback(callback)
        }

        currentDialog?.showDialog(activity)
        Log.d(
            Tag,
            "showDialog OK currentDialog = ${currentDialog?.javaClass?.simpleName}, dialogUniqueId = ${currentDialog?.dialogUniqueId}"
        )

    }

    @Synchronized
    fun removeAllDialog() {
        // Clears the current dialog's dismiss callbacks before dismissing it and then nulls
        // currentDialog; onAllDismissBlock is not called here.
        if (dialogList.isNotEmpty()) {
            synchronized(dialogList) {
                Log.d(Tag, "removeAllDialog dialogList.size = ${dialogList.size}, currentDialog=${currentDialog?.javaClass?.simpleName}")
                dialogList.clear()
            }
        }
        currentDialog?.clearDismissCallback()
        currentDialog?.dismissDialog()
        currentDialog = null
    }

    @Synchronized
    fun tryShowDialog() {
        Log.d(
            Tag,
            "tryShowDialog tryShowJob = $tryShowJob,currentDialog = ${currentDialog?.javaClass?.simpleName}, isShown  = ${currentDialog?.isShown}"
        )
        if(tryShowJob != null) {
            return
        }
        // launchWhenResumed pauses the loop while the activity is not resumed. The loop ends once
        // the current dialog reports it is shown, there is no current dialog, or the activity is
        // finishing or destroyed.
        tryShowJob = activity.lifecycleScope.launchWhenResumed {
            var tryCount = 0
            while (currentDialog?.isShown == false && !activity.isFinishing && !activity.isDestroyed) {
                try {
                    if (currentDialog is DialogFragment) {
                        val mbDialog = currentDialog as DialogFragment
                        Log.d(
                            Tag,
                            "tryShowDialog mbDialog= ${mbDialog.javaClass.simpleName}, isShowing  = ${mbDialog.dialog?.isShowing}, tryCount = $tryCount"
                        )
                        // For a DialogFragment, only its inner Dialog is re-shown; the fragment
                        // itself is not added again.
                        if(mbDialog.dialog != null && mbDialog.dialog?.isShowing == false) {
                            mbDialog.dialog?.show()
                        }
                        tryCount++
                    } else if(currentDialog?.isShown == false) {
                        currentDialog?.showDialog(activity)
                        tryCount++
                    }
                    delay(1000)
                    Log.d(Tag, "tryShowDialog currentDialog = ${currentDialog?.javaClass?.simpleName}, isShown = ${currentDialog?.isShown}, tryCount = $tryCount ")
                    // tryCount is checked after the one-second wait, so the ninth attempt (9 > 8)
                    // dismisses the dialog, after about nine seconds of resumed time.
                    if (tryCount > 8) {
                        // too many attempts: give up on the current dialog
                        currentDialog?.dismissDialog()
                        tryShowJob = null
                        break
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    currentDialog?.dismissDialog()
                    tryShowJob = null
                    return@launchWhenResumed
                }
            }

            // Clearing the job lets a later tryShowDialog start a new loop.
            tryShowJob = null
        }
    }
}
