package com.xy.common.utils

import android.content.Context
import android.telephony.TelephonyManager
import androidx.annotation.Keep

/**
 * 运营商
 */
@Keep
object CarrierUtils {

    /**
     * 由 SIM 卡的 MCC+MNC 得到运营商名称, 未识别时返回网络运营商名称
     */
    fun getCarrier(context: Context): String? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return null
        return when (tm.simOperator) {
            "46000", "46002", "46004", "46007", "46008" -> "中国移动"
            "46001", "46006", "46009" -> "中国联通"
            "46003", "46005", "46011" -> "中国电信"
            "46015" -> "中国广电"
            else -> tm.networkOperatorName?.takeIf { it.isNotBlank() }
        }
    }
}
