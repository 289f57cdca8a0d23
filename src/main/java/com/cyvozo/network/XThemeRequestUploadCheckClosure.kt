/*
 * Wraps the parameterless uploadCheck call, which returns a log report bean, as a suspend function
 * object.
 */
package com.cyvozo.network

import com.cyvozo.bean.LogReportBean
import com.cyvozo.manager.XThemeManger
import com.xy.network.XResponse

class XThemeRequestUploadCheckClosure :suspend () -> XResponse<LogReportBean> {
    override suspend fun invoke(): XResponse<LogReportBean> {
        return XThemeManger.apiService.uploadCheck()
    }
}
