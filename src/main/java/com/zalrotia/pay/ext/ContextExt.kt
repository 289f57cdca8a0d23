/*
 * Checks whether payment apps can be reached on the device. The first function resolves a view
 * intent for an app URI scheme, and the second scans the installed package names for an exact
 * match.
 */
package com.zalrotia.pay.ext

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri

/**
 * 支付宝是否安装
 */
fun Context.isAliPayInstalled(): Boolean = Intent(Intent.ACTION_VIEW,
    Uri.parse("alipays://platformapi/startApp")).run {
    try {
        // Any exception thrown while resolving is printed and counted as not installed.
        resolveActivity(packageManager) != null
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}


/**
 * 微信是否安装
 */
@SuppressLint("QueryPermissionsNeeded")
fun Context.isWechatInstalled(): Boolean {
    // Flag 0 requests no extra package details, since only packageName is compared.
    val packages: List<PackageInfo> = packageManager.getInstalledPackages(0)
    for (i in packages.indices) {
        val packageName = packages[i].packageName
        if (packageName == "com.tencent.mm") {
            return true
        }
    }
    return false
}
