/*
 * Wraps a nullable list of HlHomeVideoTabBean entries for video tabs.
 */
package com.xy.vest.bean

class HaoLuHomeVideoTabBean {
    var categoryList: List<HlHomeVideoTabBean>? = null
}
