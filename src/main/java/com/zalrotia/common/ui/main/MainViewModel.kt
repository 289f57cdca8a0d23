/*
 * Loads app-update info and clears red-packet progress through the shared request helper, with
 * toasts turned off. An update result is put in appUpdateData only when a popup is flagged or
 * upgradeMode is 2, and the optional callback reports whether that update is forced.
 */
package com.zalrotia.common.ui.main

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalrotia.common.base.MBBaseViewModel
import com.zalrotia.common.bean.AppUpdateBean
import com.zalrotia.common.ext.request
import com.zalrotia.common.network.Request

class MainViewModel(application: Application) : MBBaseViewModel(application) {

    val appUpdateData = MutableLiveData<AppUpdateBean>()

    fun getAppUpdate(callBack: ((Boolean) -> Unit)? = null) {
        Request.getAppUpdate()
            .request(this, showToast = false, error = {
                callBack?.invoke(false)
            }) {
                // With flag 0 and mode 2, the result is still published and the callback gets
                // true. With flag 1 and mode 1, it is published and the callback gets false.
                if (it != null && (it.upgradePopupFlag == 1 || it.upgradeMode == 2)) {
                    appUpdateData.value = it
                    // 传true 表示支持强制更新
                    callBack?.invoke(it.upgradeMode == 2)
                } else {
                    // A null result or one meeting neither condition publishes nothing and reports
                    // false, the same as an error.
                    callBack?.invoke(false)
                }
            }
    }

    fun cleanRedPacketProgress() {
        // The error and success lambdas are empty, so the outcome is not used here.
        Request.cleanRedPacketProgress()
            .request(this, showToast = false, error = {}) {}
    }
}
