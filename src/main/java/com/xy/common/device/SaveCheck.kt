/*
 * Builds a multi-line text report of device security checks by calling DeviceUtils and EmutorUtils
 * fresh on every check call. Each line is a Chinese label, " : ", and the result's string form,
 * and the report ends with a newline. Nothing is cached or stored.
 */
package com.xy.common.device

import android.content.Context
import com.xy.common.utils.DeviceUtils
import com.xy.common.utils.EmutorUtils

/**
 * 设备安全信息采集
 * 是否开启USB调试、是否开启开发者模式、是否是模拟器、是否是调试模式包、获取签名md5、是否是root、是否启用Wi-Fi代理、是否双开、是否有sim卡、是否开启无障碍模式
 */
class SaveCheck {
    fun check(context: Context):String{
        // The checks run in the order they are written here, and each result is converted to text
        // through string interpolation.
        return "是否开启USB调试 : ${DeviceUtils.isOpenUsbDebug(context)}" +
                "\n是否开启开发者模式 : ${DeviceUtils.isOpenDeveloperMode(context)}" +
                "\n是否是模拟器 : ${EmutorUtils.isEmulator(context)}" +
                "\n是否是调试模式包 : ${DeviceUtils.isDebugVersion(context)}" +
                "\n获取签名md5 : ${DeviceUtils.getSignatureMD5(context)}" +
                "\n是否是root : ${DeviceUtils.isRooted()}" +
                "\n是否启用Wi-Fi代理 : ${DeviceUtils.isWifiProxy()}" +
                "\n是否双开 : ${DeviceUtils.isDoubleOpen(context)}" +
                "\n是否有sim卡 : ${DeviceUtils.hasSim(context)}" +
                "\n是否开启无障碍模式 : ${DeviceUtils.isAccessibility(context)}" +
                "\n"
    }
}
