/*
 * Places a dialog by page and position code; callApiFlag defaults to false, and callApiCode names
 * the resource request to use.
 */
package com.cyvozo.bean

class XThemeDialogPositionBean {
    /**
     * 指定页面组建code
     */
    var pageCode: String? = null

    /**
     * 页面内的位置标记
     */
    var positionCode: String? = null

    /**
     * 位置配置是否需立即拉取资源
     */
    var callApiFlag: Boolean? = false

    /**
     * 支持拉取资源接口请求的code
     */
    var callApiCode: String? = null
}
