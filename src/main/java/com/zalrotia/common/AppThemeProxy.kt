/*
 * Bridges the theme framework's XThemeProxy contract to app services. User id and info come from
 * UserManager, web URLs get common parameters appended, and route strings are navigated with an
 * optional callback. A null URL makes the web and navigation methods return null or do nothing.
 */
package com.zalrotia.common

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrotia.common.ext.addWebCommonParameter
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.manager.UserManager
import com.cyvozo.dialog.operation.XThemeOperationBaseDialog
import com.cyvozo.manager.XThemeProxy
import com.xy.common.ext.toJsonString
import com.xy.xframework.lifecycle.ActivityManager

/**
 * desc: 主题框架，提供给框架的业务代理
 **/
class AppThemeProxy : XThemeProxy{
    override val userId: String?
        get() = UserManager.userID

    override fun addWebBusinessParams(url: String?): String? {
        return url?.addWebCommonParameter()
    }

    override fun navigationRouter(url: String?, callback: ((success: Boolean?, message: Any?) -> Unit)?) {
        url?.navigation(callback)
    }

    override fun jumpRouterLogin(callback: ((success: Boolean?, message: Any?) -> Unit)?) {
        "/app/LoginActivity".navigation(callback)
    }

    override val userInfo: String?
        get() = UserManager.getUserInfo().toJsonString()

    override fun refreshUserInfo() {
        UserManager.requestUserInfo()
    }

    override fun getRouterOperationDialog(url: String?): XThemeOperationBaseDialog<*>? {
        val uri = Uri.parse(url)
        val path = "/${uri.host}${uri.path}"
        return ARouter.getInstance().build(path)
            .navigation(ActivityManager.currentActivity) as? XThemeOperationBaseDialog<*>
    }

}
