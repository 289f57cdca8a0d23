package com.cyvozo.manager

import com.alibaba.fastjson.JSON
import com.cyvozo.bean.XThemeStartJumpBean
import com.cyvozo.network.XThemeRequest
import com.cyvozo.store.XThemeDataStoreManager
import com.cyvozo.util.TimeUtil
import com.xy.common.ext.debugLog
import com.xy.network.ext.request

/**
 * 启动时的预加载: 设备上报、启动页跳转、底部tab、全局配置和预加载资源
 */
object XThemePreLoadManager {

    /** 设备上报开始的时间, 0 表示未开始 */
    var currentTime: Long = 0

    /**
     * 设备上报, 返回ab实验数据
     * @param params 上报参数
     * @param callback (success, requestBody)
     */
    fun requestStartUp(
        params: HashMap<String, String> = hashMapOf(),
        callback: ((success: Boolean, requestBody: String?) -> Unit)? = null
    ) {
        if (currentTime == 0L) currentTime = System.currentTimeMillis()
        XThemeRequest.startUp(params).request(
            showToast = false,
            error = { callback?.invoke(false, null) },
            successForResponse = { debugLog("requestStartUp 耗时：${System.currentTimeMillis() - currentTime}", "XTheme") },
            successForData = XThemePreLoadManagerRequestStartUpClosure3(callback),
        )
    }

    /**
     * 启动页跳转
     * @param isFirst 是否第一次进入
     * @param extra 额外参数(归因结果)
     * @param callback (success, 跳转数据)
     */
    fun startJump(isFirst: String, extra: String?, callback: ((Boolean, XThemeStartJumpBean?) -> Unit)?) {
        XThemeRequest.startJump(extra, isFirst).request(
            showToast = false,
            error = XThemePreLoadManagerStartJumpClosure(callback),
            successForData = XThemePreLoadManagerStartJumpClosure2(callback),
        )
    }

    /**
     * 启动页跳转是否可用: 按频次 2-每人一次 3-每天一次, 其它每次都可用
     */
    fun isUsed(bean: XThemeStartJumpBean): Boolean {
        val showTime = XThemeDataStoreManager.startJumpShowTimeList[bean.id ?: ""] ?: return true
        return when (bean.frequency) {
            2 -> false
            3 -> !TimeUtil.isToday(showTime)
            else -> true
        }
    }

    /**
     * 底部tab列表, 保存并预加载tab图标
     */
    fun requestTabList(callback: ((success: Boolean, result: Any?) -> Unit)?) {
        XThemeRequest.getTabList().request(
            showToast = false,
            error = XThemePreLoadManagerRequestTabListClosure(callback),
            successForData = XThemePreLoadManagerRequestTabListClosure2(callback),
        )
    }

    /**
     * 全局配置, 保存为json
     */
    fun requestGlobalConfig(callback: ((Boolean, Any?) -> Unit)?) {
        XThemeRequest.getGlobalConfigInfo().request(
            showToast = false,
            error = { callback?.invoke(false, null) },
            successForData = { config ->
                XThemeDataStoreManager.globalConfig = JSON.toJSONString(config)
                callback?.invoke(true, config)
            },
        )
    }

    /**
     * 预加载图片和网页
     */
    fun preloadResource() {
        XThemeRequest.getPreloadResource().request(showToast = false, successForData = { bean ->
            XThemePreloadPic().handleData(bean)
            XThemePreloadWeb().handleData(bean)
        })
    }
}
