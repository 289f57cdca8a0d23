package com.xy.xframework.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.xy.xframework.bean.ActivityNumLimitBean
import java.lang.ref.WeakReference
import kotlin.system.exitProcess

/**
 * 由 Application 的生命周期回调记录 App 的 Activity 栈与前后台状态(值为 [ActivityStateType])
 */
object ActivityManager : MutableLiveData<ActivityStateType>() {

    private val store = ArrayList<WeakReference<Activity>>()

    // 限制实例个数的页面: simpleName -> 其实例栈
    private val limitMap = HashMap<String, ActivityNumLimitBean>()

    private var startedCount = 0

    private var application: Application? = null

    /**
     * 栈顶的 Activity
     */
    @get:JvmName("currentActivityValue")
    val currentActivity: Activity?
        get() = getCurrentActivity()

    fun getCurrentActivity(): Activity? = synchronized(store) { store.lastOrNull()?.get() }

    /**
     * 栈中倒数第二个 Activity
     */
    @get:JvmName("lastTwoValue")
    val lastTwo: Activity?
        get() = getLastTwo()

    fun getLastTwo(): Activity? = synchronized(store) { store.getOrNull(store.size - 2)?.get() }

    @get:JvmName("activityStoreValue")
    val activityStore: List<WeakReference<Activity>>
        get() = getActivityStore()

    fun getActivityStore(): List<WeakReference<Activity>> = synchronized(store) { ArrayList(store) }

    fun getActivitySize(): Int = synchronized(store) { store.size }

    fun getActivity(cls: Class<*>): Activity? =
        getActivityStore().lastOrNull { it.get()?.javaClass == cls }?.get()

    fun getActivity(simpleName: String): Activity? =
        getActivityStore().lastOrNull { it.get()?.javaClass?.simpleName == simpleName }?.get()

    fun isInActivityStack(simpleName: String): Boolean = getActivity(simpleName) != null

    fun isApplicationInForeground(): Boolean = startedCount > 0

    /**
     * 关闭除 simpleName 之外的所有 Activity
     */
    fun finishActivityExcept(simpleName: String) {
        getActivityStore().mapNotNull { it.get() }
            .filter { it.javaClass.simpleName != simpleName }
            .forEach { it.finish() }
    }

    fun finishAllActivity() {
        getActivityStore().mapNotNull { it.get() }.forEach { it.finish() }
    }

    fun exitApp() {
        finishAllActivity()
        android.os.Process.killProcess(android.os.Process.myPid())
        exitProcess(0)
    }

    /**
     * 同一页面最多保留 limitNum 个实例, 超出时关闭最早的
     */
    fun limitActivityNum(simpleName: String, limitNum: Int = 1) {
        synchronized(limitMap) {
            limitMap.getOrPut(simpleName) { ActivityNumLimitBean() }.limitNum = limitNum
        }
    }

    fun init(application: Application) {
        if (this.application === application) return
        this.application = application
        synchronized(store) { store.clear() }
        startedCount = 0
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                synchronized(store) { store.add(WeakReference(activity)) }
                val limit = synchronized(limitMap) { limitMap[activity.javaClass.simpleName] } ?: return
                limit.store.push(WeakReference(activity))
                limit.store.removeAll { it.get() == null }
                while (limit.store.size > limit.limitNum) {
                    limit.store.removeAt(0).get()?.finish()
                }
            }

            override fun onActivityStarted(activity: Activity) {
                if (startedCount++ == 0) value = ActivityStateType.FOREGROUND
            }

            override fun onActivityResumed(activity: Activity) {
                // 回到栈中已有的页面时把它移到栈顶
                synchronized(store) {
                    val index = store.indexOfFirst { it.get() === activity }
                    if (index >= 0 && index != store.size - 1) store.add(store.removeAt(index))
                }
            }

            override fun onActivityPaused(activity: Activity) = Unit

            override fun onActivityStopped(activity: Activity) {
                if (--startedCount == 0) value = ActivityStateType.BACKGROUND
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

            override fun onActivityDestroyed(activity: Activity) {
                synchronized(store) { store.removeAll { it.get() == null || it.get() === activity } }
                synchronized(limitMap) { limitMap[activity.javaClass.simpleName] }
                    ?.store?.removeAll { it.get() == null || it.get() === activity }
            }
        })
    }
}
