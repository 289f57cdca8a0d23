/*
 * Reads manifest metadata and the package name, and opens the app's notification settings, falling
 * back to the app details screen when the first launch throws.
 */
package com.xy.push.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.annotation.Keep

import com.xy.rcdc.exception.CatchExceptionManager

@Keep
object Utils {

    private const val METADATA_JIUBA_APP_KEY = "JIUBA_APP_KEY"


    /**
     * 获取当前应用的JIUBA_APP_KEY
     * @param context Context
     * @return String
     */
    fun getJIUBAAppkey(context: Context): String {
        // getApplicationInfo is not wrapped in a try here, so a lookup failure reaches the caller.
        // Any?.toString() turns an absent key into the text "null", not an empty value.
        val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return appInfo.metaData.get(METADATA_JIUBA_APP_KEY).toString()
    }

    /**
     * 获取Metadata
     * @param context Context
     * @param key String
     * @return String
     */
    fun getMetaData(context: Context, key: String): String? {
        val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // Works like getJIUBAAppkey for any key, so a missing key also comes back as the text
        // "null" rather than a Kotlin null.
        return appInfo.metaData.get(key).toString()
    }


    /**
     * 获取应用包名
     * @param context
     * @return
     */
    fun getPackageName(context: Context): String {
        return try {
            // 获取packagemanager的实例
            val packageInfo: PackageInfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.packageName
        } catch (e: PackageManager.NameNotFoundException) {
            CatchExceptionManager.throwException(e)
            ""
        }
    }

    /**
     * 打开通知设置页
     * @param mContext 上下文
     */
    fun openNotificationSetting(mContext: Context) {
        val mIntent = Intent()
        try {
            // Sets both the platform extra keys and the app_package/app_uid keys, all filled from
            // the same package name and uid.
            mIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            mIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName(mContext))
            mIntent.putExtra("android.provider.extra.CHANNEL_ID", mContext.applicationInfo.uid)
            mIntent.putExtra("app_package", getPackageName(mContext))
            mIntent.putExtra("app_uid", mContext.applicationInfo.uid)
            mContext.startActivity(mIntent)
        } catch (e: Exception) {
            // Any exception from the first launch lands here. The same Intent is reused with a new
            // action and data, and a failure of this second launch is not caught.
            CatchExceptionManager.throwException(e)
            mIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            mIntent.data = Uri.fromParts("package", getPackageName(mContext), null)
            mContext.startActivity(mIntent)
        }
    }
}
