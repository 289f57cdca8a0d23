package com.cyvozo.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import android.view.ViewGroup
import com.zalrotia.xtheme.R
import com.cyvozo.manager.XThemeManger
import com.cyvozo.manager.XThemeUrlFileSizeWatcher
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.fileIsExists
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.resourceDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.libpag.PAGComposition
import org.libpag.PAGFile
import org.libpag.PAGImage
import org.libpag.PAGView
import org.libpag.PAGView.PAGViewListener

@BindingAdapter(
    requireAll = false,
    value = ["loadPagFromAsset", "isAutoPlay", "mode", "repeatCount", "endHide"]
)
fun PAGView.loadPagFromAsset(
    assetsPath: String,
    isAutoPlay: Boolean = true,
    mode: Int = 2,
    repeatCount: Int = 0,
    endHide: Boolean = false
) {
    if (assetsPath.isBlank()) {
        return
    }
    val pagFile = PAGFile.Load(context.assets, assetsPath) ?: return
    loadImage(pagFile, mode, repeatCount, isAutoPlay, endHide)
}

/**
 * 绘制动画
 */
fun PAGView.loadFile(
    filePath: String?,
    mode: Int = 2,
    repeatCount: Int = 0,
    isAutoPlay: Boolean = true
): PAGFile? {
    if (!filePath.fileIsExists()) {
        return null
    }
    val pagFile = PAGFile.Load(filePath) ?: return null
    loadImage(pagFile, mode, repeatCount, isAutoPlay, false)
    return pagFile
}

/**
 * 绘制pag资源
 */
fun PAGView.loadImage(
    pagFile: PAGFile,
    mode: Int = 2,
    repeatCount: Int = 0,
    isAutoPlay: Boolean = true,
    endHide: Boolean = false
) {
    try {
        setFileLayoutParams(pagFile)
        setComposition(pagFile)
        setRepeatCount(repeatCount)
        setScaleMode(mode)
        if (isAutoPlay) {
            play()
        }
        removeListener(getTag(R.id.loadPagListener) as? PAGViewListener)
        addListener(object : PAGViewListener {
            override fun onAnimationCancel(view: PAGView?) {
                if (repeatCount > 0 && endHide && view != null) {
                    view.visibility = View.GONE
                }
            }

            override fun onAnimationEnd(view: PAGView?) {
                if (repeatCount > 0 && endHide && view != null) {
                    view.visibility = View.GONE
                }
            }

            override fun onAnimationStart(view: PAGView?) {
                view?.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(view: PAGView?) {
            }

            override fun onAnimationUpdate(view: PAGView?) {
            }
        }.also { setTag(R.id.loadPagListener, it) })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 绘制pag资源
 */
fun PAGView.loadImage(
    url: String?,
    mode: Int = 2,
    repeatCount: Int = 0,
    isAutoPlay: Boolean = true,
    isPriority: Boolean = false,
    filePath: String? = null,
    coroutineScope: CoroutineScope? = null,
    callback: ((PAGFile?, String?) -> Unit)? = null
): Job? {
    if (url.isNullOrBlank()) {
        callback?.invoke(null, null)
        return null
    }
    stop()
    progress = 0.0
    var newRepeatCount = repeatCount
    // 未指定循环次数时取url中的repeatCount参数
    if (repeatCount == 0) {
        newRepeatCount = getParams(url, "repeatCount")?.toIntOrNull() ?: 0
    }
    if (xThemeExtDebugFlag) {
        debugLog("url = $url, loopCount = $newRepeatCount, filePath = $filePath", "PAGView")
    }
    XThemeUrlFileSizeWatcher.instance().check(url)
    return (coroutineScope ?: CoroutineScope(Dispatchers.Main)).launchDefaultCatch {
        // 优先使用本地文件或缓存文件，否则远程下载
        val path = filePath ?: XThemeManger.imgCacheFilePath[url]
        if (path.fileIsExists()) {
            withContextMain(
                PAGViewExtLoadImageClosure1x3(this@loadImage, path.orEmpty(), mode, newRepeatCount, isAutoPlay, callback)
            )
        } else {
            val file = withContext(
                Dispatchers.IO,
                PAGViewExtLoadImageFileClosure1x1(this@loadImage, url, isPriority)
            )
            if (file.exists()) {
                XThemeManger.saveImgCacheFilePath(url, file.absolutePath)
                withContextMain(
                    PAGViewExtLoadImageClosure1x1(this@loadImage, file, mode, newRepeatCount, isAutoPlay, callback)
                )
            } else {
                debugLog("Pag 图片远程加载失败:$url", "PAGView")
                withContextMain(PAGViewExtLoadImageClosure1x2(callback))
            }
        }
    }
}

fun PAGView.loadImageDuration(
    pagFile: PAGFile,
    startTime: Long,
    duration: Long,
    mode: Int = 2,
    repeatCount: Int = 0,
    isAutoPlay: Boolean = true
) {
    try {
        val composition = PAGComposition.Make(pagFile.width(), pagFile.height())
        pagFile.setTimeStretchMode(2)
        pagFile.setStartTime(-1000 * startTime)
        pagFile.setDuration(1000 * duration)
        composition.addLayer(pagFile)
        setComposition(composition)
        setRepeatCount(repeatCount)
        setScaleMode(mode)
        if (isAutoPlay) {
            play()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 修改pag文件 宽高
 */
fun PAGView.setFileLayoutParams(pagFile: PAGFile) {
    try {
        val currentLayoutParams = layoutParams
        var isChange = false
        if (currentLayoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            currentLayoutParams.width = pagFile.width()
            isChange = true
        }
        if (currentLayoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            currentLayoutParams.height = pagFile.height()
            isChange = true
        }
        if (isChange) {
            layoutParams = currentLayoutParams
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 清空透明图层
 */
fun PAGFile.replaceImageTransparent(context: Context, index: Int): PAGFile {
    if (numImages() > index && index >= 0) {
        try {
            val size = 30.dpToPx()
            val xThemeTransparent = context.getDrawable(R.drawable.xtheme_transparent) ?: return this
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            xThemeTransparent.setBounds(0, 0, size, size)
            xThemeTransparent.draw(canvas)
            this.replaceImage(
                index, PAGImage.FromBitmap(bitmap)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return this
}

/**
 * 替换图片
 */
fun PAGFile.replaceImage(layerName: String, @DrawableRes resId: Int): PAGFile {
    return replaceImage(index = getIndexByName(layerName), resId = resId)
}

fun PAGFile.replaceImage(index: Int, @DrawableRes resId: Int): PAGFile {
    if (numImages() > index && index >= 0) {
        try {
            this.replaceImage(
                index, PAGImage.FromBitmap(resId.resourceDrawable().toBitmap())
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return this
}

fun PAGFile.replaceImage(context: Context, layerName: String, url: String?): PAGFile {
    return replaceImage(context = context, index = getIndexByName(layerName), url = url)
}

fun PAGFile.replaceCircleImage(context: Context, layerName: String, url: String?): PAGFile {
    return replaceCircleImage(context, getIndexByName(layerName), url)
}

fun PAGFile.replaceCircleImage(context: Context, index: Int, url: String?): PAGFile {
    return replaceImage(context = context, index = index, url = url, circleCrop = true)
}

fun PAGFile.replaceRoundedCornersImage(context: Context, index: Int, url: String?, radius: Int = 0): PAGFile {
    return replaceImage(context = context, index = index, url = url, circleCrop = false, radius = radius)
}

fun PAGFile.replaceImage(
    context: Context,
    index: Int,
    url: String?,
    circleCrop: Boolean = false,
    radius: Int = 0,
    isPriority: Boolean = false
): PAGFile {
    if (numImages() > index && index >= 0) {
        val lifecycleOwner = context as? FragmentActivity
        val lifecycleScope = lifecycleOwner?.lifecycleScope ?: return this
        lifecycleScope.launchCatch {
            val bitmap = withContext(
                Dispatchers.IO,
                PAGViewExtReplaceImageBitmapClosure2x1(context, url.orEmpty(), isPriority, circleCrop, radius)
            )
            if (bitmap == null) {
                return@launchCatch
            }
            withContext(Dispatchers.Main, PAGViewExtReplaceImageClosure2x1(bitmap, this@replaceImage, index))
        }
    }
    return this
}

/**
 * 替换指定位置的文本
 */
fun PAGFile.replaceText(layerName: String, text: String): PAGFile {
    return replaceText(getIndexByName(layerName), text)
}

fun PAGFile.replaceText(textIndex: Int, text: String): PAGFile {
    if (numTexts() > textIndex && textIndex >= 0) {
        try {
            val textData = getTextData(textIndex)
            textData.text = text
            this.replaceText(textIndex, textData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return this
}

fun PAGFile.getIndexByName(layerName: String): Int {
    val editableIndex = getLayersByName(layerName)?.firstOrNull()?.editableIndex()
    return editableIndex ?: -1
}

fun PAGView.addAnimationListener(
    onStart: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onRepeat: (() -> Unit)? = null,
    onUpdate: ((PAGViewListener) -> Unit)? = null,
): PAGViewListener {
    val pagViewListener = object : PAGViewListener {
        override fun onAnimationStart(view: PAGView?) {
            onStart?.invoke()
        }

        override fun onAnimationEnd(view: PAGView?) {
            onEnd?.invoke()
        }

        override fun onAnimationCancel(view: PAGView?) {
            onCancel?.invoke()
        }

        override fun onAnimationRepeat(view: PAGView?) {
            onRepeat?.invoke()
        }

        override fun onAnimationUpdate(view: PAGView?) {
            onUpdate?.invoke(this)
        }
    }
    addListener(pagViewListener)
    return pagViewListener
}

/**
 * 监听动画结束或开始
 */
fun PAGView.setAnimationListener(
    onStartOrEnd: ((Int) -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onRepeat: (() -> Unit)? = null,
    onUpdate: ((PAGViewListener) -> Unit)? = null,
): PAGViewListener {
    val pagViewListener = object : PAGViewListener {

        override fun onAnimationEnd(view: PAGView?) {
            onStartOrEnd?.invoke(1)
        }

        override fun onAnimationCancel(view: PAGView?) {
            onCancel?.invoke()
        }

        override fun onAnimationRepeat(view: PAGView?) {
            onRepeat?.invoke()
        }

        override fun onAnimationStart(view: PAGView?) {
            onStartOrEnd?.invoke(0)
        }

        override fun onAnimationUpdate(view: PAGView?) {
            onUpdate?.invoke(this)
        }
    }
    addListener(pagViewListener)
    return pagViewListener
}
