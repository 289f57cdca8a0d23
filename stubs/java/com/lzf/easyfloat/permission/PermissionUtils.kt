/* Stand-in for EasyFloat's overlay-permission check (not served): asks the system whether the app may draw overlays. */
package com.lzf.easyfloat.permission

import android.content.Context
import android.provider.Settings

object PermissionUtils {
    @JvmStatic
    fun checkPermission(context: Context): Boolean = Settings.canDrawOverlays(context)
}
