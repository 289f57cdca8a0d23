/*
 * Refresh header for the SmartRefresh layout that swaps PAG animations by refresh state. Pulling
 * down, release and refreshing each load their own asset file, and finishing stops playback and
 * frees the cache. onStateChanged records the state in mState, which onMoving reads to decide
 * whether to load the pull animation or to ignore the move.
 */
package com.zalrotia.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.zalrotia.freehappy.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.cyvozo.ext.loadImage

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

import org.libpag.PAGFile
import org.libpag.PAGView

@SuppressLint("RestrictedApi")
class MRefreshHeaderView : SimpleComponent, RefreshHeader {
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.refresh_header, this)
        iv = findViewById(R.id.iv)
    }

    /**
     * Last state seen by onStateChanged. It is null until the first change, and while it is null
     * onMoving loads nothing.
     */
    var mState: RefreshState? = null
    var iv: PAGView? = null

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        mState = newState
        if (newState == RefreshState.RefreshReleased) {
            val pagFile = PAGFile.Load(context.assets, "refresh_release.pag")
            iv?.loadImage(pagFile)
        } else if (newState == RefreshState.Refreshing) {
            val pagFile = PAGFile.Load(context.assets, "refresh_ing.pag")
            iv?.loadImage(pagFile)
        }
        super.onStateChanged(refreshLayout, oldState, newState)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        try {
            // Any exception from stopping or freeing the animation is printed and swallowed, so
            // the base onFinish still runs and returns its delay.
            iv?.stop()
            iv?.freeCache()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.onFinish(refreshLayout, success)
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // While refreshing, the base onMoving is skipped as well, so the refreshing animation
        // stays in place.
        if (mState == RefreshState.Refreshing) {
            return
        }
        // This runs on each move event during the pull, loading the asset file again every time.
        if (mState == RefreshState.PullDownToRefresh) {
            val pagFile = PAGFile.Load(context.assets, "refresh_down.pag")
            iv?.loadImage(pagFile)
        }
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
    }
}
