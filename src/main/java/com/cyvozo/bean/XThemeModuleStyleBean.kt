/*
 * Holds a themed module's style data: background image, module name, banner radius, and four
 * paddings, each nullable with a default.
 */
package com.cyvozo.bean

import androidx.annotation.Keep

@Keep
class XThemeModuleStyleBean {
    var bgUrl: String? = null //èƒŒæ™¯å›¾
    var moduleName: String? = null //æ¨¡å—åç§°
    var bannerRadius: Int? = 0
    /**
     * Only top and bottom paddings start nonzero (6 and 4), but any field can still be set to
     * null.
     */
    var paddingTop: Int? = 6 //å†…è¾¹è·top
    var paddingLeft: Int? = 0 //å†…è¾¹è·left
    var paddingRight: Int? = 0 //å†…è¾¹è·right
    var paddingBottom: Int? = 4 //å†…è¾¹è·bottom
}
