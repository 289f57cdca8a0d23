/*
 * Shortcut accessors for system config and function switches; each read calls DataStoreManager
 * again instead of caching.
 */
package com.zalrotia.common.manager

import com.zalrotia.common.bean.FunctionSwitchConfigBean
import com.zalrotia.common.bean.SysConfigBean

object XConfig {
    val sys: SysConfigBean
        get() = DataStoreManager.getGlobalConfig()

    val sw: FunctionSwitchConfigBean
        get() = DataStoreManager.getFunctionSwitchBean()
}
