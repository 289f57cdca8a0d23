/*
 * Holds nullable source, keyword and image strings for a drama VIP view, and all of them start as
 * null.
 */
package com.zalrotia.hlvideo.bean

class DramaVipParamsBean {

    var source: String? = null
    var titleImg: String? = null
    var thirdKeywords: String? = null
    var iconImg: String? = null
    var topImg: String? = null
    var titleBgImg: String? = null
}
