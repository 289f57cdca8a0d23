package com.xy.awake.recall.utils

import android.content.Context
import android.content.pm.PackageManager

object Utils {

    /**
     * 获取Metadata
     * @param context Context
     * @param key String
     * @return String, null when the manifest has no such meta-data
     */
    fun getMetaData(context: Context, key: String): String? {
        val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return appInfo.metaData?.get(key)?.toString()
    }
}
