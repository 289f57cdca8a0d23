/*
 * Forwards network error codes to NetServiceManager and returns its Boolean result unchanged.
 */
package com.zalrotia.common

import com.zalrotia.common.manager.NetServiceManager
import com.xy.common.base.IErrorHandle

/**
 * desc: 错误码处理回调
 **/
class NetErrorHandle : IErrorHandle {
    override fun handleErrorCode(code: Int?, message: String?, trackData: String?): Boolean {
        return NetServiceManager.handleErrorCode(code, message, trackData)
    }
}
