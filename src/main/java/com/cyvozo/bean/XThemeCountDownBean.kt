package com.cyvozo.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class XThemeCountDownBean : Serializable {
    var countdownTitle: String? = null
    var countdownEndTime: String? = null
    var countdownBgImg: String? = null
    var countdownTitleColor: String? = null
    var countdownNumBgColor: String? = null
    var countdownNumColor: String? = null
    var countdownTextColor: String? = null
    var countdownBottomMargin: Int? = null
    var countdownFlag: String? = null
}
