/*
 * Nullable strings describing one rule check, plus a nullable Boolean pass result.
 */
package com.zalrotia.hlvideo.bean

class ApplyErrorInfo {
    var ruleType: String? = null

    var nowVal: String? = null

    var indexName: String? = null

    var content: String? = null

    var checkPassSuccess: Boolean? = null

    var mimVal: String? = null
}
