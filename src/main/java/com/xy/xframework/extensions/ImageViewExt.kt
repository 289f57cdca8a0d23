/*
 * Loads images into an ImageView through Glide, each function building one request with its own
 * crop or effect, plus one that downloads a URL into the disk cache ahead of display. Loaders
 * first return when isDestroyed reports true for the view's context, and most also return on a
 * null or blank URL or a null drawable, leaving the view unchanged. URLs are trimmed before
 * loading, and transformations are applied to the decoded bitmap before it is set on the view.
 */
package com.xy.xframework.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.xy.xframework.base.XBaseApplication

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import jp.wasabeef.glide.transformations.GrayscaleTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 高级模糊
 */
fun ImageView.loadBlur(resId: Int){
    if (isDestroyed(this.context)) return
    Glide.with(this.context)
            .load(resId).apply(RequestOptions().centerCrop().transform(BlurTransformation()))
                .into(this)
}

/**
 * 高斯模糊
 */
fun ImageView.loadBlur(resId: Int, blurRadius:Int = 85){
    if (isDestroyed(this.context)) return
    // Glide.with(this) binds the request to the view's host lifecycle rather than to a context. A
    // call with only resId resolves to the one-parameter overload above, since Kotlin prefers the
    // candidate that needs no default value, so this one runs only when blurRadius is passed.
    Glide.with(this).load(resId)
            .apply(RequestOptions.bitmapTransform(MultiTransformation(BlurTransformation(blurRadius))))
            .into(this)
}

/**
 * 图片模糊
 */
fun ImageView.loadBlur(url: String?){
    if (isDestroyed(this.context)) return
    if (url.isNullOrBlank()) return
    Glide.with(this.context).load(url?.trim())
            .apply(RequestOptions().centerCrop().transform(BlurTransformation()))
                .into(this)
}

/**
 * 铺满图片
 */
fun ImageView.loadCenterCrop(url: String?){
    if (isDestroyed(this.context)) return
    if (url.isNullOrBlank()) return
    Glide.with(this.context).load(url?.trim()).centerCrop().into(this)
}

/**
 * 圆形图片
 */
fun ImageView.loadCircleCrop(url: String?){
    if (isDestroyed(this.context)) return
    if (url.isNullOrBlank()) return
    Glide.with(this.context).load(url?.trim()).circleCrop().into(this)
}

/**
 * Turns the given Drawable into a circle with CircleCrop, so any image source already in memory
 * can get the same shape as loadCircleCrop.
 */
fun ImageView.loadCircleDrawable(drawable: Drawable?){
    if (isDestroyed(this.context)) return
    if (drawable == null) return
    Glide.with(this.context).load(drawable)
            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(this)
}

/**
 * Center-crops the image, then tints it with the given color through ColorFilterTransformation.
 */
fun ImageView.loadColorFilter(url: String?, color: Int) {
    if (isDestroyed(this.context)) return
    if (url.isNullOrBlank()) return
    Glide.with(this.context)
            .load(url.trim())
            .apply(RequestOptions().centerCrop().transform(ColorFilterTransformation(color)))
            .into(this)
}

/**
 * 带边框的圆形图片
 */
fun ImageView.loadCropCircleWithBorder(url: String?, borderSize: Int, borderColor: Int){
    // borderSize and borderColor go straight to CropCircleWithBorderTransformation, which draws
    // the ring around the circle after the center crop.
    if (isDestroyed(this.context)) return
    Glide.with(this.context)
            .load(url?.trim())
            .apply(RequestOptions().centerCrop().transform(CropCircleWithBorderTransformation(borderSize, borderColor)))
            .into(this)
}

fun ImageView.loadGrayscale(url: String?) {
    if (isDestroyed(this.context)) return
    if (url.isNullOrBlank()) return
    Glide.with(this.context).load(url?.trim())
            .apply(RequestOptions().centerCrop().transform(GrayscaleTransformation()))
            .into(this)
}

/**
 * 圆角图片
 */
fun ImageView.loadImageRound(url: String?, radius:Int, mContext: Context? = null){
    // The destroyed check uses the view's own context even when mContext is supplied, so mContext
    // only chooses whose lifecycle governs the request.
    if (isDestroyed(this.context)) return
    if (url.isNullOrBlank()) return
    Glide.with(mContext ?: this.context)
            .load(url?.trim())
            .apply(RequestOptions().transform(MultiTransformation(
                    CenterCrop(), RoundedCorners(radius))))
            .into(this)
}

/**
 * 圆角图片
 */
fun ImageView.loadRoundDrawable(drawable: Drawable?, radius: Int) {
    if (isDestroyed(this.context)) return
    if (drawable == null) return
    Glide.with(context).load(drawable)
            .apply(
                    RequestOptions().transform(
                            MultiTransformation(CenterCrop(), RoundedCorners(radius))
                    )
            )
            .into(this)
}

/**
 * Unlike loadImageRound, no center crop is applied; margin insets the rounded shape and cornerType
 * picks which corners are rounded, such as only the top ones.
 */
fun ImageView.loadRoundedCorners(url: String?, radius: Int, margin: Int, cornerType: RoundedCornersTransformation.CornerType) {
    if (isDestroyed(this.context)) return
    if (url.isNullOrBlank()) return
    Glide.with(this.context).load(url.trim())
            .apply(RequestOptions().transform(
                    RoundedCornersTransformation(radius, margin, cornerType)))
            .into(this)
}

/**
 * ImageView加载视频首帧
 */
fun ImageView.loadVideoFirstThumb(url:String?){
    if (isDestroyed(this.context)) return
    if (url.isNullOrBlank()) return
    // frame(0L) asks Glide's video decoder for the frame at time 0, so a video URL shows its first
    // frame as a still image.
    Glide.with(this.context).load(url?.trim())
            .apply(RequestOptions().frame(0L)).into(this)
}

/**
 * ImageView加载视频首帧缩略图并设置圆角
 */
fun ImageView.loadVideoFirstThumbRound(url: String?, radius:Int){
    if (isDestroyed(this.context)) return
    if (url.isNullOrBlank()) return
    Glide.with(this.context).load(url?.trim())
            .apply(RequestOptions().frame(0L)
                .transform(MultiTransformation(
                    CenterCrop(), RoundedCorners(radius))))
            .into(this)
}

/**
 * 把网络图片下载到本地缓存
 */
fun String?.preloadImage(){
    // downloadOnly with DiskCacheStrategy.DATA stores the unmodified source bytes, so a later load
    // of the same string can decode from disk instead of the network. The application context
    // keeps the download independent of any screen's lifecycle, and preload needs no target.
    if (this.isNullOrBlank()) return
    Glide.with(XBaseApplication.application)
        .downloadOnly()
            .load(this)
            .priority(Priority.IMMEDIATE)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .preload()
}
