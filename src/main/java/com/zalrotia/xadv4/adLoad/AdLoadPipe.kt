/*
 * Record of one occupied load channel, keyed by adId, with completion timing fields.
 */
package com.zalrotia.xadv4.adLoad

class AdLoadPipe {
    var adId: String? = null
    var loadCompleteTime: Long = System.currentTimeMillis()
    var loadComplete: Boolean = false
    var delayTime: Long = 0
}
