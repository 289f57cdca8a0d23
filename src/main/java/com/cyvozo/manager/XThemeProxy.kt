/*
 * Host-supplied hooks that the XTheme code calls for user identity, login, router navigation,
 * operation dialogs for a router URL, and business parameters added to web URLs.
 */
package com.cyvozo.manager

import com.cyvozo.dialog.operation.XThemeOperationBaseDialog

interface XThemeProxy {

    val userId: String?

    val userInfo: String?

    fun getRouterOperationDialog(url: String?): XThemeOperationBaseDialog<*>?


    fun jumpRouterLogin(callback: ((isSuccess: Boolean?, jsonObjectString: Any?) -> Unit)?=null)

    /**
     * 添加网络请求的业务相关参数
     */
    fun addWebBusinessParams(url:String?):String?


    fun navigationRouter(url: String?, callback: ((isSuccess: Boolean?,jsonObjectString: Any?)->Unit)?=null)

    fun refreshUserInfo()
}
