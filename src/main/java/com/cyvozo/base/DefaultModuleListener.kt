/*
 * Default module listener that each Default binder in this package builds from its own
 * lifecycleOwner and trackParams. It reports a module's show and click, and on a click it routes
 * to the bean's linkUrl. When a countdown ends it posts the page code on refreshData. The params
 * map is built the same way as in the float listener: extraTrackMap first, then trackParams on
 * top.
 */
package com.cyvozo.base

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cyvozo.bean.XThemeModuleBean
import com.cyvozo.component.banner.ModuleListener
import com.cyvozo.ext.addRouterParam
import com.cyvozo.manager.XThemeManger
import com.cyvozo.util.XThemeTrackUtil
import com.xy.track.ui.IActivityPoint

/**
 * 基础监听
 */
open class DefaultModuleListener(
    val lifecycleOwner: LifecycleOwner, private val trackParams: Map<String, Any> = mutableMapOf()
) :
    ModuleListener {
    var page = "首页"
    var pageCode = ""

    /**
     * An owner that does not implement IActivityPoint leaves the defaults, so pageCode stays
     * empty.
     */
    init {
        if (lifecycleOwner is IActivityPoint) {
            page = lifecycleOwner.getPageName()
            pageCode = lifecycleOwner.getPageCode()
        }
    }

    override fun moduleClick(bean: XThemeModuleBean) {
        //自定义数据上报
        val params = mutableMapOf<String, Any>()
        bean.extraTrackMap?.let { params.putAll(it) }
        params.putAll(trackParams)

        // Chooses the tracking type from the resource type. For example, "showcase" is reported as
        // 橱窗, while any value other than "banner" or "showcase" falls through to 金刚区.
        val type = when (bean.appResourceType) {
            "banner" -> "banner"
            "showcase" -> "橱窗"
            else -> "金刚区"
        }
        XThemeTrackUtil.resourceClick(bean.id, type, bean.name, bean.position, bean.resourceId, params)

        // A null linkUrl passes a null router on to navigationRouter; a null mProxy skips
        // navigation.
        val router = bean.linkUrl?.addRouterParam(h5Parameter = params)
        XThemeManger.mProxy?.navigationRouter(router)
    }

    override fun moduleShow(bean: XThemeModuleBean) {
        //自定义数据上报
        val params = mutableMapOf<String, Any>()
        bean.extraTrackMap?.let { params.putAll(it) }
        params.putAll(trackParams)
        val type = when (bean.appResourceType) {
            "banner" -> "banner"
            "showcase" -> "橱窗"
            else -> "金刚区"
        }
        XThemeTrackUtil.resourceShow(bean.id, type, bean.name, bean.position, bean.resourceId, params = params)
    }

    override fun countDownOver(bean: XThemeModuleBean) {
        LiveEventBus.get<String>("refreshData").post(pageCode)
    }
}
