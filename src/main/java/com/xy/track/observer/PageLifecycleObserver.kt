package com.xy.track.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.xy.track.TrackManager
import org.json.JSONObject

/**
 * 页面浏览事件: 页面对用户可见时上报 page_show, 不再可见时上报 page_leave 及停留时长
 */
open class PageLifecycleObserver(private val pageName: String?) : DefaultLifecycleObserver {

    private var showTime = 0L

    protected var resumed = false

    /**
     * 除生命周期外页面是否可见(Fragment 的 hidden / userVisibleHint)
     */
    protected open fun isPageVisible() = true

    protected fun updateVisible() {
        val visible = resumed && isPageVisible()
        if (visible && showTime == 0L) {
            showTime = System.currentTimeMillis()
            TrackManager.post("page_show", JSONObject().put("page", pageName ?: ""))
        } else if (!visible && showTime != 0L) {
            TrackManager.post("page_leave", JSONObject().apply {
                put("page", pageName ?: "")
                put("duration", System.currentTimeMillis() - showTime)
            })
            showTime = 0L
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        resumed = true
        updateVisible()
    }

    override fun onPause(owner: LifecycleOwner) {
        resumed = false
        updateVisible()
    }
}
