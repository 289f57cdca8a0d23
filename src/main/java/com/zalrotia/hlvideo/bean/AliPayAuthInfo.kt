/*
 * Holder for one nullable string field, data, which is null by default.
 */
package com.zalrotia.hlvideo.bean

class AliPayAuthInfo {
    var data: String? = null
}
