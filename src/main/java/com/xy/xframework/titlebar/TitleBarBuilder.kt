/*
 * Holds the look of a title bar: background, status bar and title text colours, back icon, title
 * alignment and left margin. The init block fills every field with defaults first. Each setter
 * then overwrites one field and returns the same builder, so calls can be chained. Colour and
 * drawable setters turn a resource id into a resolved value at call time. The getters return those
 * resolved values, not the ids.
 */
package com.xy.xframework.titlebar

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import com.xy.xframework.R
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.resourceColor
import com.xy.xframework.extensions.resourceDrawable

/**
 * TitleBar 构造器
 */
class TitleBarBuilder {

    /** 背景颜色 */
    private var mBackgroundColor: Int = 0

    /** 状态栏颜色 */
    private var mStatusBarColor: Int = 0

    /** 返回按钮图标 */
    private var mBackIcon: Drawable? = null

    /** 标题对齐 */
    private var mTitleGravity: Int = 1

    /** 标题左边距 */
    private var mTitleMarginLeftDp: Int = 60

    /** 标题文字颜色 */
    private var mTitleTextColor: Int = 0

    /** 标题文字是否粗体 */
    private var mTitleTextBold: Boolean = false

    /**
     * Runs before any setter can be called, so these defaults hold for every field that a setter
     * never overrides.
     */
    init {
        mTitleTextColor = R.color.color_FFFFFF.resourceColor()
        mTitleTextBold = true

        mBackgroundColor = R.color.color_FFFFFF.resourceColor()
        mBackIcon = R.drawable.xframework_nav_back.resourceDrawable()

        // The status bar default comes from a different colour resource than the background, so
        // setting the background alone leaves the status bar colour unchanged.
        mStatusBarColor = R.color.color_FF3B00.resourceColor()
    }

    // <editor-fold desc="设置方法">
    /**
     * 设置返回按钮图标
     */
    fun setBackIcon(iconRes: Int): TitleBarBuilder {
        // The resource id is resolved to a Drawable here, so getBackIcon returns the drawable and
        // never the id.
        mBackIcon = iconRes.resourceDrawable()
        return this
    }

    /**
     * 设置返回按钮图标
     */
    fun setBackIcon(icon: Drawable): TitleBarBuilder {
        mBackIcon = icon
        return this
    }

    /**
     * 设置背景色
     */
    fun setBackgroundColor(@ColorRes colorRes: Int): TitleBarBuilder {
        // Stores the resolved colour int, which is what getBackgroundColor returns, rather than
        // the colorRes id.
        mBackgroundColor = colorRes.resourceColor()
        return this
    }

    /**
     * 设置状态栏颜色
     */
    fun setStatusBarColor(@ColorRes colorRes: Int): TitleBarBuilder {
        mStatusBarColor = colorRes.resourceColor()
        return this
    }

    /**
     * 设置标题对齐方式
     *
     * @param titleMarginLeft 标题到左边间距  单位：dp
     */
    fun setTitleGravity(titleGravity: Int, titleMarginLeft: Int = 60): TitleBarBuilder {
        mTitleGravity = titleGravity
        // Stores the dpToPx result of the argument, so with the default argument the field holds
        // 60 converted to pixels.
        mTitleMarginLeftDp = titleMarginLeft.dpToPx()
        return this
    }

    /**
     * 标题文字字体加粗
     */
    fun setTitleTextBold(bold: Boolean): TitleBarBuilder {
        mTitleTextBold = bold
        return this
    }

    /**
     * 设置标题文字颜色
     */
    fun setTitleTextColor(@ColorRes colorRes: Int): TitleBarBuilder {
        mTitleTextColor = colorRes.resourceColor()
        return this
    }
    // </editor-fold>

    // <editor-fold desc="g/s">
    /**
     * 返回按钮图标
     */
    fun getBackIcon() = mBackIcon

    /**
     * 背景颜色
     */
    fun getBackgroundColor() = mBackgroundColor

    /**
     * 状态栏颜色
     */
    fun getStatusBarColor() = mStatusBarColor

    /**
     * 标题对齐
     */
    fun getTitleGravity() = mTitleGravity

    /**
     * 标题左边距
     */
    fun getTitleMarginLeftDp() = mTitleMarginLeftDp

    /**
     * 标题文字是否粗体
     */
    fun getTitleTextBold() = mTitleTextBold

    /**
     * 标题文字颜色
     */
    fun getTitleTextColor() = mTitleTextColor
    // </editor-fold>

}
