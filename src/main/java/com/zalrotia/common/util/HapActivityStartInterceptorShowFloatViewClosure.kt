package com.zalrotia.common.util

import android.view.MotionEvent
import com.lzf.easyfloat.interfaces.FloatCallbacks
import com.xy.xframework.extensions.dpToPx
import kotlin.math.abs

object HapActivityStartInterceptorShowFloatViewClosure : (FloatCallbacks.Builder) -> Unit {
    override fun invoke(builder: FloatCallbacks.Builder) {
        builder.touchEvent { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                HapActivityStartInterceptor.downX = motionEvent.rawX
                HapActivityStartInterceptor.downY = motionEvent.rawY
            } else if (motionEvent.action == MotionEvent.ACTION_UP) {
                val upX = motionEvent.rawX
                val upY = motionEvent.rawY
                val ratio = 10.dpToPx()
                // A tap with little movement opens the second activity, at most once a second.
                if (abs(upX - HapActivityStartInterceptor.downX) < ratio && abs(upY - HapActivityStartInterceptor.downY) < ratio && System.currentTimeMillis() - HapActivityStartInterceptor.showTime > 1000) {
                    HapActivityStartInterceptor.showTime = System.currentTimeMillis()
                    runCatching {
                        HapActivityStartInterceptor.goSecondActivity(null)
                    }
                }
            }
        }
    }
}
