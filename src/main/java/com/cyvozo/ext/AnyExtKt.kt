/*
 * Extension helpers for binding a BannerViewPager to a Lifecycle, running a block and returning
 * its exception, looking up private members by reflection, comparing objects by their JSON
 * strings, and logging the call stack. The helpers built on try catch Exception, print its trace
 * and return null or false instead of throwing.
 */
package com.cyvozo.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cyvozo.manager.LogDebugManager
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.zhpan.bannerview.BannerViewPager
import java.lang.reflect.Field
import java.lang.reflect.Method

/** 循环播放绑定生命周期 恢复播放 暂停播放 续播 */
inline fun BannerViewPager<*>.bindLifecycleLoop(lifecycle: Lifecycle){
    // When the lifecycle is already RESUMED, U is called once and no observer is registered, so
    // later lifecycle events call neither U nor V.
    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
        U()
        LogDebugManager.pagDebug("currentState = RESUMED ${hashCode()}")
    } else {
        lifecycle.addObserver(object: LifecycleEventObserver{
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when {
                    event == Lifecycle.Event.ON_RESUME -> {
                        U()
                    }
                    event == Lifecycle.Event.ON_PAUSE -> {
                        V()
                    }
                }
                // Inside the observer object, hashCode() is the observer's own, not the banner's
                // as logged above.
                LogDebugManager.pagDebug("currentState => ${event.name} ${hashCode()}")
            }
        })
    }
}

/** 执行闭包并捕获异常 */
inline fun Any?.catchBlock(block: () -> Unit): Exception? = try {
    // Returns null on success and the caught Exception otherwise; non-Exception throwables still
    // propagate.
    block()
    null
} catch (e: Exception) {
    e.printStackTrace()
    e
}

/** 获取反射字段 */
inline fun Any.getReflexField(name: String): Field? {
    return try {
        // Like getDeclaredMethod below, this searches only the runtime class and not its
        // superclasses, so an unknown name yields null.
        val field = javaClass.getDeclaredField(name)
        field.isAccessible = true
        field
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/** 获取反射方法 */
inline fun Any.getReflexMethod(name: String, vararg array: Class<*>): Method? {
    return try {
        val method: Method = javaClass.getDeclaredMethod(name, *array)
        method.isAccessible = true
        method
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/** JSON对比 */
inline fun Any?.jsonEqual(other: Any? = null): Boolean {
    return try {
        this.toJsonString().equals(other?.toJsonString())
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/** 打印堆栈 */
inline fun String.printStackTrace() {
    val elements = Thread.currentThread().stackTrace
    StringBuilder().also {
        elements.forEach { e -> it.append("$e\n") }
    }.toString().debugLog("@StackTrace")
}
