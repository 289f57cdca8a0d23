/*
 * Holds preload image and video URLs plus frequency, id and link fields.
 */
package com.cyvozo.bean

class XThemeStartJumpBean {
    var preloadImgUrl: List<String>? = null
    var preloadVideoUrl: List<String>? = null
    var frequency: Int? = null
    var id: String? = null
    var linkUrl: String? = null
}
