package com.xy.vest.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.cyvozo.base.XThemeBaseViewModel
import com.cyvozo.manager.request
import com.xy.vest.manager.VestDataStoreManager
import com.xy.vest.network.VestRequest

/**
 * 过审包页面的ViewModel基类: 页面功能开关
 */
open class VestBaseViewModel(application: Application) : XThemeBaseViewModel(application) {

    /** 功能开关更新后通知页面 */
    val baseConfigSwitch = MutableLiveData<Boolean>()

    /**
     * 请求页面的功能开关, 存入 [VestDataStoreManager.functionSwitchBean] 后通知页面
     */
    fun requestFunctionConfig(pageCode: String) {
        VestRequest.getFunctionConfigInfo(pageCode).request(this, showToast = false) { response ->
            val bean = VestDataStoreManager.functionSwitchBean
            response?.filter { it.key.isNotBlank() }?.forEach { bean.switches[it.key] = it.value }
            VestDataStoreManager.functionSwitchBean = bean
            baseConfigSwitch.value = true
        }
    }
}
