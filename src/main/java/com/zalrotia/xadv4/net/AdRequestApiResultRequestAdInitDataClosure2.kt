/*
 * Stores the ad initialization config response in XAdDataStoreManager and then passes the same
 * data to the optional callback. When data is present, each missing field overwrites the stored
 * value with a default, so earlier values are replaced rather than kept: the flags become "0", the
 * config becomes an empty AdInitConfig and the maps become empty mutable maps. The preload list is
 * the exception and is replaced only when the response has a non-empty one. The callback runs even
 * when data is null.
 */
package com.zalrotia.xadv4.net

import com.zalrotia.xadv4.bean.AdInitConfig
import com.zalrotia.xadv4.bean.AdInitConfigResponseData
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString

/**
 * 处理广告初始化配置接口返回的数据
 */
class AdRequestApiResultRequestAdInitDataClosure2(
    private val callBack: ((data: AdInitConfigResponseData?) -> Unit)?
) : suspend (AdInitConfigResponseData?) -> Unit {

    override suspend fun invoke(data: AdInitConfigResponseData?) {
        data?.let {
            XAdDataStoreManager.let { manager ->
                manager.examinePackageFlag = it.examinePackageFlag ?: "0"
                manager.adInitSegmentFlag = it.adInitSegmentFlag ?: "0"
                // 获取广告初始化配置内容
                manager.adInitConfig = it.adConfigData ?: AdInitConfig()
                // 获取广告预请求 adId 的映射
                manager.bizAdTypeKeyIdMap =
                    it.adPrimeData ?: mutableMapOf()
                // 获取广告预请求 adId 展示次数的映射
                manager.bizAdTypeKeyCountMap =
                    it.adPrimeDataCount ?: mutableMapOf()
                // 获取预加载的广告列表
                if (!it.adPreloadDataList.isNullOrEmpty()) {
                    // toMutableList makes a new list, so later edits to the manager's list do not
                    // change the response object.
                    manager.adPreloadByActivity = it.adPreloadDataList!!.toMutableList()
                    debugLog("通过页面获取到预加载的广告列表：${it.adPreloadDataList.toJsonString()}", "adLoad")
                }

                debugLog("广告初始化配置接口请求结束，" + "成功", "adLoad")
            }
        }
        callBack?.invoke(data)

    }
}
