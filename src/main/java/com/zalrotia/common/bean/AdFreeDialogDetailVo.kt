/*
 * Holds dialog text, two reward-hour strings and a link; only btnType is non-null, defaulting to
 * 0.
 */
package com.zalrotia.common.bean

import androidx.annotation.Keep

@Keep
class AdFreeDialogDetailVo {
    var dialogType: Int?=null

    var content: String?=null

    var newRewardHour: String?=null

    var oldRewardHour: String?=null

    var linkUrl: String?=null

    var specialText: String?=null

    var btnType: Int = 0
}
