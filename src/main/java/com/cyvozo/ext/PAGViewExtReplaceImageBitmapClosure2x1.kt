/*
 * Suspend block that loads a URL into a Bitmap through Glide, optionally cropping it to a circle
 * or rounding its corners, and blocks until the bitmap is ready.
 */
package com.cyvozo.ext

import android.content.Context
import android.graphics.Bitmap

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import kotlinx.coroutines.CoroutineScope

/**
 * 通过 Glide 加载用于替换的 Bitmap（阻塞等待结果）
 */
class PAGViewExtReplaceImageBitmapClosure2x1(
    private val context: Context,
    private val url: String,
    private val isPriority: Boolean,
    private val circleCrop: Boolean,
    private val radius: Int
) : suspend (CoroutineScope) -> Bitmap {
    override suspend fun invoke(scope: CoroutineScope): Bitmap {
        // The context must be a FragmentActivity; any other Context makes this cast throw
        // ClassCastException.
        val builder = Glide.with(context as FragmentActivity)
            .asBitmap()
            .load(url)
        // circleCrop wins over radius, and radius is only applied when circleCrop is false and
        // radius is above zero, e.g. radius 0 leaves the image untransformed.
        if (circleCrop) {
            builder.circleCrop()
        } else if (radius > 0) {
            builder.transform(RoundedCorners(radius))
        }
        if (isPriority) {
            builder.priority(Priority.IMMEDIATE)
        }
        // Blocks until the bitmap is decoded; a failed load surfaces as an exception from get().
        return builder.submit().get()
    }
}
