/*
 * Stand-in for EasyFloat's PermissionUtils (com.lzf.easyfloat, not served): whether the app may
 * draw over other apps, asked of the system.
 */
package com.lzf.easyfloat.permission

import android.content.Context
import android.os.Build
import android.provider.Settings

object PermissionUtils {
    @JvmStatic
    fun checkPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
}
