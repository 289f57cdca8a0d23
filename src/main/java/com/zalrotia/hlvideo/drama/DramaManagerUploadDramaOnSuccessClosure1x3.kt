/*
 * Waits one second, then requests the next page; retryCount isn't passed, so it goes back to its
 * default of 1.
 */
package com.zalrotia.hlvideo.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Uploads the next page after a short pause.
 */
class DramaManagerUploadDramaOnSuccessClosure1x3(
    private val sourceType: String?,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        DramaManager.uploadDrama(sourceType, page + 1)
    }
}
