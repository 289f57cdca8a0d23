/*
 * User-center function row with name, right-side text, router link, icon, content, code and arrow
 * flag.
 */
package com.xy.vest.bean

class UserCenterFuncBean {
    var itemName: String? = null
    var itemRightName: String? = null
    var routerLink: String? = null
    var iconUrl: String? = null
    var itemContent: String? = null
    var itemCode: String? = null
    var rightArrowFlag: Int? = null
}
