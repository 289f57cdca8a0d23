/*
 * A suspending function of a CoroutineScope: it caches the Glide model as a file, then hands that
 * file's path to the callback with the drawable held in a shared AtomicReference.
 */
package com.cyvozo.ext

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.cyvozo.manager.LogDebugManager
import com.xy.xframework.base.XBaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

// Downloads the webp source into Glide's cache off the main thread, then reports the drawable with the cached file path.
class ImageViewExtLoadAWebpOnResourceReadyClosure1x1x1(
    private val url: String,
    private val requestCallBack: (WebpDrawable?, String) -> Unit,
    private val webpDrawable: AtomicReference<WebpDrawable?>,
    private val loadModel: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // submit().get() blocks until the file is ready and throws on failure, hence IO; a failure
        // leaves invoke and skips the callback.
        val file = withContext(Dispatchers.IO) {
            Glide.with(XBaseApplication.application)
                .downloadOnly()
                .load(loadModel)
                .submit().get()
        }
        LogDebugManager.webpDebug("$url end load File")
        // The reference is read only after the download, so the callback gets whatever drawable
        // was stored by then, possibly null.
        requestCallBack.invoke(
            webpDrawable.get(),
            file.absolutePath
        )
    }
}
