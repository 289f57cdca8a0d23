package com.cyvozo.ext

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zalrotia.xtheme.R
import com.cyvozo.manager.LogDebugManager
import com.cyvozo.manager.XThemeManger
import com.cyvozo.manager.XThemeUrlFileSizeWatcher
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.fileIsExists
import com.xy.xframework.extensions.isDestroyed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext
import org.libpag.PAGView
import java.io.File
import java.util.concurrent.atomic.AtomicReference

var xThemeExtDebugFlag = false

/**
 * url            资源地址
 * radius         圆角
 * repeatCount    重复播放次数 为0时取url中的repeatCount参数
 * autoPlay       自动播放 true需要播放 false 不需要
 * isPriority     是否优先加载
 * filePath       文件地址 如果该文件存在就使用该文件 否则请求网络资源
 * requestCallBack 回调WebpDrawable和文件地址
 * callback       只有播放结束后需要处理的话可以使用这个 方便处理页面逻辑
 *
 */
fun ImageView.loadAWebp(
    url: String?,
    repeatCount: Int = 0,
    radius: Int = 0,
    autoPlay: Boolean = true,
    isPriority: Boolean = false,
    filePath: String? = null,
    requestCallBack: ((WebpDrawable?, String?) -> Unit)? = null,
    webpDrawableCallBack: ((WebpDrawable) -> Unit)? = null,
    callback: AnimationCallback? = null,
) {
    setTag(R.id.loadImageUrl, url) // the url this view shows last: an earlier load that ends later leaves it
    if (isDestroyed(context) || url.isNull()) {
        requestCallBack?.invoke(null, null)
        return
    }
    if (drawable is WebpDrawable) {
        (drawable as WebpDrawable).stop()
    }
    val trimUrl = url?.trim()
    val imgModel = trimUrl
    var repeatCount = repeatCount
    if (repeatCount == 0) {
        repeatCount = if (imgModel != null) {
            getParams(trimUrl, "repeatCount")?.toIntOrNull() ?: 0
        } else {
            0
        }
    }
    XThemeUrlFileSizeWatcher.instance().check(trimUrl)
    val cacheFilePath = filePath ?: (XThemeManger.imgCacheFilePath[imgModel] as String?)
    val currentImgModel = if (cacheFilePath.fileIsExists()) File(cacheFilePath!!) else imgModel
    val requestBuilder = Glide.with(context)
        .asDrawable()
        .load(currentImgModel)
    requestBuilder.skipMemoryCache(true)
    requestBuilder.optionalTransform(FitCenter())
    if (isPriority) {
        requestBuilder.priority(Priority.IMMEDIATE)
    }
    if (radius > 0) {
        requestBuilder.optionalTransform(RoundedCorners(radius))
    }
    requestBuilder.optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(FitCenter()))
    requestBuilder
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                LogDebugManager.webpDebug("$url onResourceReady")
                if (getTag(R.id.loadImageUrl) != url) return
                val webpDrawable = AtomicReference<WebpDrawable?>(null)
                if (resource is WebpDrawable) {
                    webpDrawable.set(resource)
                    callback?.let { resource.registerAnimationCallback(it) }
                    resource.setLoopCount(repeatCount)
                    setImageDrawable(resource)
                    if (!autoPlay) {
                        resource.stop() // 默认是自动播放的 这里可以强制关闭
                    } else {
                        resource.start()
                    }
                    webpDrawableCallBack?.invoke(resource)
                    LogDebugManager.webpDebug("$url is WebpDrawable")
                } else {
                    callback?.onAnimationStart(resource)
                    LogDebugManager.webpDebug("$url is not WebpDrawable")
                    setImageDrawable(resource)
                    callback?.onAnimationEnd(resource)
                }
                requestCallBack?.let {
                    if (currentImgModel is File) {
                        it.invoke(webpDrawable.get(), currentImgModel.absolutePath)
                    } else {
                        LogDebugManager.webpDebug("$url start load File")
                        GlobalScope.launchDefaultCatch(
                            block = ImageViewExtLoadAWebpOnResourceReadyClosure1x1x1(url.orEmpty(), it, webpDrawable, currentImgModel)
                        )
                    }
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                LogDebugManager.webpDebug("$url onLoadCleared")
                requestCallBack?.invoke(null, null)
            }
        })

}

fun ImageView.loadImage(
    url: String?,
    repeatCount: Int = 0,
    radius: Int = 0,
    isAutoPlay: Boolean = true,
    isPriority: Boolean = false,
    placeholder: Drawable? = null,
    filePath: String? = null,
    requestCallBack: ((String?) -> Unit)? = null,
    callback: AnimationCallback? = null
) {
    if (isDestroyed(context)) return
    val trimUrl = url?.trim()
    val imgModel = trimUrl
    setTag(R.id.loadImageUrl, imgModel)
    if (xThemeExtDebugFlag) {
        debugLog("url=$trimUrl", "loadImage")
    }
    val group = when (val parentView = parent) {
        is ViewGroup -> {
            parentView.findViewById<PAGView>(R.id.autoAddPageView)
        }
        else -> null
    }
    group?.visibility = View.GONE
    if (trimUrl.isPagUrl()) {
        var pagView = group
        if (parent is ConstraintLayout) {
            if (pagView == null) {
                pagView = PAGView(context).also {
                    it.id = R.id.autoAddPageView
                    it.layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                        startToStart = id
                        endToEnd = id
                        topToTop = id
                        bottomToBottom = id
                    }
                    (parent as? ViewGroup)?.addView(it)
                }
            }
            pagView?.removeListener(pagView?.getTag(R.id.loadImageListener) as? PAGView.PAGViewListener)
            pagView?.addListener(object : PAGView.PAGViewListener {
                override fun onAnimationStart(p0: PAGView?) {
                    callback?.onAnimationStart(null)
                }

                override fun onAnimationUpdate(p0: PAGView?) {
                }

                override fun onAnimationCancel(p0: PAGView?) {
                }

                override fun onAnimationRepeat(p0: PAGView?) {
                }

                override fun onAnimationEnd(p0: PAGView?) {
                    callback?.onAnimationEnd(null)
                }
            }.also { pagView?.setTag(R.id.loadImageListener, it) })
            pagView?.visibility = View.VISIBLE
            pagView?.loadImage(
                url = imgModel,
                repeatCount = repeatCount,
                isAutoPlay = isAutoPlay,
                isPriority = isPriority,
                filePath = filePath,
            ) { _, filePath -> requestCallBack?.invoke(filePath) }
        }
        pagView?.setRoundCorner(radius)
    } else {
        setRoundCorner(radius)
        when {
            trimUrl.isWebpUrl() -> {
                this.loadAWebp(
                    url = imgModel,
                    repeatCount = repeatCount,
                    radius = radius,
                    autoPlay = isAutoPlay,
                    isPriority = isPriority,
                    filePath = filePath,
                    requestCallBack = { _, filePath -> requestCallBack?.invoke(filePath) },
                    callback = callback,
                )
            }
            else -> {
                callback?.onAnimationStart(null)
                when {
                    imgModel.isNull() -> {
                        placeholder?.let { setImageDrawable(it) }
                    }
                    else -> {
                        XThemeUrlFileSizeWatcher.instance().check(imgModel)
                        val cacheFilePath = filePath ?: (XThemeManger.imgCacheFilePath[imgModel] as String?)
                        val currentImgModel = if (cacheFilePath.fileIsExists()) File(cacheFilePath!!) else imgModel
                        if (xThemeExtDebugFlag) {
                            debugLog("imgCacheFilePath = $cacheFilePath, imgModel = $currentImgModel", "imgCacheFilePath")
                        }
                        Glide.with(context)
                            .load(currentImgModel)
                            .apply {
                                if (radius > 0) {
                                    optionalTransform(RoundedCorners(radius))
                                }
                                if (isPriority) {
                                    priority(Priority.IMMEDIATE)
                                }
                                placeholder?.let { placeholder(it) }
                            }
                            .into(this@loadImage)
                        requestCallBack?.let { call ->
                            if (currentImgModel is File) {
                                call.invoke(currentImgModel.absolutePath)
                            } else {
                                if (xThemeExtDebugFlag) {
                                    debugLog("$url start load File", "loadImage")
                                }
                                GlobalScope.launchDefaultCatch {
                                    val file = withContext(Dispatchers.IO, ImageViewExtLoadImageFileClosure5x1(currentImgModel))
                                    if (xThemeExtDebugFlag) {
                                        debugLog("$url end load File", "loadImage")
                                    }
                                    call.invoke(file.absolutePath)
                                }
                            }
                        }
                    }
                }
                callback?.onAnimationEnd(null)
            }
        }
    }
}

fun ImageView.loadRoundImg(url: String?, topLeft: Int = 0, topRight: Int = 0, bottomLeft: Int = 0, bottomRight: Int = 0) {
    if (isDestroyed(context)) return
    val trimUrl = url?.trim()
    XThemeUrlFileSizeWatcher.instance().check(trimUrl)
    Glide.with(context).load(trimUrl).apply(RequestOptions().run {
        transform(GranularRoundedCorners(topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat()))
    }).into(this)
}

/**
 * 获取视频第一帧作为封面图
 */
fun ImageView.loadVideoFirstFrame(url: String?, radius: Int = 0, placeholder: Drawable? = null) {
    if (isDestroyed(context)) return
    val options = Glide.with(context)
        .load(url?.trim())
        .optionalTransform(CenterCrop())
        .apply(RequestOptions().frame(0L))
    if (radius > 0) {
        options.optionalTransform(RoundedCorners(radius))
    }
    options
        .placeholder(placeholder)
        .into(this)
}

/**
 * 获取视频第一帧作为封面图
 */
fun ImageView.loadVideoFirstFrame(url: String?, topLeft: Int = 0, topRight: Int = 0, bottomLeft: Int = 0, bottomRight: Int = 0) {
    if (isDestroyed(context)) return
    Glide.with(context)
        .load(url?.trim())
        .apply(
            RequestOptions()
                .frame(0L)
                .transform(MultiTransformation(CenterCrop(), GranularRoundedCorners(topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat())))
        )
        .into(this)
}
