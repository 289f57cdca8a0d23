/*
 * Holds the result of a user ad-free check as nullable properties, marked @Keep so code shrinking
 * leaves them in place.
 */
package com.zalrotia.common.bean

import androidx.annotation.Keep

/**
 * 检测用户免广信息
 */
@Keep
class CheckUserAdFreeBean {
      var adFreeEndTime: Long? = null
      var adFreeStatus: Int? = null
      var stillDelayCount: Int? = null
      var moduleFloatShowFlag: Int? = null
      var ignoreConfig: AdEnableConfig? = null
      var firstRewardFlag: Int? = null
      var tipsDialogList: List<AdFreeDialogDetailVo>? = null
}
