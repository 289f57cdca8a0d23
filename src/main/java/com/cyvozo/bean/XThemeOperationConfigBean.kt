/*
 * Holds one popup position's configuration; XThemeOperationData.handleDialogList reads popupMaxNum
 * from it to cap how many dialogs are kept.
 */
package com.cyvozo.bean

class XThemeOperationConfigBean {
    var id: Int? = null
    var pageCode: String? = null//页面code
    var pageName: String? = null
    var positionCode: String? = null//位置code
    var positionName: String? = null
    var popupMaxNum:Int?=null//最大显示数量
    var remark: String? = null
    var paramKeys: String? = null
    var paramRemark: String? = null
}
