package com.xy.common.utils

import android.accessibilityservice.AccessibilityServiceInfo
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.webkit.WebSettings
import androidx.annotation.Keep
import java.io.File
import java.net.NetworkInterface
import java.security.MessageDigest

/**
 * 设备信息与设备安全信息
 * 受系统权限限制读取不到的标识返回 null
 */
@Keep
@SuppressLint("HardwareIds", "MissingPermission")
object DeviceUtils {

    private fun telephony(context: Context?): TelephonyManager? =
        context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    private inline fun <T> safe(block: () -> T?): T? = try {
        block()
    } catch (e: Exception) {
        null
    }

    fun getAndroidID(context: Context?): String? = safe {
        Settings.Secure.getString(context?.contentResolver ?: return null, Settings.Secure.ANDROID_ID)
    }

    fun getIMEI(context: Context?): String = safe {
        val tm = telephony(context) ?: return ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) tm.imei else tm.deviceId
    } ?: ""


    fun getMEID(context: Context?): String = safe {
        val tm = telephony(context) ?: return ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) tm.meid else null
    } ?: ""


    fun getDeviceId(context: Context?): String? = safe { telephony(context)?.deviceId }

    /**
     * ESN 只存在于 CDMA 设备上, 由 deviceId 给出
     */
    fun getEsn(context: Context?): String? = safe {
        val tm = telephony(context) ?: return null
        if (tm.phoneType == TelephonyManager.PHONE_TYPE_CDMA) tm.deviceId else null
    }

    fun getIMSI(context: Context?): String = safe { telephony(context)?.subscriberId } ?: ""

    fun getSerialId(): String = safe {
        val serial = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() else Build.SERIAL
        serial.takeUnless { it.isNullOrBlank() || it == Build.UNKNOWN }
    } ?: ""


    fun getMacAddress(context: Context?): String? = safe {
        NetworkInterface.getNetworkInterfaces()?.toList()
            ?.firstOrNull { it.name.equals("wlan0", true) }
            ?.hardwareAddress
            ?.joinToString(":") { String.format("%02x", it) }
    }

    /**
     * @return [宽, 高] 像素
     */
    fun getDeviceSize(context: Context?): IntArray? = safe {
        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return null
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getRealMetrics(metrics)
        intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }

    fun getModel(): String? = Build.MODEL

    fun getBrand(): String? = Build.BRAND

    fun getManufacturer(): String? = Build.MANUFACTURER

    fun getOS(): String? = Build.VERSION.RELEASE

    fun getUserAgent(context: Context?): String? = safe {
        if (context != null) WebSettings.getDefaultUserAgent(context) else null
    } ?: System.getProperty("http.agent")

    fun intToIP(ipAddress: Int): String =
        "${ipAddress and 0xFF}.${ipAddress shr 8 and 0xFF}.${ipAddress shr 16 and 0xFF}.${ipAddress shr 24 and 0xFF}"

    fun isOpenUsbDebug(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) != 0

    fun isOpenDeveloperMode(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0

    fun isDebugVersion(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    fun getSignatureMD5(context: Context): String = safe {
        @Suppress("DEPRECATION")
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        val cert = info.signatures?.firstOrNull()?.toByteArray() ?: return ""
        MessageDigest.getInstance("MD5").digest(cert).joinToString("") { String.format("%02x", it) }
    } ?: ""

    fun isRooted(): Boolean = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk",
        "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/su/bin/su"
    ).any { File(it).exists() } || Build.TAGS?.contains("test-keys") == true

    fun isWifiProxy(): Boolean {
        val host = System.getProperty("http.proxyHost")
        val port = System.getProperty("http.proxyPort")?.toIntOrNull() ?: -1
        return !host.isNullOrBlank() && port != -1
    }

    /**
     * 应用多开时数据目录不在主用户 0 下
     */
    fun isDoubleOpen(context: Context): Boolean {
        val path = context.filesDir?.absolutePath ?: return false
        return path.startsWith("/data/user/") && !path.startsWith("/data/user/0/")
    }

    fun hasSim(context: Context): Boolean {
        val state = telephony(context)?.simState ?: return false
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN
    }

    fun isAccessibility(context: Context): Boolean {
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
        return am.isEnabled &&
                am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK).isNotEmpty()
    }
}
