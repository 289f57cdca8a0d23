/*
 * Shows a themed tab icon whose url is picked from an XThemeTabBean by selection state and by the
 * dark flag set through setTheme. Every load goes through the overridden loadImage, which
 * remembers the last url and skips the superclass load when the same url comes again.
 * playRefreshAnimation loads a refresh asset and, once its animation ends, loads the selected icon
 * again. setTheme only changes which field later loads read.
 */
package com.cyvozo.component.maintab

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.cyvozo.bean.XThemeTabBean
import com.cyvozo.component.view.CommonImageView
import com.cyvozo.ext.isPagUrl
import com.cyvozo.ext.isWebpUrl
import com.xy.common.ext.debugLog

class XThemeTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CommonImageView(context, attrs) {
    override var isPriority = true
    private var isDarkTheme = false

    init {
        ivCommonImg.scaleType = ImageView.ScaleType.FIT_CENTER
        commonPagView.scaleMode = 2
    }

    /**
     * Only affects the next loadImage or playRefreshAnimation call; the icon already shown is not
     * reloaded.
     */
    fun setTheme(isDarkTheme: Boolean) {
        this.isDarkTheme = isDarkTheme
    }

    /**
     * With a null item every branch gives a null url, which is still passed on and recorded as
     * imageUrl.
     */
    fun loadImage(isSelect: Boolean, item: XThemeTabBean?) {
        debugLog("loadImage isSelect = $isSelect, isDarkTheme = $isDarkTheme", "XThemeMainTabView")
        if (isDarkTheme) {
            val url = if (isSelect) {
                item?.chooseImgDark
            } else {
                item?.unChooseImgDark
            }
            loadImage(url)
        } else {
            val url = if (isSelect) {
                item?.chooseImg
            } else {
                item?.unChooseImg
            }
            loadImage(url)
        }
    }

    fun playRefreshAnimation(item: XThemeTabBean?) {
        val callback = object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                super.onAnimationEnd(drawable)
                debugLog("playRefreshAnimation onAnimationEnd", "XThemeMainTabView")
                // Since imageUrl now holds the refresh url, the selected url differs from it and
                // is really loaded again.
                loadImage(true, item)
            }
        }
        val url = if (isDarkTheme) {
            item?.iconRefreshUrlDark
        } else {
            item?.iconRefreshUrl
        }
        // A url that fails both checks is ignored, so no callback is set and the current icon
        // stays.
        if (url.isPagUrl() || url.isWebpUrl()) {
            debugLog("playRefreshAnimation isDarkTheme = $isDarkTheme", "XThemeMainTabView")
            loadImage(url, callback = callback)
        }
    }

    /**
     * Last url passed to loadImage; it is updated even when the load is skipped, and a null url
     * counts as a value.
     */
    private var imageUrl: String? = null

    // Skip reloading when the same url is already shown
    override fun loadImage(
        url: String?,
        repeatCount: Int,
        radius: Int,
        isAutoPlay: Boolean,
        placeholder: Drawable?,
        callback: Animatable2Compat.AnimationCallback?
    ) {
        // Calling loadImage(false, item) twice with the same bean loads once; a second null url is
        // skipped too.
        if (imageUrl != url) {
            super.loadImage(url, repeatCount, radius, isAutoPlay, placeholder, callback)
        }
        imageUrl = url
    }
}
