package com.zalrotia.common.ext

import android.os.Looper

/**
 * 检测当前线程
 */
val isMainThread
	get() = Looper.myLooper() == Looper.getMainLooper()
