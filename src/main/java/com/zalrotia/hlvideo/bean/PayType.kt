/*
 * Describes one payment option with its name, image, type and default choice flag.
 */
package com.zalrotia.hlvideo.bean

class PayType {
    var name: String? = null
    var payImg: String? = null
    var payType: String? = null
    var defaultChooseFlag: String? = null
}
