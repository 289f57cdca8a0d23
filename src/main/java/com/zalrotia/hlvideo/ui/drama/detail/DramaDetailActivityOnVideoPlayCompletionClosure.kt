/*
 * Completion handler whose body is empty, so its argument is ignored.
 */
package com.zalrotia.hlvideo.ui.drama.detail

class DramaDetailActivityOnVideoPlayCompletionClosure : suspend (Any?) -> Unit {
    override suspend fun invoke(it: Any?) {
    }
}
