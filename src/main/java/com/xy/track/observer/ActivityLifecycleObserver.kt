package com.xy.track.observer

import android.app.Activity

/**
 * Activity 的页面浏览事件
 */
class ActivityLifecycleObserver(val activity: Activity, pageName: String?) : PageLifecycleObserver(pageName)
