/*
 * Holds optional drawables and Point sizes for floating pictures at three positions around a
 * reward ad: left-top, top-center and center.
 */
package com.zalrotia.xadv4.bean

import android.graphics.Point
import android.graphics.drawable.Drawable

class RewardAdFlowViewConfig {
    var flowPicIdByLeftTop: Drawable? = null
    var flowPicIdByCenter: Drawable? = null
    var flowPicIdByTopCenter: Drawable? = null
    var flowPicSizeByLeftTop: Point? = null
    var flowPicSizeByTopCenter: Point? = null
    var flowPicSizeByCenter: Point? = null
    var flowPicShowTimeByCenter: Long? = 2000
}
