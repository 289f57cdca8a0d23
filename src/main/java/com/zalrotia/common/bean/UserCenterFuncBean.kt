/*
 * Describes one user-center menu entry: icon, code, texts, right-arrow flag and router link.
 */
package com.zalrotia.common.bean

class UserCenterFuncBean {
    var iconUrl: String? = null
    var itemCode: String? = null
    var itemContent: String? = null
    var itemName: String? = null
    var itemRightName: String? = null
    var rightArrowFlag: Int? = null
    var routerLink: String? = null
}
