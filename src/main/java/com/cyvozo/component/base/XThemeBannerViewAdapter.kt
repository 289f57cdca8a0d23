/*
 * Banner adapter in which every page uses one layout and hosts a ready-made view carried by the
 * bean, placed in the page's container at full width and height.
 */
package com.cyvozo.component.base

import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalrotia.xtheme.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class XThemeBannerViewAdapter : BaseBannerAdapter<XThemeBannerViewBean>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.xtheme_component_banner_view
    }

    override fun bindData(
        holder: BaseViewHolder<XThemeBannerViewBean>?,
        item: XThemeBannerViewBean?,
        position: Int,
        pageSize: Int
    ) {
        val layout = holder?.findViewById<FrameLayout>(R.id.flContainer)
        layout?.removeAllViews()
        // A view can have only one parent, so it is detached from any earlier page before it is
        // added here.
        item?.itemView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            layout?.addView(it, ViewGroup.LayoutParams(-1, -1))
        }
    }
}
