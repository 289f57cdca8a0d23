/*
 * Holds one tab slot's configuration. Its icon getters fall back along chains: dark unchosen goes
 * to unChooseImg and then iconUrl, dark chosen goes to chooseImg and then chosenIconUrl, and dark
 * refresh goes to iconRefreshUrl. refreshEnable reads darkTheme to decide which refresh icon
 * counts.
 */
package com.cyvozo.bean

import androidx.annotation.Keep
import com.cyvozo.ext.getParams
import com.cyvozo.ext.isNull

/**
 * 动态下方功能位
 */
@Keep
open class XThemeTabBean {
    /**
     * id
     */
    var id: Int? = 0

    /**
     * 配置title
     */
    var title: String? = null

    /**
     * 展示title
     */
    var name: String? = null

    /**
     * 功能位icon链接
     */
    @Deprecated("兼容旧版本")
    var iconUrl: String? = null

    /**
     * 功能位未选中icon链接，为空时使用iconUrl
     */
    var unChooseImg: String? = null
        get() {
            return if (field.isNull()) iconUrl else field
        }

    /**
     * Falls back through the unChooseImg getter, so an empty dark value can end up as iconUrl.
     */
    var unChooseImgDark: String? = null
        get() {
            return if (field.isNull()) unChooseImg else field
        }

    /**
     * 功能位选中icon链接（旧字段）
     */
    @Deprecated("兼容旧版本")
    var chosenIconUrl: String? = null

    /**
     * 功能位选中icon链接，为空时使用chosenIconUrl
     */
    var chooseImg: String? = null
        get() {
            return if (field.isNull()) chosenIconUrl else field
        }

    /**
     * Falls back through the chooseImg getter, so an empty dark value can end up as chosenIconUrl.
     */
    var chooseImgDark: String? = null
        get() {
            return if (field.isNull()) chooseImg else field
        }

    /**
     * Falls back to iconRefreshUrl; refreshEnable checks this only when darkTheme is 1.
     */
    var iconRefreshUrlDark: String? = null
        get() {
            return if (field.isNull()) iconRefreshUrl else field
        }

    var iconRefreshUrl: String? = null

    /**
     * Computed on every read from linkUrl's tabName parameter via getParams; null when linkUrl is
     * null.
     */
    val tabName: String?
        get() = linkUrl?.getParams("tabName")

    /**
     * 功能位类型
     */
    var type: String? = null

    /**
     * 跳转链接
     */
    var linkUrl: String? = null

    /**
     * 动态页顶部背景
     */
    var tabBg: String? = null

    /**
     * 动态页顶部背景（深色）
     */
    var tabBgDark: String? = null

    var kkAngleContentVo: XThemeCornerMarkBean? = null

    var prominentSwitch: Int? = 0

    /**
     * A value of 1 makes refreshEnable check the dark refresh icon; any other value, including
     * null, makes it check the light one.
     */
    var darkTheme: Int? = 0

    // 当前主题下有刷新图标时返回1，否则返回默认值
    val refreshEnable: Int? = 0
        get() =
            if (darkTheme != 1 && !iconRefreshUrl.isNull() || darkTheme == 1 && !iconRefreshUrlDark.isNull()) 1 else field
}
