/*
 * Describes an agreement by code, type and address, plus a separate raw H5 URL.
 */
package com.cyvozo.bean

class XThemeAgreement {
    /**
     * 协议Code
     */
    var code: String? = null

    /**
     * 协议类型
     */
    var type: String? = null

    /**
     * 协议地址
     */
    var url: String? = null
    var h5RawUrl: String? = null
}
