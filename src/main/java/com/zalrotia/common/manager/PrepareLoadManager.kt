/*
 * Starts the startup loads in turn without waiting on any of them: theme resources, global config,
 * the agreement list, function switches and drama data. Function switches arrive as a
 * name-to-value map. That map is copied by reflection onto the stored FunctionSwitchConfigBean,
 * and the bean is saved back to DataStoreManager.
 */
package com.zalrotia.common.manager

import com.zalrotia.common.bean.FunctionSwitchConfigBean
import com.zalrotia.common.ext.request
import com.zalrotia.common.network.Request
import com.zalrotia.hlvideo.drama.DramaManager
import com.cyvozo.manager.XThemeAgreementManager
import com.cyvozo.manager.XThemePreLoadManager
import com.xy.common.ext.debugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PrepareLoadManager {

    /**
     * The callback goes only to the global config request, so it reports on that request alone.
     */
    fun prepare(callback: ((Boolean, Any?) -> Unit)? = null) {
        XThemePreLoadManager.preloadResource()
        XThemePreLoadManager.requestGlobalConfig(callback)
        XThemeAgreementManager.requestAgreementList()
        requestFunctionConfig()
        DramaManager.requestDramaData()
    }

    private fun requestFunctionConfig() {
        Request.getFunctionConfigInfo().request(showToast = false) { response ->
            if (null != response) {
                // The bean read and the reflective writes run on the Default dispatcher rather
                // than the caller's thread.
                withContext(Dispatchers.Default) {
                    val functionSwitchBean = DataStoreManager.getFunctionSwitchBean()
                    // Copy each returned switch onto the bean field of the same name
                    response.filter { !it.key.isBlank() && null != it.value }.forEach {
                        try {
                            val field = FunctionSwitchConfigBean::class.java.getDeclaredField(it.key)
                            field.isAccessible = true
                            // If a key has no matching field, or its value is not an Int, the call
                            // throws and the catch below skips just that entry.
                            field.set(functionSwitchBean, it.value as Int)
                            debugLog("functionSwitchBean ${it.key} == ${it.value}", tag = "requestFunctionConfig")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The whole bean is stored once after the loop, so fields that were not in the
                    // response keep their previous values.
                    DataStoreManager.functionSwitchBean = functionSwitchBean
                }
            }
        }
    }

}
