package com.xy.xframework.base

import android.app.Application
import android.content.DialogInterface
import com.xy.network.NetViewModel
import com.xy.xframework.dialog.loading.ShowDialogEntity

/**
 * ViewModel 基类: 经 [mUiEvent] 请页面显示/关闭加载框、关闭页面、返回
 */
open class XBaseViewModel(application: Application) : NetViewModel(application) {

    val mUiEvent: UIChangeEvent by lazy(LazyThreadSafetyMode.NONE) { UIChangeEvent() }

    override fun showLoading(title: String?) {
        showLoading(1, title)
    }

    fun showLoading(
        showType: Int = 1,
        title: String? = "",
        isCancelable: Boolean = true,
        isCancelOutside: Boolean = false,
        onCancelListener: DialogInterface.OnCancelListener? = null,
    ) {
        mUiEvent.showDialogEvent.postValue(ShowDialogEntity(showType, title, isCancelable, isCancelOutside, onCancelListener))
    }

    override fun dismissLoading() {
        mUiEvent.dismissDialogEvent.postValue(null)
    }

    open fun finish() {
        mUiEvent.finishEvent.postValue(null)
    }

    open fun onBackPressed() {
        mUiEvent.onBackPressedEvent.postValue(Unit)
    }
}
