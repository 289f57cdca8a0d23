/*
 * Handles the A/B test payload returned by the device report request. A null or empty payload
 * restarts XThemePreLoadManager.requestStartUp with the same callback. Otherwise the payload is
 * parsed as ABTestBaseEntity, saved through ABTestManager, copied into XBaseConfig.abExp and
 * abIsol, and pushed to the analysis module's shared fields.
 */
package com.cyvozo.manager

import com.alibaba.fastjson.JSON
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import com.xy.trackInstall.ABTestManager
import com.xy.trackInstall.bean.ABTestBaseEntity

/**
 * 处理设备上报接口返回的ab实验数据
 * @param callback (success: Boolean, requestBody: String?) -> Unit
 */
class XThemePreLoadManagerRequestStartUpClosure3(
    private val callback: ((success: Boolean, requestBody: String?) -> Unit)?
) : suspend (String?) -> Unit {

    /**
     * @param abInfoCacheList abInfoCacheList
     */
    override suspend fun invoke(abInfoCacheList: String?) {
        //获取ab实验，更新两个通用字段后再调用
        if (abInfoCacheList.isNullOrEmpty()) {
            debugLog("请求设备上报接口数据是空的", "XTheme")
            // The callback is passed on rather than invoked, so the caller hears back only from
            // the repeated request.
            XThemePreLoadManager.requestStartUp(callback = callback)
            return
        }
        try {
            // A parse failure leaves XBaseConfig unchanged.
            JSON.parseObject(abInfoCacheList, ABTestBaseEntity::class.java).apply {
                ABTestManager.saveAbTestData(this)
                XBaseConfig.abExp = expId
                XBaseConfig.abIsol = isolId

                //更新通用字段ab实验
                XBaseConfig.anAnalysisModule?.updateBaseInfoConfig("\$ab_exp", XBaseConfig.abExp ?: "")
                XBaseConfig.anAnalysisModule?.updateBaseInfoConfig("\$ab_isol", XBaseConfig.abIsol ?: "")
                debugLog("ab实验获取成功: aBTestBaseEntity = $this , abExp = ${XBaseConfig.abExp} , abIsol = ${XBaseConfig.abIsol}", "XTheme")
            }
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            debugLog("ab实验获取异常 ： throwable = $throwable", "XTheme")
        }
        debugLog("请求设备上报接口数据处理完成", "XTheme")
        // Runs after a caught failure too, so the callback always reports true with the raw
        // payload.
        callback?.invoke(true, abInfoCacheList)
    }
}
