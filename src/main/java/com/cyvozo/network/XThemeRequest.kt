/*
 * Builds deferred API calls: each function captures its arguments and returns either a suspend
 * lambda or a closure object, and a lambda calls XThemeManger.apiService only when the caller
 * invokes it. The apiService reference is read at invocation time, not when the lambda is built.
 */
package com.cyvozo.network

import com.alibaba.fastjson.JSONObject
import com.cyvozo.bean.XThemeStartJumpBean
import com.cyvozo.manager.XThemeManger
import com.xy.common.ext.toJsonString
import com.xy.network.XResponse

object XThemeRequest {

    /**
     * 全局tab列表
     */
    fun getTabList() = suspend {
        XThemeManger.apiService.getTabList()
    }


    /**
     * 全局 协议加载接口
     */
    fun getAgreementList() = suspend {
        XThemeManger.apiService.getAgreementList()
    }

    /**
     * 预加载资源
     */
    fun getPreloadResource() = suspend {
        XThemeManger.apiService.getPreloadResource()
    }


    /**
     * 获取 浮窗配置
     */
    fun getOpenFloatList(pageCode: String, extendParams: String? = null, businessParams: Map<String, Any>? = null) = suspend {
        // businessParams is turned into a JSON string inside the lambda, so it is serialized when
        // the request runs, not when getOpenFloatList is called.
        XThemeManger.apiService.getOpenFloatList(pageCode, extendParams, businessParams.toJsonString())
    }

    /**
     * 获取 运营弹窗
     */
    fun getOperationDialog(
        pageCode: String,
        positionCode: String,
        extendParams: String? = null,
        businessParams: Map<String, Any>? = null,
    ) = suspend {
        XThemeManger.apiService.getOperationDialog(pageCode, positionCode, extendParams, businessParams.toJsonString())
    }

    /**
     * 协议动态加载协议接口
     */
    fun requestOperationProtocol(url: String) = suspend {
        XThemeManger.apiService.getOperationProtocol(url)
    }

    /**
     * 日志上报检测接口
     */
    fun uploadCheck() = XThemeRequestUploadCheckClosure()

    /**
     * 获取三方服务配置
     */
    fun getThirdServiceConfig(key: String?) = suspend {
        XThemeManger.apiService.getThirdService(key)
    }

    fun startUp(map: HashMap<String, String>) = suspend {
        // The caller's HashMap is captured by reference, so entries changed before the lambda runs
        // are the ones sent.
        XThemeManger.apiService.startUp(map)
    }

    /**
     * 启动页 跳转接口
     * @param extra 额外的参数
     * @param isFirst 是否是第一次进入
     */
    fun startJump(extra: String?, isFirst: String): suspend () -> XResponse<MutableList<XThemeStartJumpBean>> {
        // The map is built eagerly, so extra and isFirst are fixed when startJump is called; extra
        // may be null, hence the nullable value type.
        val map = HashMap<String, String?>()
        map["extra"] = extra
        map["pageCode"] = "splashPage"
        map["firstFlag"] = isFirst
        return suspend {
            XThemeManger.apiService.startJump(map)
        }
    }

    fun reportLog(logId: String, logUrl: String) = XThemeRequestReportLogClosure(logId, logUrl)

    /**
     * 项目全局请求
     * @param url 请求地址
     * @param businessParams 请求参数map
     */
    fun getOperationDialog(url: String, businessParams: Map<String, Any> = linkedMapOf()) = suspend {
        // This overload passes businessParams as a map rather than a JSON string; its default is a
        // new empty LinkedHashMap on each call.
        XThemeManger.apiService.getRequest(url, businessParams)
    }


    fun getGlobalConfigInfo() = suspend {
        XThemeManger.apiService.getConfigInfo()
    }

    fun requestRisk(jsonBody: JSONObject) = XThemeRequestRequestRiskClosure(jsonBody)
}
