package com.cyvozo.component.view

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.cyvozo.ext.addAnimationListener
import com.cyvozo.ext.isPagUrl
import com.cyvozo.ext.isWebpUrl
import com.cyvozo.ext.loadAWebp
import com.cyvozo.ext.loadImage
import org.libpag.PAGView

/**
 * 通用图片控件: 普通图片、webp动图和pag动画都用它加载, 动画随绑定的生命周期暂停和继续
 */
open class CommonImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val ivCommonImg = ImageView(context)
    val commonPagView = PAGView(context)

    /** 是否优先加载 */
    open var isPriority = false

    private var lifecycleOwner: LifecycleOwner? = null

    /** 动图是否播放 */
    private var canPlay = true

    fun setCanPlay(canPlay: Boolean) {
        this.canPlay = canPlay
    }

    /** 页面可见时播放, 不可见时暂停 */
    val mPlayObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            if (!canPlay) return
            if (commonPagView.visibility == View.VISIBLE) commonPagView.play()
            (ivCommonImg.drawable as? Animatable)?.start()
        }

        override fun onPause(owner: LifecycleOwner) {
            if (commonPagView.visibility == View.VISIBLE) commonPagView.stop()
            (ivCommonImg.drawable as? Animatable)?.stop()
        }
    }

    init {
        addView(ivCommonImg, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(commonPagView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        commonPagView.visibility = View.GONE
    }

    fun setScaleType(scaleType: ImageView.ScaleType) {
        ivCommonImg.scaleType = scaleType
    }

    fun bindLifecycleOwner(owner: LifecycleOwner?) {
        lifecycleOwner = owner
    }

    open fun loadImage(
        url: String?,
        repeatCount: Int = 0,
        radius: Int = 0,
        isAutoPlay: Boolean = true,
        placeholder: Drawable? = null,
        callback: Animatable2Compat.AnimationCallback? = null
    ) {
        when {
            url.isPagUrl() -> loadPagUrl(url, repeatCount, isAutoPlay && canPlay, callback)
            url.isWebpUrl() -> loadWebpUrl(url, repeatCount, radius, isAutoPlay && canPlay, callback)
            else -> {
                commonPagView.visibility = View.GONE
                ivCommonImg.visibility = View.VISIBLE
                ivCommonImg.loadImage(url, repeatCount, radius, isAutoPlay, isPriority, placeholder, callback = callback)
            }
        }
    }

    private fun loadPagUrl(url: String?, repeatCount: Int, isAutoPlay: Boolean, callback: Animatable2Compat.AnimationCallback?) {
        ivCommonImg.visibility = View.GONE
        commonPagView.visibility = View.VISIBLE
        commonPagView.loadImage(url, repeatCount = repeatCount, isAutoPlay = isAutoPlay, isPriority = isPriority) { file, _ ->
            if (file == null) return@loadImage
            lifecycleOwner?.lifecycle?.let { lc ->
                lc.addObserver(mPlayObserver)
                doOnDetach(CommonImageViewLoadPagUrlClosure2x1(lc, this))
            }
            if (callback != null) commonPagView.addAnimationListener(onEnd = { callback.onAnimationEnd(null) })
        }
    }

    private fun loadWebpUrl(url: String?, repeatCount: Int, radius: Int, isAutoPlay: Boolean, callback: Animatable2Compat.AnimationCallback?) {
        commonPagView.visibility = View.GONE
        ivCommonImg.visibility = View.VISIBLE
        ivCommonImg.loadAWebp(url, repeatCount, radius, isAutoPlay, isPriority, callback = callback, requestCallBack = { drawable, _ ->
            if (drawable != null) lifecycleOwner?.lifecycle?.let { lc ->
                lc.addObserver(mPlayObserver)
                doOnDetach(CommonImageViewLoadWebpUrlClosure1x1x1(lc, this))
            }
        })
    }

    /** 控件离开窗口时执行一次 block */
    private fun doOnDetach(block: () -> Unit) {
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                removeOnAttachStateChangeListener(this)
                block()
            }
        })
    }
}
