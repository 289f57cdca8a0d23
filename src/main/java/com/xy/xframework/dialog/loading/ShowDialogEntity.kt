package com.xy.xframework.dialog.loading

import android.content.DialogInterface

/**
 * ViewModel 请页面显示加载框的参数
 */
class ShowDialogEntity(
    var showType: Int = 1,
    var title: String? = "",
    var isCancelable: Boolean = true,
    var isCancelOutside: Boolean = false,
    var onCancelListener: DialogInterface.OnCancelListener? = null,
)
