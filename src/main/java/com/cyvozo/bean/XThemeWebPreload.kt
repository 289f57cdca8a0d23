/*
 * Holds a URL to preload, whether it has loaded, and a delay that defaults to 5.
 */
package com.cyvozo.bean

class XThemeWebPreload {

    var url: String? = null

    var isLoaded = false

    var delayTime = 5
}
