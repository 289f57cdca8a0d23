/*
 * Context and Activity extensions that pick a coroutine scope, find the current process name,
 * start coroutines with failure handlers, and simulate a tap at the screen centre. A
 * FragmentActivity yields its lifecycleScope, while any other or null Context gets a new
 * Main-dispatcher scope that is not tied to a lifecycle. The three launch helpers resolve their
 * scope through coroutineScope() and pass both lambdas to CoroutineScope extensions of the same
 * name.
 */
package com.cyvozo.ext

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.xy.xframework.extensions.mLastClickMills
import com.xy.xframework.extensions.quickClick
import com.xy.xframework.extensions.screenHeight
import com.xy.xframework.extensions.screenWidth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** 获取协程作用域 */
inline fun Context?.coroutineScope(): CoroutineScope =
    (this as? FragmentActivity)?.lifecycleScope ?: CoroutineScope(Dispatchers.Main)

/** 获取当前进程名 */
@Suppress("DEPRECATION")
inline fun Context.getCurrentProcessName(): String {
    try {
        // 获取当前进程id
        val pid = Process.myPid()
        // 获取ActivityManager
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 获取当前本应用处于的进程列表
        val runningApps = manager.runningAppProcesses
        // Scans the running processes for the entry whose pid matches this one; a null or empty
        // list, no match, or any exception falls through to an empty string.
        if (runningApps != null && runningApps.isNotEmpty()) {
            for (info in runningApps) {
                if (info.pid == pid) {
                    return info.processName
                }
            }
        }
    } catch (e: Exception) {
        e.message
    }
    return ""
}

/** 判断当前进程是否为主进程 */
inline fun Context.isMainProcess(): Boolean = getCurrentProcessName() == packageName

/** 快捷启协程作用域 */
inline fun Context?.launchCatch(
    noinline fail: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
    noinline block: suspend CoroutineScope.() -> Unit,
) {
    coroutineScope().launchCatch(fail = fail, block = block)
}

/** 快捷启协程作用域Default */
inline fun Context?.launchDefaultCatch(
    noinline fail: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
    noinline block: suspend CoroutineScope.() -> Unit,
) {
    coroutineScope().launchDefaultCatch(fail = fail, block = block)
}

/** 快捷启协程作用域IO */
inline fun Context?.launchIOCatch(
    noinline fail: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
    noinline block: suspend CoroutineScope.() -> Unit,
) {
    coroutineScope().launchIOCatch(fail = fail, block = block)
}


/** 模拟点击屏幕中心 快速点击时屏蔽 */
inline fun Activity?.performClick(ignoreTime: Int = 0x320) {
    if (this == null) return
    // The default ignoreTime 0x320 is 800 and is passed to quickClick; a true result skips the
    // tap.
    if (quickClick(ignoreTime)) return
    val downTime = SystemClock.uptimeMillis()
    val eventTime = SystemClock.uptimeMillis() + 0
    val x = 0f
    val y = 0f
    val metaState = 0
    // ACTION_DOWN lands at half the screen width and height; the UP event is a copy with only the
    // action changed, so both share the same down and event times.
    val motionEvent = MotionEvent.obtain(
        downTime,
        eventTime,
        MotionEvent.ACTION_DOWN,
        x + screenWidth() / 2,
        y + screenHeight() / 2,
        metaState
    )
    dispatchTouchEvent(motionEvent)
    val motionEventUp = MotionEvent.obtain(motionEvent)
    motionEventUp.action = MotionEvent.ACTION_UP
    dispatchTouchEvent(motionEventUp)
    // The event times use uptimeMillis, but this stamp uses wall-clock currentTimeMillis.
    mLastClickMills = System.currentTimeMillis()
}
