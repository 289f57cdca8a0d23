package com.zalrotia.hlvideo.drama

/**
 * Ignores the upload result.
 */
class DramaManagerUploadDramaOnSuccessClosure1x1 : suspend (Any?) -> Unit {

    /**
     * Empty body, so the result is discarded.
     */
    override suspend fun invoke(result: Any?) {
    }
}
