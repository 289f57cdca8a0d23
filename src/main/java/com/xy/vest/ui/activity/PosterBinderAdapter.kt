/*
 * Mixes poster items and feed ads in one list and picks the binder by item class. Ads get
 * VestItemAdBinder with a fixed label string.
 */
package com.xy.vest.ui.activity

import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseBinderAdapter
import com.xy.vest.bean.VestFeedAdBean
import com.xy.vest.bean.VestImageTextListBean
import com.xy.vest.ui.binder.VestItemAdBinder

class PosterBinderAdapter(activity: AppCompatActivity) : BaseBinderAdapter() {

    init {
        setHasStableIds(true)
        addItemBinder(VestImageTextListBean::class.java, VestPosterListAdapter())
        addItemBinder(
            VestFeedAdBean::class.java,
            VestItemAdBinder(activity, "过审包-海报列表-信息流广告")
        )
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the position offset from Int.MIN_VALUE. Position 0 gives -2147483648 and
        // position 5 gives -2147483643, so an item's id changes when it moves.
        return Int.MIN_VALUE.toLong() + position
    }

}
