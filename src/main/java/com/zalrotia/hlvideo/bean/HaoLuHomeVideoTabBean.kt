/*
 * Wraps the list of home video channels, which stays null until it is set.
 */
package com.zalrotia.hlvideo.bean

class HaoLuHomeVideoTabBean {
    var categoryList: List<HlHomeVideoTabBean>? = null
}
