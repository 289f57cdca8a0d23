/*
 * Reports a floating ad's show, click and close to XThemeTrackUtil under the fixed type 悬浮窗. A
 * click also shows the optional tip and routes to the bean's protocol through the global proxy.
 * When the float's countdown ends, a refresh is posted. Each callback builds a fresh params map
 * from the bean's extraTrackMap and then the constructor's trackParams, so a key found in both
 * takes the trackParams value.
 */
package com.cyvozo.base

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cyvozo.bean.XThemeFloatBean
import com.cyvozo.component.floatView.FloatViewListener
import com.cyvozo.ext.addRouterParam
import com.cyvozo.ext.isNull
import com.cyvozo.manager.XThemeManger
import com.cyvozo.util.XThemeTrackUtil
import com.xy.track.ui.IActivityPoint
import f.k.a.ToastHelper

/**
 * 悬浮广告监听
 */
open class DefaultFloatViewListener(
    val lifecycleOwner: LifecycleOwner, private val trackParams: Map<String, Any> = mutableMapOf()
) :
    FloatViewListener {
    var page = "首页"
    var pageCode = ""

    /**
     * Only an owner that implements IActivityPoint supplies a page name and code; any other owner
     * keeps 首页 and an empty code, and countDownOver posts that code.
     */
    init {
        if (lifecycleOwner is IActivityPoint) {
            page = lifecycleOwner.getPageName()
            pageCode = lifecycleOwner.getPageCode()
        }
    }

    override fun floatViewClick(bean: XThemeFloatBean) {
        //自定义数据上报
        val params = mutableMapOf<String, Any>()
        bean.extraTrackMap?.let { params.putAll(it) }
        params.putAll(trackParams)
        XThemeTrackUtil.resourceClick(
            bean.id,
            "悬浮窗",
            bean.name,
            bean.position,
            bean.resourceId,
            params
        )

        // The tip is shown before navigation, so it still appears when protocol is null and no
        // route is built.
        if (!bean.tipContent.isNull()) {
            ToastHelper.show(bean.tipContent)
        }
        // A null protocol gives a null router, which is still passed to navigationRouter; a null
        // mProxy skips the call.
        val router = bean.protocol?.addRouterParam(h5Parameter = params)
        XThemeManger.mProxy?.navigationRouter(router)
    }

    override fun floatViewClose(bean: XThemeFloatBean) {
        val params = mutableMapOf<String, Any>()
        bean.extraTrackMap?.let { params.putAll(it) }
        params.putAll(trackParams)
        XThemeTrackUtil.resourceClose(bean.id, "悬浮窗", bean.name, bean.position, bean.resourceId, params)
    }

    override fun floatViewShow(bean: XThemeFloatBean) {
        //自定义数据上报
        val params = mutableMapOf<String, Any>()
        bean.extraTrackMap?.let { params.putAll(it) }
        params.putAll(trackParams)
        XThemeTrackUtil.resourceShow(bean.id, "悬浮窗", bean.name, bean.position, bean.resourceId, params = params)
    }

    /**
     * Returns no custom view; a subclass can override this to supply one.
     */
    override fun getFloatItemView(bean: XThemeFloatBean): View? {
        return null
    }

    override fun countDownOver(bean: XThemeFloatBean) {
        // Posts this page's code on the refreshData channel, so observers can tell which page's
        // countdown ended.
        LiveEventBus.get<String>("refreshData").post(pageCode)
    }
}
