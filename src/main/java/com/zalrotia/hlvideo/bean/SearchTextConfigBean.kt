/*
 * Holds a nullable list of search strings plus a nullable frequency.
 */
package com.zalrotia.hlvideo.bean

class SearchTextConfigBean {
    var frequency: Int? = null
    var list: MutableList<String>? = null
}
