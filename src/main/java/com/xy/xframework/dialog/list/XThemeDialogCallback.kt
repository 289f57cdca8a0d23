/*
 * Base show and dismiss hooks with empty bodies, so subclasses override only the ones they need.
 */
package com.xy.xframework.dialog.list

open class XThemeDialogCallback {

    open fun onDialogShow(dialog: IBaseDialog) {
        //弹框显示
    }

    open fun onDialogDismiss(dialog: IBaseDialog) {
        //弹框消失
    }
}
