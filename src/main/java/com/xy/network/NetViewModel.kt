package com.xy.network

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.xy.network.ext.request
import kotlinx.coroutines.Job

/**
 * 可发起网络请求的 ViewModel, 请求时按需显示加载框
 */
abstract class NetViewModel(application: Application) : AndroidViewModel(application) {

    abstract fun showLoading(title: String?)

    abstract fun dismissLoading()

    fun <T : Any> xRequestResponse(
        loadingTitle: String?,
        showToast: Boolean,
        showLoading: Boolean,
        trackData: String?,
        block: suspend () -> XResponse<T>,
        successForData: (suspend (T) -> Unit)?,
        successForResponse: (suspend (XResponse<T>) -> Unit)?,
        error: (XResponseThrowable) -> Unit,
    ): Job {
        if (showLoading) showLoading(loadingTitle)
        return viewModelScope.request(showToast, trackData, block, successForData, successForResponse, error) {
            if (showLoading) dismissLoading()
        }
    }
}
