/*
 * Suspend block that downloads the resource at the URL through Glide into a local file, using the
 * PAGView only for its context.
 */
package com.cyvozo.ext

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority

import java.io.File

import kotlinx.coroutines.CoroutineScope

import org.libpag.PAGView

/**
 * 通过 Glide 下载文件（阻塞等待结果）
 */
class PAGViewExtLoadImageFileClosure1x1(
    private val pagView: PAGView,
    private val url: String,
    private val isPriority: Boolean
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        val builder = Glide.with(pagView.context)
            .downloadOnly()
            .load(url)
        if (isPriority) {
            builder.priority(Priority.IMMEDIATE)
        }
        // get() blocks the calling thread until Glide finishes, and a failed download surfaces as
        // an exception from get().
        return builder.submit().get()
    }
}
