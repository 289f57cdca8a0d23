/*
 * Binds each VideoBean to an item layout. c gets the video URL, and its posterImageView loads the
 * cover. Container b is refilled with a view that an optional VideoAdapterListener supplies and
 * then fills.
 */
package com.zalrotia.hlvideo.ui.drama.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.common.databinding.HaoluItemDramaVideoBinding
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.VideoBean
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.loadImage

class DramaVideoAdapter :
    XThemeBaseAdapter<VideoBean, HaoluItemDramaVideoBinding>(R.layout.haolu_item_drama_video) {

    /**
     * When this is null, items get only the video and cover, and b stays empty.
     */
    private var mVideoAdapterListener: VideoAdapterListener? = null

    fun setListener(listener: VideoAdapterListener?) {
        this.mVideoAdapterListener = listener
    }

    override fun convert(
        holder: BaseDataBindingHolder<HaoluItemDramaVideoBinding>,
        item: VideoBean
    ) {
        holder.dataBinding?.run {
            c.setUp(item.videoUrl)
            c.posterImageView.loadImage(item.coverImgUrl)
            // Holders are recycled, so without this clear a reused row would keep views added for
            // earlier items.
            b.removeAllViews()
            // A null view from getConvertView skips both addView and onBindData.
            mVideoAdapterListener?.getConvertView(container = b)?.run {
                b.addView(this)
                mVideoAdapterListener?.onBindData(this, holder.layoutPosition, item)
            }
        }
    }
}
