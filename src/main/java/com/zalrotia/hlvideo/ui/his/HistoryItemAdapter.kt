/*
 * Binds a mixed list in a BaseBinderAdapter. RecentlyBrowserDramaBean entries get a video row, and
 * String entries get a text row that serves as a section label or as the end-of-list footer. One
 * shared editMode flag switches every video row between two behaviours. In selection mode a tap
 * toggles the bean's isSelect and posts HIS_ITEM_CHECK_CHANGE; in normal mode a tap opens the
 * drama detail route. Rows only pick up a changed editMode when they are rebound, so the owner
 * must refresh the adapter after setting it.
 */
package com.zalrotia.hlvideo.ui.his

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xy.vest.ui.activity.BaseBindingItemBinder
import com.zalrotia.common.databinding.ItemHistoryTextBinding
import com.zalrotia.common.databinding.ItemHistoryVideoBinding
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.getBoolean
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.withParams
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.RecentlyBrowserDramaBean
import com.cyvozo.ext.getConstraintLayoutLayoutParams
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import f.k.a.o

class HistoryItemAdapter(mLifecycleOwner: LifecycleOwner) :
    BaseBinderAdapter() {

    /**
     * Starts false, so video rows open the detail page until an owner turns selection on.
     */
    var editMode = false
    init {
        // Items are routed to a binder by their runtime class, and only these two classes have
        // binders registered here.
        addItemBinder(RecentlyBrowserDramaBean::class.java, HistoryItemBinder(mLifecycleOwner))
        addItemBinder(String::class.java, HistoryTextItemBinder(mLifecycleOwner))
    }

    inner class HistoryItemBinder(val mLifecycleOwner: LifecycleOwner) : BaseBindingItemBinder<RecentlyBrowserDramaBean, ItemHistoryVideoBinding>() {
        override fun getLayoutId(): Int {
            return R.layout.item_history_video
        }
        override fun convert(holder: BaseDataBindingHolder<ItemHistoryVideoBinding>, data: RecentlyBrowserDramaBean) {
            holder.dataBinding?.apply {

                videoImage.loadImage(data.videoImg,0,4.dpToPx(),false)
                jisuText.text = "${data.videoTotal}集全"
                ctdText.text = "观看到第${data.videoCurrentEpisode}集"
                zdzText.text = "最多赚${data.videoBonus}元"
                titleText.text = data.videoTitle

                // The checkbox is hidden outside edit mode. In edit mode its selected state is
                // restored from data.isSelect on every bind, so a recycled view does not keep
                // another row's check.
                viewCb.visibility = if (editMode) View.VISIBLE else View.GONE

                if(editMode){
                    viewCb.isSelected = data.isSelect
                    // The view is toggled first and its state is then copied into the bean, so the
                    // selection survives scrolling. The posted value is always true and does not
                    // say which row changed.
                    root.setOnClickListener {
                        viewCb.isSelected = !viewCb.isSelected
                        data.isSelect = viewCb.isSelected
                        LiveEventBusKey.HIS_ITEM_CHECK_CHANGE.getBoolean().post(true)
                    }
                }else{
                    root.setSingleClick {
                        // An id of 0 counts as missing: nothing is navigated and only o.i is
                        // called with a message. Otherwise the route gets dramaId, the bean's
                        // source code and a fixed exposedTypeFrom of "3".
                        val id = data.videoId
                        if (id != 0) {
                            "/app/DramaDetailActivity".withParams("dramaId", id)
                                .withParams("sourceType", data.videoSourceCode)
                                .withParams("exposedTypeFrom", "3")
                                .navigation()
                        } else {
                            o.i("短剧id为空")
                        }

                    }
                }
            }
        }
    }

    class HistoryTextItemBinder(val mLifecycleOwner: LifecycleOwner) : BaseBindingItemBinder<String, ItemHistoryTextBinding>() {
        override fun getLayoutId(): Int {
            return R.layout.item_history_text
        }
        override fun convert(holder: BaseDataBindingHolder<ItemHistoryTextBinding>, data: String) {
            holder.dataBinding?.apply {
                tv.text = data
                // Only the exact label "更早" gets an unset end constraint (-1 in ConstraintLayout)
                // and no bottom margin. Every other string, such as the footer, is pinned to the
                // parent end (0 is the parent id) with 20dp below it.
                if (data == "更早"){
                    tv.getConstraintLayoutLayoutParams()?.apply {
                        endToEnd = -1
                        bottomMargin = 0
                        tv.layoutParams = this
                    }
                }else{
                    tv.getConstraintLayoutLayoutParams()?.apply {
                        endToEnd = 0
                        bottomMargin = 20.dpToPx()
                        tv.layoutParams = this
                    }
                }
            }
        }
    }
}
