/*
 * Implements a suspend function type that, when invoked, queues a virtual dialog on the activity's
 * priority dialog list. Once shown, the dialog refreshes user info and then starts a coroutine
 * that dismisses it and clears a shared flag.
 */
package com.zalrotia.common.util

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import com.cyvozo.ext.launchMainCatch
import com.xy.xframework.dialog.list.IBaseDialogList
import com.xy.xframework.dialog.list.XVirtualDialog
import com.zalrotia.common.manager.UserManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay

/**
 * 添加一个虚拟弹窗：显示时统一更新用户信息，100ms 后关闭并重置动画弹窗标记
 */
class DynamicDataListUtilsProcessClosure6x2(
    private val act: Activity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Declared before the show callback so the callback can capture it, and read when the
        // callback runs, after the assignment below.
        var block: (() -> Unit)? = null
        val dialog = XVirtualDialog()
        // Requires act to be an AppCompatActivity, and also an IBaseDialogList further down, or
        // the casts throw ClassCastException.
        dialog.currentActivity = act as AppCompatActivity
        dialog.showCallbackList.add {
            dialog.dialogUniqueId = "动效结束统一更新用户信息"
            UserManager.requestUserInfo()
            block?.invoke()
        }
        block = {
            GlobalScope.launchMainCatch {
                // The 100 ms wait runs on the main thread before dismissal and the flag reset.
                delay(100)
                dialog.dismissDialog()
                DynamicDataListUtils.hasAnimationDialogWillShow = false
            }
        }
        (act as IBaseDialogList).addPriorityDialog(dialog, 2147483147)
    }
}
