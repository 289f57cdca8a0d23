/*
 * Wraps a nullable list of WithdrawalRecord entries, which may also be empty.
 */
package com.zalrotia.hlvideo.bean

class ApplyRecordInfo {
    var list: List<WithdrawalRecord>? = null
}
