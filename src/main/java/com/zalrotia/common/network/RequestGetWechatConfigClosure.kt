/*
 * Exposes the getWechatConfig API call as a no-argument suspend function that yields an MBResponse
 * of WxConfigBean.
 */
package com.zalrotia.common.network

import com.zalrotia.common.bean.WxConfigBean
import com.zalrotia.common.manager.NetServiceManager

/**
 *  获取微信配置
 */
class RequestGetWechatConfigClosure : suspend () -> MBResponse<WxConfigBean> {
    override suspend fun invoke(): MBResponse<WxConfigBean> = NetServiceManager.apiService.getWechatConfig()
}
