/*
 * Supplies a pull-to-refresh header for the SmartRefreshLayout library that plays PAG animations
 * from the app's assets in a PAGView inflated from the theme layout. onStateChanged records the
 * newest state in mState, and onMoving reads it to choose a pull animation, so what plays during a
 * drag depends on the last state change. The type value selects the asset set: 3 uses separate
 * pull, release and refreshing files, 1 uses only one pull file, and other values load nothing.
 * onFinish stops the animation and frees its cache before the base class finishes.
 */
package com.cyvozo.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zalrotia.xtheme.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.cyvozo.ext.loadImage
import org.libpag.PAGFile
import org.libpag.PAGView

class MRefreshHeaderView(
    context: Context?, attrs: AttributeSet?, type: Int = 3
) : SimpleComponent(context, attrs, 0), RefreshHeader {
    var iv: PAGView? = null
    var mState: RefreshState? = null
    /**
     * Copied from the constructor argument in init; only the values 3 and 1 change which assets
     * are loaded.
     */
    var mType = 3

    constructor(context: Context?, type: Int = 3) : this(context, null, type)

    init {
        LayoutInflater.from(context).inflate(R.layout.xtheme_refresh_header, this)
        iv = findViewById(R.id.iv)
        mType = type
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Exceptions from stopping or freeing are printed and swallowed so the base onFinish still
        // runs and its return value still reaches the layout.
        try {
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
        // While refreshing, drag updates are ignored so the refreshing animation set in
        // onStateChanged is not replaced.
        if (mState == RefreshState.Refreshing) return
        if (mState == RefreshState.PullDownToRefresh) {
            if (mType == 3) {//下拉顶部缓慢下来
                val pagFile = PAGFile.Load(context.assets, "refresh_down.pag")
                iv?.loadImage(pagFile)
            } else if (mType == 1) {
                val pagFile = PAGFile.Load(context.assets, "refresh_all.pag")
                iv?.loadImage(pagFile)
            }
        }
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // Stored before the branches so the next onMoving call sees this state.
        mState = newState
        if (newState == RefreshState.RefreshReleased) {//松开顶部下拉释放
            if (mType == 3) {
                val pagFile = PAGFile.Load(context.assets, "refresh_release.pag")
                iv?.loadImage(pagFile)
            }
        } else if (newState == RefreshState.Refreshing) {
            if (mType == 3) {//正常进入刷新
                val pagFile = PAGFile.Load(context.assets, "refresh_ing.pag")
                iv?.loadImage(pagFile)
            }
        }
        super.onStateChanged(refreshLayout, oldState, newState)
    }
}
