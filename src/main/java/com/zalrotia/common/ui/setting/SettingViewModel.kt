/*
 * Runs Request.cancelUser through the request extension and publishes its outcome as a Boolean in
 * deleteSucceed.
 */
package com.zalrotia.common.ui.setting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalrotia.common.base.MBBaseViewModel
import com.zalrotia.common.ext.request
import com.zalrotia.common.network.Request

open class SettingViewModel(application: Application) : MBBaseViewModel(application) {
    /**
     * Set to false by the error callback and to true by the trailing callback, so it stays empty
     * until deleteAccount's request finishes.
     */
    var deleteSucceed = MutableLiveData<Boolean>()

    fun deleteAccount() {
        Request.cancelUser().request(this, showLoading = true,
            error = {
                deleteSucceed.value = false
            }) {
                deleteSucceed.value = true
            }
    }
}
