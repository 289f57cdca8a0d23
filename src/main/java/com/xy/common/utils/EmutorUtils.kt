package com.xy.common.utils

import android.content.Context
import android.os.Build
import androidx.annotation.Keep

/**
 * 模拟器检测
 */
@Keep
object EmutorUtils {

    fun isEmulator(context: Context): Boolean {
        val fingerprint = Build.FINGERPRINT ?: ""
        val model = Build.MODEL ?: ""
        val hardware = Build.HARDWARE ?: ""
        val product = Build.PRODUCT ?: ""
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || model.startsWith("sdk_gphone") || hardware == "goldfish" || hardware == "ranchu"
                || product.startsWith("sdk") || product.contains("vbox") || Build.MANUFACTURER.contains("Genymotion")
    }
}
