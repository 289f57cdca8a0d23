/*
 * Packages a third-service config request for a given key as a suspend function object that
 * callers can hold and run later.
 */
package com.cyvozo.network

import com.cyvozo.bean.XthemeThirdAConfigBean
import com.cyvozo.manager.XThemeManger
import com.xy.network.XResponse

class XThemeRequestGetThirdServiceConfigClosure(private val key:String):suspend () -> XResponse<XthemeThirdAConfigBean> {
    override suspend fun invoke(): XResponse<XthemeThirdAConfigBean> {
       return XThemeManger.apiService.getThirdService(key)
    }
}
