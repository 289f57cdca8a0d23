/*
 * Holds six nullable String fields, null until set; even delayDay and cancelTime are stored as
 * text.
 */
package com.zalrotia.common.bean

class CancelBean() {
    var cancelFlag: String? = null
    var delayDay: String? = null
    var cancelTime: String? = null
    var loginFlag: String? = null
    var message: String? = null
    var status: String? = null

}
