/*
 * Pairs a source type with its init result so a listener can check one source.
 */
package com.zalrotia.hlvideo.bean

class DramaInitEventBean {
    var sourceType = ""
    var initResult = false

    /**
     * Only an exact type match returns initResult; any other type, including null, gives false.
     */
    fun initSuccess(type: String?): Boolean {
        return if (sourceType == type) {
            initResult
        } else {
            false
        }
    }
}
