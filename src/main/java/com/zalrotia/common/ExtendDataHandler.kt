/*
 * Processes an extend-data JSON object in a GlobalScope coroutine. First it maps the object to
 * ExtendDataBean, stores any custom ad parameters and refreshes the ad flow group. Then, when
 * dynamic entries exist, it adds their codes to the response JSON before handing the bean to
 * DynamicDataListUtils. The two stages catch their own exceptions, so an ad-parameter failure does
 * not skip dynamic processing.
 */
package com.zalrotia.common

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zalrotia.common.bean.ExtendDataBean
import com.zalrotia.common.manager.AppManager
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.util.DynamicDataListUtils
import com.zalrotia.xadv4.manage.XAdManager
import com.cyvozo.ext.launchIOCatch
import com.xy.common.base.IExtendDataHandle
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString

import kotlinx.coroutines.GlobalScope

/**
 * 获取来自拓展字段的各种数据：分流参数、dynamic 预加载
 **/
class ExtendDataHandler : IExtendDataHandle{

    override fun handleExtendData(extendData: JSONObject?) {
        debugLog("extendData=$extendData","@extendData")
        // A null object ends here, before any coroutine starts.
        extendData?:return
        GlobalScope.launchIOCatch {
            val extendDataBean = extendData.toJavaObject(ExtendDataBean::class.java)

            // 处理分流参数
            try {
                if (!extendDataBean.growMoreAdData.isNullOrEmpty()) {
                    debugLog("收到自定义广告参数 ："+extendDataBean.growMoreAdData.toJsonString(),"adLoad")
                    DataStoreManager.customAdData = extendDataBean.growMoreAdData!!.toMutableMap()
                    debugLog("服务端扩展参数","adSegment")
                    XAdManager.updateFlowGroup(AppManager.getFlowGroup())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 处理dynamic加载
            val dynamicDataList = extendDataBean.dynamicDataList
            if(!dynamicDataList.isNullOrEmpty()){
                try {
                    val responseData = extendDataBean.responseData
                    // Only object-shaped response text is rewritten; otherwise the bean goes to
                    // process unchanged.
                    if(responseData != null && responseData.trim().startsWith("{")) {
                        // 遍历特征码列表，将所有特征码 value 拼起来，存入 JSON
                        val list = extendDataBean.dynamicDataList
                            ?.mapNotNull { bean -> bean.dynamicCode?.toInt() }
                            .orEmpty()
                        val jsonObject = JSON.parseObject(responseData)
                        if (jsonObject != null) {
                            // Codes "7" and "12" give "7,12". A non-numeric code throws at toInt
                            // above, is caught below, and leaves responseData as it was.
                            val dynamicCodes = list.joinToString(",", transform = DynamicCodeFormatter)
                            jsonObject.put("dynamicCodes", dynamicCodes)

                            extendDataBean.responseData = jsonObject.toJSONString()
                            debugLog("responseData=${extendDataBean.responseData}","@extendData")
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }

                // Runs even when the rewrite failed, with the original responseData.
                DynamicDataListUtils.process(extendDataBean)
            }
        }


    }
}
