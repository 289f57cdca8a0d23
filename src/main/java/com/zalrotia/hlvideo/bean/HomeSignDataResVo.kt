/*
 * Holds the sign-in state, the broadcast lines and the list of sign-in entries.
 */
package com.zalrotia.hlvideo.bean

class HomeSignDataResVo {
    var signFlag: Int? = null //0未签到，1已签到
    var broadcastList: List<String>? = null
    var signList: List<TaskSignDataListVo>? = null
}
