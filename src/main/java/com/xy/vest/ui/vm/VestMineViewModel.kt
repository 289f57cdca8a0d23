package com.xy.vest.ui.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.cyvozo.manager.request
import com.xy.vest.base.VestBaseViewModel
import com.xy.vest.bean.UserCenterFuncBean
import com.xy.vest.network.VestRequest

class VestMineViewModel(application: Application) : VestBaseViewModel(application) {

    /** 个人中心功能项 */
    val mUserCenterFuncBean = MutableLiveData<List<UserCenterFuncBean>>()

    /**
     * 获取个人中心功能项
     */
    fun getUserCenterFunc() {
        VestRequest.getUserCenterFunc().request(this, showToast = false) {
            mUserCenterFuncBean.value = it.orEmpty()
        }
    }
}
