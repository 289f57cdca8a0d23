/*
 * Native web screen that tracks page lifecycle under the name 网页 and, before base creation,
 * replaces the url extra with one carrying the common web parameters.
 */
package com.zalrotia.common.ui.web

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrotia.common.ext.addWebCommonParameter
import com.xy.track.observer.ActivityLifecycleObserver
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.web.WebBaseNativeActivity

@Route(path = "/app/WebNativeActivity")
class WebNativeActivity: WebBaseNativeActivity(),IActivityPoint {

    override fun getPageCode(): String {
        return WebNativeActivity::class.java.simpleName
    }

    override fun initView() {
        lifecycle.addObserver(ActivityLifecycleObserver(this, getPageName()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val webUrl = intent?.getStringExtra("url")
        // A missing url extra is written back as null, since the safe call yields null.
        this.intent?.putExtra("url", webUrl?.addWebCommonParameter())
        super.onCreate(savedInstanceState)
    }

    override fun getPageName(): String {
        return "网页"
    }
}
