package com.zalrotia.common.util

import com.zalrotia.xadv4.net.AdRequestApi
import com.xy.common.base.XBaseConfig

object HapActivityStartInterceptorBaseUrlClosure2 : () -> String {
    override fun invoke(): String {
        return AdRequestApi.getAdDomain(XBaseConfig.isDev)
    }
}
