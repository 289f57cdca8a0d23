/*
 * Mutable holder pairing a URL with a delay, default 5, and a loaded flag.
 */
package com.zalrotia.common.bean

class WebPreload {
    var url: String? = null
    var delayTime = 5
    var isLoaded = false
}
