/*
 * Default methods track a dialog's lifecycle. onShow marks the dialog shown, stores the activity
 * and stamps the show time. If the activity implements IBaseDialogList, onShow registers the
 * dialog there; it then runs the one-shot show callbacks and the global listeners. dismissDialog
 * undoes these steps under a lock. Priority dialogs go into a child XDialogListUtil queue, created
 * lazily from currentActivity, so showDialog or onShow must run before addPriorityDialog.
 */
package com.xy.xframework.dialog.list

import android.os.Looper
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity

import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.mLastClickMills

import f.k.a.o

import java.util.Collections

interface IBaseDialog {
    // 显示时的当前页面code
    var showCurrentPageCode: String?
    var showCallbackList: MutableList<(() -> Unit)?>
    /**
     * Each dismiss callback runs once in dismissDialog, and the list is then cleared.
     */
    var dismissCallbackList: MutableList<(() -> Unit)?>
    /**
     * Set by onShow; while it is null, addPriorityDialog ignores new dialogs.
     */
    var currentActivity: AppCompatActivity?
    var addDialogTime: Long
    /**
     * Zero means not stamped; onShow sets it only when it is zero, and dismissDialog resets it to
     * zero.
     */
    var showDialogTime: Long
    /**
     * Null until a child queue exists, meaning until addPriorityDialog has succeeded once.
     */
    val currentDialog: IBaseDialog?
        get() = mChildDialogList?.currentDialog
    var mChildDialogList: XDialogListUtil?     // 弹窗队列
    var dialogUniqueId: String?
    /**
     * 是否挂起
     */
    var isSuspend: Boolean
    /**
     * 弹窗等级
     */
    var dialogLevel: Int
    /**
     * 是否已经显示
     */
    var isShown: Boolean

    /**
     * 显示子弹窗队列
     */
    fun showDialogList() {
        mChildDialogList?.showDialog()
    }

    /**
     * @param: interceptor 要添加的弹窗
     * @param: dialogLevel 挂起弹窗的弹窗等级，null 则使用挂起弹窗自己的等级
     * 添加优先级弹窗，加入弹窗列表，使用前必须先使用 showDialog 设置当前activity
     */
    fun addPriorityDialog(
        interceptor: IBaseDialog?,
        dialogLevel: Int? = null,
        showStartNow: Boolean = false,
        canShow: Boolean = true,
        onlyDialog: Boolean = false
    ) {
        // Without an activity there is nothing to build the child queue from, so the dialog is
        // only logged and not added.
        if (currentActivity == null) {
            o.i("弹窗列表未创建，无法添加弹窗")
            return
        }
        // The queue is created once, bound to the activity at that time, and is reused on later
        // calls even if currentActivity changes.
        if (mChildDialogList == null) {
            mChildDialogList = XDialogListUtil(currentActivity!!, "ThemeChildDialogList")
        }
        mChildDialogList?.addDialog(
            interceptor,
            dialogLevel,
            showStartNow,
            canShow,
            onlyDialog
        )
    }

    /**
     * 根据弹窗名称移除挂起的弹窗，弹窗队列不存在时返回-1
     */
    fun removePriorityDialog(className: String): Int =
        mChildDialogList?.removeDialog(className) ?: -1

    /**
     * @param className 根据弹窗名称获取对应的弹窗对象
     */
    fun getDialogByClass(className: String?): IBaseDialog? =
        mChildDialogList?.getDialogByClass(className)

    /**
     * 默认返回0，子类可重写
     */
    fun isHoldDialog(): Int = 0

    /**
     * 关闭弹窗队列中的当前弹窗
     */
    fun dismissPriorityDialog() {
        mChildDialogList?.dismissCurDialog()

    }

    /**
     * 展示
     * @param activity dialog 持有的activity
     */
    @CallSuper
    fun showDialog(activity: AppCompatActivity) {
        // Forwards straight to onShow; overrides of either must call super so the bookkeeping
        // still runs.
        onShow(activity)
    }

    /**
     * 展示
     * @param activity dialog 持有的activity
     */
    @CallSuper
    fun onShow(activity: AppCompatActivity) {
        isShown = true
        val dialog: IBaseDialog = this
        this.currentActivity = activity
        // Repeated onShow calls keep the first stamp, so the key passed to putDialogMap stays the
        // one dismissDialog later removes.
        if (showDialogTime == 0L) showDialogTime = (System.currentTimeMillis())
        "show currentActivity = $activity, showDialogTime=$showDialogTime, dialog=${dialog.javaClass.simpleName} ".debugLog(
            "baseDialogMap"
        )
        (activity as? IBaseDialogList)?.putDialogMap(
            dialog.showDialogTime,
            dialog
        )
        showCallbackList.forEach {
            it?.invoke()
        }
        // Show callbacks are one-shot: a callback added after this point only runs on the next
        // show.
        showCallbackList.clear()
        "onShow mShowCallbacks = ${mShowCallbacks.size}, this=${hashCode()}".debugLog("MBBaseDialogFlag")
        mShowCallbacks.forEach {
            it.onDialogShow(this)
        }
        // On a non-main thread every step above has already run; the dialog is then dismissed and
        // an exception is thrown.
        if (Thread.currentThread() !== Looper.getMainLooper().thread) {
            dismissDialog()
            throw Exception("onShow 要在主线程")
        }
    }


    /**
     * Null blocks may be added; they are skipped at invocation through the safe call.
     */
    fun addShowCallback(block: (() -> Unit)?) {
        showCallbackList.add(block)
    }

    fun addDismissCallback(block: (() -> Unit)?) {
        dismissCallbackList.add(block)
    }

    fun clearShowCallback() {
        showCallbackList.clear()
    }

    fun clearDismissCallback() {
        dismissCallbackList.clear()
    }

    /**
     * 关闭弹窗，移除当前弹窗
     */
    @CallSuper
    fun dismissDialog() {
        // The lock and the isShown check make dismiss run its steps once; a second call finds
        // isShown false and skips them.
        synchronized(this) {
            if (isShown) {
                isShown = (false)
                mLastClickMills = System.currentTimeMillis()
                "dismissDialog currentActivity = $currentActivity,showDialogTime=${showDialogTime}, dialog=${javaClass.simpleName}".debugLog(
                    "baseDialogMap"
                )
                (currentActivity as? IBaseDialogList)?.removeDialogMap(showDialogTime)
                showDialogTime = (0)
                // Clears the child queue's list, so priority dialogs added before the dismiss are
                // not kept.
                mChildDialogList?.dialogList?.clear()
                "dismissDialog mShowCallbacks = ${mShowCallbacks.size}, this=${hashCode()}".debugLog("MBBaseDialogFlag")
                mShowCallbacks.forEach {
                    it.onDialogDismiss(this)
                }
                dismissCallbackList.forEach {
                    it?.invoke()
                }
                dismissCallbackList.clear()
            }
        }
        // This check runs after the locked block has finished; unlike onShow, it does not dismiss
        // again before throwing.
        if (Thread.currentThread() !== Looper.getMainLooper().thread) {
            throw Exception("dismissDialog 要在主线程")
        }

    }

    /**
     * 清除挂起的弹窗
     */
    fun clearSuspendDialog() {
        mChildDialogList?.clearSuspendDialog()
    }

    /**
     * The listener list is shared by every IBaseDialog and notified from both onShow and
     * dismissDialog.
     */
    companion object {
        /*监听全局弹窗显示和消失*/
        val mShowCallbacks: MutableList<XThemeDialogCallback> =
            Collections.synchronizedList(mutableListOf())

        /*注册弹窗显示回调*/
        fun registerDialogCallbacks(callback: XThemeDialogCallback) {
            mShowCallbacks.add(callback)
        }

        /*取消注册弹窗显示回调*/
        fun unregisterDialogCallbacks(callback: XThemeDialogCallback) {
            mShowCallbacks.remove(callback)
        }
    }

}
