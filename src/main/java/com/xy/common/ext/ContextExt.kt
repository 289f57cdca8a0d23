/*
 * Reads this app's own package data through PackageManager: its version name, and a
 * colon-separated upper-case hex SHA-1 of the first signing certificate. Both functions catch
 * their own lookup failures and return a fallback instead of throwing, an empty string for the
 * version and null for the fingerprint.
 */
package com.xy.common.ext

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.security.MessageDigest
import java.util.Locale

/**
 * Context扩展
 */

/**
 * 获取App版本号
 * @return App版本号
 */
fun Context.getAppVersionName(): String {
    // Stays empty if the lookup throws or the package reports no version name.
    var versionName = ""
    try {
        val packageInfo: PackageInfo? = getPackageManager().getPackageInfo(packageName, 0)
        versionName = packageInfo?.versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return versionName
}

/**
 * 获取签名证书 SHA1
 * @return SHA1 签名证书
 */
fun Context.sha1(): String? {
    try {
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        // Only the first signature is hashed; any further signers are ignored.
        val cert = info.signatures[0].toByteArray()
        val md: MessageDigest = MessageDigest.getInstance("SHA1")
        val publicKey: ByteArray = md.digest(cert)
        val hexString = StringBuffer()
        for (i in publicKey.indices) {
            // Masking with 0xFF maps the signed byte to 0..255, so byte -1 gives FF rather than
            // FFFFFFFF; a one-digit result gets a leading 0 below, keeping every byte two
            // characters.
            val appendString: String = Integer.toHexString(0xFF and publicKey[i].toInt()).toUpperCase(Locale.US)
            if (appendString.length == 1) hexString.append("0")
            hexString.append(appendString)
            hexString.append(":")
        }
        val shaStr = hexString.toString()
        // Drops the trailing colon: SHA-1 gives 20 bytes, so 60 characters become 59.
        return shaStr.substring(0, shaStr.length - 1)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
