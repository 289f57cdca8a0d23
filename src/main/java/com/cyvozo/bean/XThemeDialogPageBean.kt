/*
 * Wraps a nullable list of dialog position configurations for a page.
 */
package com.cyvozo.bean

class XThemeDialogPageBean {
    /**
     * 页面配置信息
     */
    var dialogPositionList: List<XThemeDialogPositionBean>? = null
}
