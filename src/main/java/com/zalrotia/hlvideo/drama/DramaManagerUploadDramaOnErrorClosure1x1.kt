package com.zalrotia.hlvideo.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Retries the current page after a short pause, or gives up after too many attempts.
 */
class DramaManagerUploadDramaOnErrorClosure1x1(
    private val retryCount: Int,
    private val sourceType: String?,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        // retryCount starts at 1. Values 1 to 3 retry, and 4 gives up, so each page gets four
        // attempts in all.
        if (retryCount > 3) {
            // Clearing the flag lets a later syncDramaData start again.
            DramaManager.syncUpLoadingMap[sourceType] = false
        } else {
            DramaManager.uploadDrama(sourceType, page, retryCount + 1)
        }
    }
}
