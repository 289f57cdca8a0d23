package com.cyvozo.ext

import com.bumptech.glide.Glide
import com.xy.xframework.base.XBaseApplication
import kotlinx.coroutines.CoroutineScope
import java.io.File

// Blocking download of the image model into Glide's disk cache; meant to run on a background dispatcher.
class ImageViewExtLoadImageFileClosure5x1(private val imgModel: Any?) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        // get() blocks until the file is cached and throws on a failed load, so call this off the
        // main thread.
        return Glide.with(XBaseApplication.application)
            .downloadOnly()
            .load(imgModel)
            .submit().get()
    }
}
