package com.cyvozo.constant

/**
 * Event key strings; changing a value changes the key that every user of the constant sends or
 * matches.
 */
object XThemeEventString {
    // 刷新页面业务 string
    const val REFRESH_DATA = "refreshData"
    // 刷新web页面业务 string
    const val REFRESH_WEB_BUSINESS = "refreshWebBusiness"
    // 刷新web工具窗口 string
    const val REFRESH_WEB_DIALOG = "refreshWebDialog"
    // 关闭web页面 string
    const val CLOSE_WEB_ACTIVITY = "closeWebActivity"
    // 关闭web工具窗口 string
    const val CLOSE_WEB_DIALOG = "closeWebDialog"
    // web LoadingDialog 显示开关 string
    const val WEB_LOADING_DIALOG_SWITCH = "webLoadingDialogSwitch"
}
