package com.zalrotia.common.video.jzvd

import android.view.View

/**
 * 整页滑动列表（ViewPagerLayoutManager）的页面回调
 */
interface OnViewPagerListener {
    /**
     * 列表第一次布局完成（首个页面可以开始播放）
     */
    fun onInitComplete(view: View)

    /**
     * 页面滑出、被释放
     * @param isNext 是否向下一页滑动
     */
    fun onPageRelease(view: View, isNext: Boolean, position: Int)

    /**
     * 页面被选中（滑动停止在该页）
     * @param isBottom 是否是最后一页
     */
    fun onPageSelected(view: View, position: Int, isBottom: Boolean)
}
