/*
 * Groups a layout code, item style and image entries; open for subclassing.
 */
package com.cyvozo.bean

import androidx.annotation.Keep

@Keep
open class XThemeBannerModuleBean {
    var layoutCode: String? = null
    var moduleItemStyleVo: XThemeModuleStyleBean? = null
    var appResourceImageVoList: List<XThemeModuleBean>? = null
}
