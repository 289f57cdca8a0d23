/*
 * Shows a native web page and attaches a tracking lifecycle observer labelled with its fixed page
 * name, reporting its own class name as the page code.
 */
package com.cyvozo.activity.web

import com.xy.track.observer.ActivityLifecycleObserver
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.web.WebBaseNativeActivity

/**
 * 原生网页
 */
open class XThemeWebNativeActivity : WebBaseNativeActivity(),
    IActivityPoint {

    override fun initView() {
        lifecycle.addObserver(ActivityLifecycleObserver(this, getPageName()))
    }

    override fun getPageCode(): String {
        return javaClass.simpleName
    }

    override fun getPageName(): String {
        return "原生网页"
    }
}
