package com.zalrotia.common.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalrotia.common.bean.FunctionSwitchConfigBean
import com.zalrotia.common.ext.request
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.network.Request
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.common.ext.debugLog

/**
 * 业务层页面的ViewModel基类: 页面的功能开关
 */
open class MBBaseViewModel(application: Application) : XThemeBaseViewModel(application) {

    /** 页面功能开关已更新, 通知页面刷新 */
    val baseConfigSwitch = MutableLiveData<Boolean>()

    /**
     * 请求页面的功能开关, 存入功能开关数据后通知页面
     */
    fun requestFunctionConfig(pageCode: String?) {
        Request.getFunctionConfigInfo(pageCode).request(this, showToast = false, error = {
            baseConfigSwitch.value = false
        }) { response ->
            val functionSwitchBean = DataStoreManager.functionSwitchBean
            // 按同名字段写入返回的开关
            response.filter { it.key.isNotBlank() }.forEach {
                try {
                    val field = FunctionSwitchConfigBean::class.java.getDeclaredField(it.key)
                    field.isAccessible = true
                    field.set(functionSwitchBean, it.value)
                    debugLog("functionSwitchBean ${it.key} == ${it.value}", "requestFunctionConfig")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            DataStoreManager.functionSwitchBean = functionSwitchBean
            baseConfigSwitch.value = true
        }
    }
}
