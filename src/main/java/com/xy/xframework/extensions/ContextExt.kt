/*
 * Extension helpers on Context for package data, screen size, network state, the debugging
 * setting, opening URLs and the signing certificate's SHA-1 fingerprint. Lookups that can fail
 * catch the exception, print it, and return a fallback: 0, an empty string, false or null. Screen
 * sizes come from two sources, the WindowManager's default display or the resource display
 * metrics. The final declarations expose some helpers as properties or plain functions that
 * delegate to the extensions.
 */
package com.xy.xframework.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import java.security.MessageDigest
import java.util.Locale

/**
 * 上下文是否有效
 */
fun Context?.checkContext(): Boolean {
    if (this == null) return false
    // A null context or an already destroyed Activity counts as invalid; anything else passes.
    if (this is Activity && this.isDestroyed) return false
    if (this is Fragment && this.isDetached) return false
    return true
}

/**
 * 获取应用版本号
 */
fun Context.getAppVersionCode(): Long {
    // Stays 0 when the package lookup fails.
    var appVersionCode = 0L
    try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        if (packageInfo != null) {
            appVersionCode = packageInfo.longVersionCode
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return appVersionCode
}

/**
 * 获取应用版本名称
 */
fun Context.getAppVersionName(): String {
    var appVersionName = ""
    try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        if (packageInfo != null) {
            // A null versionName becomes an empty string, the same value returned on failure.
            appVersionName = packageInfo.versionName.orEmpty()
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return appVersionName
}

/**
 * 获取manifest中String值
 */
fun Context.getManifestString(key: String?): String? {
    try {
        val appInfo = this.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        // A missing meta-data bundle throws here and is caught, giving null, as does an absent
        // key.
        return appInfo.metaData.getString(key)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * 获取屏幕高度(px)  e.g. 2400
 */
fun Context.getScreenHeight(): Int {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.heightPixels
}

/**
 * 获取屏幕宽度(px) e.g. 1080
 */
fun Context.getScreenWidth(): Int {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.widthPixels
}

/**
 * 获取屏幕宽度(dp) e.g. 411.0
 */
fun Context.getScreenWidthDp(): Float {
    val scale = resources.displayMetrics.density
    // Pixels divided by density, with a non-positive density treated as 1, then 0.5 added without
    // rounding; e.g. 1080 px at density 2.625 gives 411.43 + 0.5 = 411.93.
    return (resources.displayMetrics.widthPixels / (if (scale <= 0) 1f else scale) + 0.5f)
}

/**
 * 返回当前实例类名
 */
fun Context.getSimpleName():String{
    return javaClass.simpleName
}

fun Context.isDestroyed(): Boolean {
    // Only activities can report destroyed; an Application or any other context gives false.
    return if (this is FragmentActivity || this is Activity) {
        val mActivity = this as Activity
        mActivity.isDestroyed
    } else if (this is Application) {
        false
    } else {
        false
    }
}

/**
 * 判断是否开启开发者模式
 */

fun Context.isOpenUsbDebug():Boolean{
    // An absent setting defaults to 0, so only a stored 1 yields true.
    return Settings.Global.getInt(contentResolver,Settings.Global.ADB_ENABLED,0)==1
}
/**
 * 判断是否联网
 */
@SuppressLint("MissingPermission")
fun Context.networkAvailable(): Boolean {
    //如果该值为true，表示连接到可用网络
    var result = false
    try {
        val connectivityManager = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val networkInfo = connectivityManager.activeNetworkInfo
        val wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        val mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        // No active network gives false; otherwise only connected Wi-Fi or mobile gives true, and
        // other network types stay false.
        if (networkInfo == null) {
            result = false
        } else {
            if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected) {
                result = true
            } else if (mobileNetworkInfo != null && mobileNetworkInfo.isConnected) {
                result = true
            }
        }
    } catch (ex: Exception) {
        // Errors such as a missing permission are printed and the result stays false.
        ex.printStackTrace()
    }
    return result

}

/**
 * 打开浏览器
 */
fun Context.openBrowser(url: String) {
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    val content_url = Uri.parse(url)
    intent.data = content_url
    startActivity(intent)
}

/**
 * 屏幕高度(px)
 */
fun Context.screenHeight(): Int {
    // Reads resource display metrics, unlike getScreenHeight, which queries the WindowManager's
    // default display.
    val dm = resources.displayMetrics
    return dm.heightPixels
}

/**
 * 屏幕宽度
 */
fun Context.screenWidth(): Int {
    val dm = resources.displayMetrics
    return dm.widthPixels
}

/**
 * sha1
 */
fun Context.sha1(): String? {
    try {
        val packageInfo = packageManager.getPackageInfo(
            this.packageName,
            PackageManager.GET_SIGNATURES
        )

        // 获得APK 签名指纹
        val cert = packageInfo.signatures[0].toByteArray()

        // Only the first signing certificate is hashed; any failure, including an empty signature
        // array, ends in null.
        val messageDigest = MessageDigest.getInstance("SHA1")
        val publicKey = messageDigest.digest(cert)
        val hexString = StringBuffer();
        for (byte in publicKey) {
            // Masking makes each byte non-negative and one-digit values get a leading zero; e.g.
            // byte -1 becomes FF and byte 10 becomes A, padded to 0A, each followed by a colon.
            val appendString = Integer.toHexString(0xFF and byte.toInt())
                .uppercase(Locale.US)
            if (appendString.length == 1) hexString.append("0")
            hexString.append(appendString).append(":");
        }
        val result = hexString.toString()
        // Drops the trailing colon, so a 20-byte digest yields 20 hex pairs joined by 19 colons.
        return result.substring(0, result.length - 1)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

// 以属性和以参数的形式调用
@get:JvmName("simpleNameOf")
val Context.simpleName: String
    get() = getSimpleName()

/**
 * The JvmName renames keep these JVM signatures from clashing with the extension functions they
 * wrap, which compile to the same static name and Context parameter.
 */
@get:JvmName("screenWidthDpOf")
val Context.screenWidthDp: Float
    get() = getScreenWidthDp()

@JvmName("isDestroyedOf")
fun isDestroyed(context: Context): Boolean = context.isDestroyed()

@JvmName("getScreenWidthOf")
fun getScreenWidth(context: Context): Int = context.getScreenWidth()
