/*
 * Open holder for a resource show type and image module entries.
 */
package com.cyvozo.bean

import androidx.annotation.Keep

@Keep
open class XThemeKingKongModuleBean {
    var resourceShowType: String? = null
    var appResourceImageVoList: List<XThemeModuleBean>? = null
}
